/*
 * Exercises the home screen against a local test server that is reset before each test. It covers
 * the done/total counts on the tiles for the chosen dates and warehouse, the date pickers and the
 * today/tomorrow buttons, the warehouse popup, logging out from the drawer, reconnecting saved
 * devices, and the screen each tile or menu item opens. open() builds the activity and waits for
 * counts, counts() reads the four tiles into one string that assertCounts polls, and click()
 * returns the Intent a click started. Every test signs in first, and tearDown destroys whichever
 * activity was opened last.
 */
package com.lanvimex.sorting.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.connect.PrintConnectActivity;
import com.lanvimex.sorting.ui.connect.SteelyardConnectActivity;
import com.lanvimex.sorting.ui.login.LoginViewModel;
import com.lanvimex.sorting.ui.product_split.ProductSplittingActivity;
import com.lanvimex.sorting.ui.setting.SettingActivity;
import com.lanvimex.sorting.ui.sorting_customer.SortingCustomerActivity;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;
import com.lanvimex.sorting.ui.sorting_group.SortingGroupActivity;
import com.lanvimex.sorting.ui.sorting_pre.SortingPreListActivity;
import com.lanvimex.sorting.ui.sorting_weight.SortingWeightActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen against the tenant API stand-in: progress tiles, dates, warehouse, logout, reconnect, navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Captured once, so every date the tests compare against and save refers to the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        Server.reset();
    }

    @After
    public void tearDown() {
        // Every test calls open(), so home is always set here. The device test destroys its first
        // instance itself and leaves the second to this method.
        home.destroy();
    }

    /** Opens home (signed in before) and waits until the tiles show counts. */
    private MainActivity open() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // counts() stays empty until at least one tile shows a done/total pair, so this waits for
        // the first load.
        Ui.waitUntil(() -> !counts().isEmpty());
        return home.get();
    }

    /** The tiles' "done/total" of weighed goods, standard goods, shortages and customers. */
    private String counts() {
        List<String> counts = new ArrayList<>();
        for (int id : new int[]{R.id.main_weight_sorting_tv, R.id.main_standard_sorting_tv, R.id.main_shortage_sorting_tv,
                R.id.main_customer_sorting_tv}) {
            // Takes the first n/m pair from the tile text, for example 0/12 from the weighed
            // tile's "(progress 0/12 piece)". A tile without a pair adds an empty string.
            Matcher count = Pattern.compile("\\d+/\\d+").matcher(text(id));
            counts.add(count.find() ? count.group() : "");
        }
        // Joined with spaces and then trimmed, so four empty tiles give an empty string. A partly
        // loaded set leaves doubled spaces that do not match any expected value.
        return String.join(" ", counts).trim();
    }

    private void assertCounts(String expected) {
        // If the wait times out, the assertEquals in finally still runs, and its expected/actual
        // failure replaces the wait's own error, so the report shows both strings.
        try {
            Ui.waitUntil(() -> expected.equals(counts()));
        } finally {
            assertEquals(expected, counts());
        }
    }

    private String text(int id) {
        return ((TextView) home.get().findViewById(id)).getText().toString();
    }

    /** Clicks a view of the home screen; the screen it asked to open, or null. */
    private Intent click(int id) {
        home.get().findViewById(id).performClick();
        // Runs the work the click posted to the main looper, then takes the next started Intent.
        // Taking it removes it, so the next click sees only its own Intent.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private void pick(int dateView, LocalDate date) {
        // Idles afterwards so any work the pick posted has run before the caller checks.
        Screens.pickDate(home.get().findViewById(dateView), date);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressOfTodayIsLoadedOnOpenAndAgainOnResume() throws Exception {
        Server.signIn();
        MainActivity activity = open();
        assertCounts("0/12 0/6 0/0 0/5");
        String progress = activity.getString(R.string.progress);
        assertEquals("(" + progress + "0/12" + activity.getString(R.string.piece) + ")", text(R.id.main_weight_sorting_tv));
        assertEquals("(" + progress + "0/5" + activity.getString(R.string.bit) + ")", text(R.id.main_customer_sorting_tv));
        assertEquals("Li Ming", text(R.id.main_tv_name));
        assertEquals("Li Ming", ((TextView) activity.findViewById(R.id.main_user_name)).getText().toString());
        Ui.waitUntil(() -> !text(R.id.main_tv_warehouse).isEmpty());
        assertEquals("Central Warehouse", text(R.id.main_tv_warehouse));
        assertEquals(TODAY.toString(), text(R.id.main_start_date));
        assertEquals(TODAY.toString(), text(R.id.main_end_date));
        // The saved date ids join the warehouse id W1 and the date with an underscore.
        assertEquals("W1_" + TODAY, SharePreferenceUtils.getString("sorting_date_ids"));

        // Another terminal finishes customer CU5's order (SO5), one line of it as a shortage (nothing sorted)
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson",
                "[{\"sortingProdId\":\"SO5-1\",\"actualQuantity\":2},{\"sortingProdId\":\"SO5-2\",\"actualQuantity\":0}]");
        // Pausing and resuming makes the screen load again, so the counts now include the batch
        // saved by the other terminal. Each tile's done count goes from 0 to 1, and the shortage
        // tile's total goes from 0 to 1.
        home.pause().resume();
        assertCounts("1/12 1/6 1/1 1/5");
    }

    @Test
    public void dateRangeIsChosenWithPickersAndButtonsAndRefusedWhenReversed() {
        Server.signIn();
        open();
        LocalDate tomorrow = TODAY.plusDays(1);
        // Tomorrow alone has its own totals; the button also saves tomorrow as both the start and
        // the end of the range in preferences.
        click(R.id.main_btn_tomorrow);
        assertCounts("0/3 0/1 0/0 0/2");
        assertEquals(tomorrow.toString(), SharePreferenceUtils.getString("sorting_date_start"));
        assertEquals(tomorrow.toString(), SharePreferenceUtils.getString("sorting_date_end"));

        // A start after the end is refused with the date_gt toast, and an end before the start
        // with date_lt; both date texts stay on tomorrow.
        pick(R.id.main_start_date, tomorrow.plusDays(1));
        assertEquals(home.get().getString(R.string.date_gt), Screens.toast());
        pick(R.id.main_end_date, TODAY);
        assertEquals(home.get().getString(R.string.date_lt), Screens.toast());
        assertEquals(tomorrow.toString(), text(R.id.main_start_date));
        assertEquals(tomorrow.toString(), text(R.id.main_end_date));

        pick(R.id.main_start_date, TODAY);
        // Today through tomorrow adds up the day totals for weighed and standard goods, 12 + 3 =
        // 15 and 6 + 1 = 7, while the customer tile shows 5 rather than 5 + 2. The date ids hold
        // one entry per day, separated by commas.
        assertCounts("0/15 0/7 0/0 0/5");
        assertEquals(TODAY.toString(), SharePreferenceUtils.getString("sorting_date_start"));
        assertEquals("W1_" + TODAY + ",W1_" + tomorrow, SharePreferenceUtils.getString("sorting_date_ids"));

        click(R.id.main_btn_today);
        assertCounts("0/12 0/6 0/0 0/5");
        assertEquals(TODAY.toString(), SharePreferenceUtils.getString("sorting_date_end"));
    }

    @Test
    public void switchingWarehouseFromThePopupReloadsTheCounts() throws Exception {
        Server.signIn();
        open();
        Ui.waitUntil(() -> {
            // The click is repeated inside the wait until a popup window exists, in case the
            // warehouse list has not loaded yet.
            click(R.id.main_tv_warehouse);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Row 1, the second entry, is East Warehouse with id W2; the counts and date ids now
        // follow that warehouse.
        Screens.popupRow(1);
        assertCounts("0/1 0/1 0/0 0/1");
        assertEquals("East Warehouse", text(R.id.main_tv_warehouse));
        assertEquals("W2_" + TODAY, SharePreferenceUtils.getString("sorting_date_ids"));
        Ui.waitUntil(() -> SharePreferenceUtils.getString("warehouse_data").contains("W2"));
        // Asks the server directly, showing that the switch was sent there and not only kept on
        // the device.
        assertEquals("W2", Screens.server("GET", "/warehouse/getCurrentWarehouse").getAsJsonObject().get("warehouseId").getAsString());
    }

    @Test
    public void logOutFromTheDrawerEndsTheServerSessionClearsTheSavedFiltersAndCloses() throws Exception {
        Server.signIn();
        open();
        // Sets a date range and, below, two more filters, so the logout can be seen to clear them.
        click(R.id.main_btn_tomorrow);
        SharePreferenceUtils.putString("sorting_line_data", "L1");
        SharePreferenceUtils.putString("sorting_order_attribute", "OA1");
        // The token is kept aside so it can be restored after logout to ask the server about the
        // session.
        String token = SharePreferenceUtils.getString("app_token");

        // The user row opens the drawer that holds the exit entry; confirm accepts the dialog the
        // exit entry shows.
        click(R.id.main_user_ll);
        click(R.id.main_menu_exit);
        Screens.confirm();
        Ui.waitUntil(() -> home.get().getString(R.string.login_rework).equals(Screens.toast()));
        // Idles a little after the toast so the screen has time to finish.
        Ui.idleFor(800);
        assertTrue(home.get().isFinishing());
        for (String key : new String[]{"app_token", "sorting_date_start", "sorting_date_end", "sorting_order_attribute",
                "sorting_line_data", "labelShowJson"}) {
            assertNull(key, SharePreferenceUtils.getString(key));
        }
        // The old token is put back only so the request below carries it.
        SharePreferenceUtils.putString("app_token", token);
        // The server refuses the old token: the session has ended
        assertNull(Screens.server("GET", "/warehouse/getCurrentWarehouse"));
    }

    @Test
    @Config(shadows = ShadowUsbConnection.class)
    public void savedPrinterAndScaleAreReconnectedOnOpenAndNothingHappensWithoutThem() throws Exception {
        // Devices are set up inside this test and torn down in finally, because no other test in
        // this class uses them.
        Devices.setUp();
        try {
            Server.signIn();
            open();
            Ui.idleFor(1000);
            shadowOf(Looper.getMainLooper()).idle();
            // With no saved printer or scale, not a single toast is shown.
            assertEquals(0, ShadowToast.shownToastCount());
            // Destroyed here because open() below replaces home, and tearDown then destroys only
            // the second instance.
            home.destroy();

            Devices.attachUsb(0x0FE6, "PRINTER-1", 7);
            // Concatenating an int writes it in decimal, so for vendor id 0x0FE6 = 4070 this
            // builds 20000#40700#PRINTER-1, the printer attached just above.
            SharePreferenceUtils.putString("print_address", "20000#" + 0x0FE6 + "0#PRINTER-1");
            SharePreferenceUtils.putString("steelyard_address", "20010#ttyS10#9600");
            open();
            Ui.idleFor(1000);
            String printer = home.get().getString(R.string.printer) + home.get().getString(R.string.connect_success);
            String scale = home.get().getString(R.string.steelyard) + home.get().getString(R.string.connect_success);
            // Each device's toast is its resource name followed by connect_success; the wait needs
            // both, in either order.
            Ui.waitUntil(() -> ShadowToast.showedToast(printer) && ShadowToast.showedToast(scale));
            assertTrue(PrintKitHelper.getInstance(home.get()).isConnect());
            assertTrue(SteelyardKitHelper.getInstance(home.get()).isConnect());
        } finally {
            Devices.tearDown();
        }
    }

    @Test
    public void tilesAndDrawerEntriesOpenTheirScreens() {
        Server.settings().addProperty("productSplit", true); // the tenant has the split module
        Server.signIn();
        MainActivity activity = open();
        Intent weighed = click(R.id.main_ll_weight_sorting);
        assertEquals(SortingWeightActivity.class.getName(), weighed.getComponent().getClassName());
        // Weighed and standard goods open the same screen. Only the isWeight extra tells them
        // apart, and the standard tile leaves it out.
        assertTrue(weighed.getBooleanExtra("isWeight", false));
        Intent standard = click(R.id.main_ll_standard_sorting);
        assertEquals(SortingWeightActivity.class.getName(), standard.getComponent().getClassName());
        assertFalse(standard.hasExtra("isWeight"));
        Intent shortage = click(R.id.main_ll_shortage_sorting);
        assertEquals(SortingDetailActivity.class.getName(), shortage.getComponent().getClassName());
        assertTrue(shortage.getBooleanExtra("isShortage", false));
        // Each row holds the tile and, where there is one, the drawer item that must open the
        // screen at the same index in screens.
        int[][] entries = {{R.id.main_ll_customer_sorting}, {R.id.main_ll_pre}, {R.id.main_ll_group},
                {R.id.main_ll_connect_steelyard, R.id.main_menu_steelyard}, {R.id.main_ll_connect_print, R.id.main_menu_print},
                {R.id.main_ll_setting, R.id.main_menu_setting}};
        Class<?>[] screens = {SortingCustomerActivity.class, SortingPreListActivity.class, SortingGroupActivity.class,
                SteelyardConnectActivity.class, PrintConnectActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            for (int entry : entries[i]) {
                assertEquals(screens[i].getName(), click(entry).getComponent().getClassName());
            }
        }
        // The split tile opens once the server has said the feature is on
        Ui.waitUntil(() -> {
            // Clicked again on every poll; a click before the feature flag arrives starts nothing
            // and returns null.
            Intent split = click(R.id.main_ll_split);
            return split != null && ProductSplittingActivity.class.getName().equals(split.getComponent().getClassName());
        });

        // The root view is the DrawerLayout that the user row opens and the edit entry closes.
        DrawerLayout drawer = activity.findViewById(R.id.main);
        click(R.id.main_user_ll);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(R.id.main_menu_edit);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Robolectric draws no frames: after the slide's time, runs the frame step that finishes the drawer's slide. */
    private static void settle(DrawerLayout drawer) {
        Ui.idleFor(1000);
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSupplierFindsCustomerAndGroupSortingClosedAndSplitOffIsRefused() {
        // Signs in as a supplier account through the login view model instead of Server.signIn,
        // and waits for the token it stores.
        new LoginViewModel().login(Server.TENANT, "supplier01", "654321", true);
        Ui.waitUntil(() -> SharePreferenceUtils.getString("app_token") != null);
        Activity activity = open();
        for (int tile : new int[]{R.id.main_ll_customer_sorting, R.id.main_ll_group}) {
            // The tile still uses the bg_small_enabled drawable, yet a click opens nothing and
            // shows the not_supported toast.
            assertEquals(R.drawable.bg_small_enabled, shadowOf(activity.findViewById(tile).getBackground()).getCreatedFromResId());
            assertNull(click(tile));
            assertEquals(activity.getString(R.string.not_supported), Screens.toast());
        }
        // No productSplit setting is added in this test, so the split tile shows the
        // app_not_activated toast instead of opening.
        assertNull(click(R.id.main_ll_split));
        assertEquals(activity.getString(R.string.app_not_activated), Screens.toast());
        // The name text shows this account's name rather than the one the other tests sign in
        // with.
        assertEquals("Wang Fang", text(R.id.main_tv_name));
    }
}
