/*
 * Robolectric tests of the settings screen: they click its check boxes and unit popups, then read
 * the stored preferences or build a fresh screen to see the stored values shown again. Two tests
 * carry the settings on to the sorting of standard goods. They sign in, open home until it has
 * stored the task and label fields, then open SortingDetailActivity and wait for its first card.
 * Settings pass between screens only through SharePreferenceUtils, so each check across screens
 * depends on the write happening before the next screen is built. The printing test sets up
 * Devices around its body and tears it down.
 */
package com.lanvimex.sorting.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.BuildConfig;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.connect.SteelyardTestActivity;
import com.lanvimex.sorting.ui.home.MainActivity;
import com.lanvimex.sorting.ui.login.UpdatePwdActivity;
import com.lanvimex.sorting.ui.print_edit.PrintEditActivity;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;
import com.lanvimex.sorting.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: options stored at once and shown again, units, version, local logout and its entries. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * OPTIONS and KEYS are parallel arrays: the check box at OPTIONS[i] is expected to store true
     * under KEYS[i], so setting_show_btn6 stores order_num_print. The first test walks
     * OPTIONS.length and indexes KEYS with the same i, so both arrays must keep the same eleven
     * entries in the same order.
     */
    private static final int[] OPTIONS = {R.id.setting_show_btn0, R.id.setting_show_btn1, R.id.setting_show_btn2,
            R.id.setting_show_btn3, R.id.setting_show_btn4, R.id.setting_show_btn5, R.id.setting_show_btn6,
            R.id.setting_show_btn7, R.id.setting_show_btn8, R.id.setting_show_btn9, R.id.setting_show_btn10};
    private static final String[] KEYS = {"sorting_show_basket", "customer_show_code", "sorting_num_basket",
            "customer_show_name", "product_show_total", "sorting_task_speech", "order_num_print",
            "order_num_weight_sku_print", "hide_batch_reset", "sorting_open_box", "sorting_open_img"};

    @Before
    public void setUp() {
        // Server is reset before every test. Tests that need a session call Server.signIn after
        // this.
        Server.reset();
    }

    /** Ticks options on a fresh settings screen, as a user does between sorting sessions; returns the screen. */
    private static Activity tick(int... options) {
        // Each call builds a new screen, so it starts from what earlier calls stored. A click
        // toggles a check box, so ticking an option that is already on would switch it back.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int option : options) {
            settings.findViewById(option).performClick();
        }
        return settings;
    }

    /**
     * Signed in, home opened (it loads today's task and the label fields, and reconnects a saved printer), then the
     * sorting of standard goods (SortingDetailActivity as the standard-goods list opens it).
     */
    private static Activity openStandardGoodsSorting() {
        Server.signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Home stores these two keys only after its loading answers. The wait polls until both are
        // non-null before the detail screen is built.
        Ui.waitUntil(() -> SharePreferenceUtils.getString("sorting_date_ids") != null
                && SharePreferenceUtils.getString("labelShowJson") != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortingDetailActivity.class).putExtra("weightType", 2);
        Activity detail = Robolectric.buildActivity(SortingDetailActivity.class, intent).setup().get();
        // Cards bind only after the screen's data arrives. row returns null until then, which lets
        // waitUntil poll.
        Ui.waitUntil(() -> row(detail, R.id.recyclerView, 0) != null);
        return detail;
    }

    private static View row(Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out yet, so null
        // here means not shown yet rather than an error.
        RecyclerView.ViewHolder row = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** Chooses every customer card of the selected product and confirms the batch sort; waits until the product is done. */
    private static void sortAllCustomers(Activity detail, String progressAfter) {
        CheckBox all = detail.findViewById(R.id.sorting_check_all);
        // Unchecking first makes the next setChecked(true) a real change. A CompoundButton only
        // notifies its listener when the state changes, so an already ticked box would otherwise
        // select nothing.
        all.setChecked(false);
        all.setChecked(true);
        detail.findViewById(R.id.sorting_btn).performClick();
        Screens.confirm();
        // progressAfter is the done/total text, for example "2/6" once the first product's
        // customers are sorted.
        Ui.waitUntil(() -> progressAfter.equals(Screens.text(detail, R.id.sorting_detail_tv_num)));
    }

    private static int labels() {
        // ISO-8859-1 maps each byte to one char, so any printer bytes decode without loss. The
        // limit -1 keeps trailing empty pieces: "aPRINT 1,1bPRINT 1,1" splits into a, b and "",
        // giving 3 − 1 = 2 labels. Without the limit the trailing piece is dropped and only 1
        // would be counted.
        return new String(Devices.usbPrinted(), StandardCharsets.ISO_8859_1).split("PRINT 1,1", -1).length - 1;
    }
    @Test
    public void optionsAndUnitsAreStoredAtOnceAndShownAgainNextToTheVersion() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The unit names come from AppUtils, so the checks compare by index rather than by text.
        // Before anything is chosen, spinner0 shows index 1.
        String[] units = AppUtils.getWeightUnit(settings);
        assertEquals(BuildConfig.VERSION_NAME, Screens.text(settings, R.id.setting_app_info));
        assertEquals(units[1], Screens.text(settings, R.id.setting_show_spinner0));
        for (int i = 0; i < OPTIONS.length; i++) {
            // Each click must store its key at once, with no save step. The key is the assertion
            // message, so a failure names the option.
            settings.findViewById(OPTIONS[i]).performClick();
            assertTrue(KEYS[i], SharePreferenceUtils.getBoolean(KEYS[i]));
        }
        settings.findViewById(R.id.setting_show_spinner0).performClick();
        // popupRow picks by position, and the stored int is that position: row 3 stores 3 and row
        // 0 stores 0.
        Screens.popupRow(3);
        settings.findViewById(R.id.setting_show_spinner1).performClick();
        Screens.popupRow(0);
        assertEquals(3, SharePreferenceUtils.getInt("steelyard_unit_type", 1));
        assertEquals(0, SharePreferenceUtils.getInt("steelyard_unit_show", 1));

        // A second screen built from scratch shows the values were persisted and read back, not
        // just held by the first screen's views.
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int option : OPTIONS) {
            assertTrue(((CheckBox) again.findViewById(option)).isChecked());
        }
        assertEquals(units[3], Screens.text(again, R.id.setting_show_spinner0));
        assertEquals(units[0], Screens.text(again, R.id.setting_show_spinner1));
    }

    @Test
    public void logOutHereClosesTheAppThroughHomeWithoutEndingTheServerSession() throws Exception {
        Server.signIn();
        // Home is kept as a controller so the test can see it finishing and then destroy it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The token is saved before logout so it can be put back for the server check at the end.
        String token = SharePreferenceUtils.getString("app_token");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_logout).performClick();
        Screens.confirm();
        Ui.waitUntil(() -> settings.getString(R.string.login_rework).equals(Screens.toast()));
        assertTrue(settings.isFinishing());
        // The token and home are checked only after 800 ms of idling, once the work following the
        // logout toast has had time to run.
        Ui.idleFor(800);
        assertNull(SharePreferenceUtils.getString("app_token"));
        assertTrue(home.get().isFinishing());
        home.destroy();
        // Putting the old token back and still getting an answer from getCurrentWarehouse shows
        // that logout dropped the session only on the device.
        SharePreferenceUtils.putString("app_token", token);
        assertNotNull(Screens.server("GET", "/warehouse/getCurrentWarehouse"));
    }

    @Test
    public void entriesOpenTheLabelDesignerTheScaleTestAndThePasswordChange() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // entries and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each pass checks only the screen started by that pass's click.
        int[] entries = {R.id.setting_ll_edit, R.id.setting_ll_test, R.id.setting_ll_update};
        Class<?>[] screens = {PrintEditActivity.class, SteelyardTestActivity.class, UpdatePwdActivity.class};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        settings.findViewById(R.id.ll_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void displayOptionsAndTheDisplayUnitAreReadBackByTheSortingScreen() {
        // Options 0 to 4 are ticked. The detail screen built later must show the basket code A02
        // in the card name, the visible basket label and the left list's total.
        Activity settings = tick(R.id.setting_show_btn0, R.id.setting_show_btn1, R.id.setting_show_btn2, R.id.setting_show_btn3,
                R.id.setting_show_btn4);
        settings.findViewById(R.id.setting_show_spinner1).performClick();
        // Row 2 of the display-unit popup, so the sorting screen must show unit name index 2, as
        // checked at the end.
        Screens.popupRow(2);

        // The settings screen is not used again. The detail screen is built after the writes, so
        // it sees the stored values.
        Activity detail = openStandardGoodsSorting();
        View card = row(detail, R.id.recyclerView, 0);
        assertEquals("Riverside-C002#A02", ((TextView) card.findViewById(R.id.item_tv_name)).getText().toString());
        assertEquals("A02", ((TextView) card.findViewById(R.id.item_tv_basket)).getText().toString());
        assertTrue(card.findViewById(R.id.item_tv_basket).isShown());
        assertTrue(row(detail, R.id.recycler_left, 0).findViewById(R.id.item_ll_total).isShown());
        assertEquals(AppUtils.getWeightUnit(detail)[2], Screens.text(detail, R.id.sorting_detail_tv_unit));
    }

    @Test
    @Config(shadows = ShadowUsbConnection.class)
    public void labelsPerOrderedUnitAndBoxPackingAreReadWhenASortIsSaved() throws Exception {
        // Devices is torn down in finally, so the attached USB printer does not stay attached when
        // an assertion fails.
        Devices.setUp();
        try {
            Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
            // The int 0x0FE6 joins the string as its decimal digits, 4070, so the stored address
            // reads 20000#40700#PRINTER-1.
            SharePreferenceUtils.putString("print_address", "20000#" + 0x0FE6 + "0#PRINTER-1");
            // Option 6 stores KEYS[6], order_num_print.
            tick(R.id.setting_show_btn6);
            Activity detail = openStandardGoodsSorting();
            // Sorting starts only once PrintKitHelper reports a connection, so the labels go to
            // the attached printer.
            Ui.waitUntil(PrintKitHelper.getInstance(detail)::isConnect);
            sortAllCustomers(detail, "2/6");
            // Potatoes: 4 and 2 bags ordered, one label per bag
            Ui.waitUntil(() -> labels() == 6);

            // A fresh settings screen ticks only option 9, sorting_open_box. Option 6 is not
            // clicked again, so it stays stored.
            tick(R.id.setting_show_btn9);
            // Selects the second product in the left list before its customers are sorted.
            row(detail, R.id.recycler_left, 1).performClick();
            sortAllCustomers(detail, "4/6");
            // Nothing should print now, so the test sleeps instead of waiting for a condition,
            // then checks the count is still 6.
            Thread.sleep(500);
            assertEquals(6, labels());
        } finally {
            Devices.tearDown();
        }
    }
}
