/*
 * Drives the pre-packing screen under Robolectric in a landscape tablet configuration, with
 * shadows for the USB connection and the RFCOMM device. The tests cover stats, the date range,
 * basket tare, adding, editing and deleting basket types, recording, reprinting and voiding. setUp
 * resets Server, connects the scale and printer through Devices, opens home, then starts
 * SortingPreActivity with skuIds K1 and K4. It blocks until the first SKU's stats and empty record
 * list appear, so every test begins from that state. Scale readings enter as serial frames through
 * Devices.feedSerial, and printed labels are read back with labels(). tearDown closes the screens,
 * resets RxJavaPlugins and tears down the devices.
 */
package com.lanvimex.sorting.ui.sorting_pre;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.widget.EditBasketDialog;
import com.lanvimex.sorting.widget.PreBatchPrintDialog;
import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pre-packing portions (SortingPreActivity) of Spinach (K1, weighed, 1 kg portions, range ±10 %) and Potatoes (K4,
 * bags), as the product list opens it, with the serial scale and USB label printer, against the tenant API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class SortingPreTest {
    // Bytes sent to the USB printer are decoded with this charset in labels(), so assertions match
    // label text as the printer received it.
    private static final Charset GBK = Charset.forName("GBK");
    // Reassigned after Screens.rebuild in portionsAreRecordedAndLabelled, so text() and later
    // lookups read the rebuilt activity.
    private SortingPreActivity screen;
    // Shows the portion value; its tag holds the latest scale reading as text, e.g. "3.50" after a
    // 3.50 kg frame, and tests poll that tag before acting on a reading.
    private TextView weight;
    // The saved-record list; tests wait on its child count to know a record was added or removed.
    private RecyclerView records;

    @Before
    public void setUp() throws IOException {
        Server.reset();
        Devices.setUp();
        // Both devices are connected before the activity is started, so scale frames and label
        // output in the tests go through them.
        Devices.connectScale();
        Devices.connectPrinter();
        Screens.home();
        // The skuIds extra lists the products in order: K1 is selected when the screen opens, and
        // K4 is the second row that the first test taps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortingPreActivity.class)
                .putStringArrayListExtra("skuIds", new ArrayList<>(List.of("K1", "K4")));
        screen = Screens.start(SortingPreActivity.class, intent);
        weight = screen.findViewById(R.id.sorting_pre_weight);
        records = screen.findViewById(R.id.recyclerView);
        // stats and (no) records of the first SKU loaded
        Ui.waitUntil(() -> text(R.id.sorting_pre_value0).endsWith("份") && screen.findViewById(R.id.empty_ll_view).isShown());
    }

    @After
    public void tearDown() {
        // RxJavaPlugins.reset undoes the computation scheduler handler that
        // portionsAreRecordedAndLabelled installs; without it, later tests would run on that
        // TestScheduler.
        Screens.closeAll();
        RxJavaPlugins.reset();
        Devices.tearDown();
    }

    /** PR1: the first SKU is picked with its portion size, today's stats and (no) records; tapping another SKU shows its own. */
    @Test
    public void aSkuShowsItsPortionStatsAndRecords() {
        // The expected title keeps a trailing space after the name, while the Potatoes title ends
        // with its bag text.
        assertEquals(screen.getString(R.string.current_pre_product) + ":Spinach ", text(R.id.tv_title));
        // The portion field starts at the SKU's portion size, 1 kg for Spinach.
        assertEquals("1kg", weight.getText().toString());
        // Spinach today: 3.5 + 10 + 2 kg on three order lines, none pre-packed
        assertEquals(screen.getString(R.string.packaged_total) + "15.5kg/3份", text(R.id.sorting_pre_value0));
        // The not-pre-packed figure equals the total because no record exists yet, so the sorted
        // figure is 0.
        assertEquals(screen.getString(R.string.packaged_not_pre_total) + "15.5kg/3份", text(R.id.sorting_pre_value1));
        assertEquals(screen.getString(R.string.has_sorted) + ":0kg/0份", text(R.id.sorting_pre_value2));
        assertEquals(View.GONE, screen.findViewById(R.id.sorting_pre_tip).getVisibility());

        RecyclerView skus = screen.findViewById(R.id.recycler_product);
        // Row 1 of the product strip is K4, the second id in the extra.
        skus.getChildAt(1).performClick();
        // The reload is asynchronous, so the test waits for the stats to switch to the bag unit
        // before asserting.
        Ui.waitUntil(() -> text(R.id.sorting_pre_value0).contains("bag"));
        assertEquals(screen.getString(R.string.current_pre_product) + ":Potatoes 5 kg bag", text(R.id.tv_title));
        assertEquals("1bag", weight.getText().toString());
        assertEquals(screen.getString(R.string.packaged_total) + "6bag/2份", text(R.id.sorting_pre_value0));
        // The tip stays hidden for the weighed Spinach and is shown for the bagged Potatoes.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sorting_pre_tip).getVisibility());
    }

    /** PR2: the date range reloads stats (order lines by delivery day) and records (by day saved); a reversed range is refused. */
    @Test
    public void theDateRangeReloadsStatsAndRecords() {
        LocalDate today = LocalDate.now(), tomorrow = today.plusDays(1);
        // Saves one 1 kg record today, so the record list has something for the range to filter.
        Screens.keypad(screen, "1");
        Ui.waitUntil(() -> records.getChildCount() == 1);

        // Extending the end to tomorrow adds a 4 kg order line due tomorrow: 15.5 + 4 = 19.5 kg
        // over 4 lines, and today's 1.00 kg record still counts as sorted.
        Screens.pickDate(screen.findViewById(R.id.sorting_pre_date1), tomorrow);
        assertEquals(tomorrow + " 23:59", text(R.id.sorting_pre_date1));
        Ui.waitUntil(() -> text(R.id.sorting_pre_value0).contains("19.5kg/4"));
        assertEquals(screen.getString(R.string.has_sorted) + ":1.00kg/1份", text(R.id.sorting_pre_value2));

        // With the start also on tomorrow, only tomorrow's 4 kg line is counted, and today's
        // record drops out because records are filtered by the day they were saved.
        Screens.pickDate(screen.findViewById(R.id.sorting_pre_date0), tomorrow);
        Ui.waitUntil(() -> text(R.id.sorting_pre_value0).contains("4kg/1"));
        Ui.waitUntil(() -> records.getChildCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_ll_view).getVisibility());

        // An end date before the start is refused with date_lt, and the end date stays at tomorrow
        // 23:59.
        Screens.pickDate(screen.findViewById(R.id.sorting_pre_date1), today);
        assertEquals(screen.getString(R.string.date_lt), Screens.toast());
        assertEquals(tomorrow + " 23:59", text(R.id.sorting_pre_date1));
    }

    /** PR3: baskets (0 to 5 of a type) are taken off the reading; the portion weight is the net. */
    @Test
    public void basketsAreTaredOffTheReading() throws IOException {
        // A serial frame that the screen reads as 3.50 kg; the tag changes once the frame is
        // parsed.
        Devices.feedSerial("ST,GS,+0003.50kg\r\n");
        Ui.waitUntil(() -> "3.50".equals(weight.getTag()));
        assertEquals(screen.getString(R.string.read) + "：3.50" + screen.getString(R.string.kg), text(R.id.steelyard_value));

        // Row 1 of the basket list is Blue crate at 0.5 kg; row 0 is the no-basket entry.
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_name).performClick();
        assertEquals("Blue crate\u30000.5kg", text(R.id.sorting_spinner_basket));
        // One basket selected: 3.50 − 0.5 = 3.00 kg net.
        assertEquals(screen.getString(R.string.net_weight) + "：3.00" + screen.getString(R.string.kg), text(R.id.steelyard_value));
        // A second basket raises the tare to 2 × 0.5 = 1.00 kg, so the net is 3.50 − 1.00 = 2.50
        // kg, which also becomes the portion value.
        screen.findViewById(R.id.tv_add).performClick();
        assertEquals("2", text(R.id.tv_num));
        assertEquals("1.00" + screen.getString(R.string.kg), text(R.id.sorting_basket_tv));
        assertEquals(screen.getString(R.string.net_weight) + "：2.50" + screen.getString(R.string.kg), text(R.id.steelyard_value));
        assertEquals("2.50kg", weight.getText().toString());

        // From 2, the taps go to 1 and then 0, and the third tap is refused with min_0; with no
        // tare, the portion value returns to the gross 3.50 kg.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.tv_subtract).performClick();
        }
        assertEquals(screen.getString(R.string.min_0), Screens.toast());
        assertEquals("3.50kg", weight.getText().toString());
        // From 0, six taps reach 5 and the sixth is refused with max_5, so the count stays at 5.
        for (int i = 0; i < 6; i++) {
            screen.findViewById(R.id.tv_add).performClick();
        }
        assertEquals(screen.getString(R.string.max_5), Screens.toast());
        assertEquals("5", text(R.id.tv_num));
    }

    /** PR4: a basket type is added on the server (the list reloads, the selection resets) and deleted again. */
    @Test
    public void aBasketTypeIsAddedAndDeletedAgain() {
        // Row 1 is picked first; after the list reloads, the test expects the selection to fall
        // back to no basket.
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_name).performClick();
        Screens.basketPopup(screen).getContentView().findViewById(R.id.popup_add).performClick();
        View dialog = Screens.dialog(screen, EditBasketDialog.class);
        ((EditText) dialog.findViewById(R.id.dialog_basket_weight)).setText("0.8");
        ((EditText) dialog.findViewById(R.id.dialog_basket_name)).setText("Steel tray");
        // The kg radio is chosen, so the new entry is listed in kg, next to Bamboo basket in jin.
        dialog.findViewById(R.id.radio_kg).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Waiting for the selection to read not_basket is how the test knows the reloaded list has
        // arrived.
        Ui.waitUntil(() -> screen.getString(R.string.not_basket).equals(text(R.id.sorting_spinner_basket)));
        assertEquals(screen.getString(R.string.success_operate), Screens.toast());
        assertEquals(List.of(screen.getString(R.string.not_basket), "Blue crate\u3000\u30000.5kg", "Bamboo basket\u3000\u30001.2jin",
                "Steel tray\u3000\u30000.8kg"), Screens.basketNames(screen));

        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_name).performClick();
        // Row 3 is the type just added; its update button opens the same dialog, which is used
        // here to delete it.
        Screens.basketRow(screen, 3).findViewById(R.id.popup_item_update).performClick();
        Screens.dialog(screen, EditBasketDialog.class).findViewById(R.id.btn_delete).performClick();
        Ui.waitUntil(() -> screen.getString(R.string.not_basket).equals(text(R.id.sorting_spinner_basket)));
        assertEquals(List.of(screen.getString(R.string.not_basket), "Blue crate\u3000\u30000.5kg", "Bamboo basket\u3000\u30001.2jin"),
                Screens.basketNames(screen));
    }

    /** PR5: a basket type is edited on the server, starting from its stored values. */
    @Test
    public void aBasketTypeIsEdited() {
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_name).performClick();
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_update).performClick();
        View dialog = Screens.dialog(screen, EditBasketDialog.class);
        // The dialog is prefilled with the stored values, so only the weight is changed.
        assertEquals("Blue crate", ((EditText) dialog.findViewById(R.id.dialog_basket_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_basket_weight)).setText("0.6");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Ui.waitUntil(() -> screen.getString(R.string.not_basket).equals(text(R.id.sorting_spinner_basket)));
        assertEquals(screen.getString(R.string.success_operate), Screens.toast());
        // Only the weight in row 1 changes, from 0.5 to 0.6 kg.
        assertEquals("Blue crate\u3000\u30000.6kg", Screens.basketNames(screen).get(1));
    }

    /** PR6: a basket type is deleted on the server. */
    @Test
    public void aBasketTypeIsDeleted() {
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_name).performClick();
        // Row 2 is Bamboo basket; after it is deleted, only no-basket and Blue crate remain.
        Screens.basketRow(screen, 2).findViewById(R.id.popup_item_update).performClick();
        Screens.dialog(screen, EditBasketDialog.class).findViewById(R.id.btn_delete).performClick();
        Ui.waitUntil(() -> screen.getString(R.string.not_basket).equals(text(R.id.sorting_spinner_basket)));
        // Deleting shows two joined strings, unlike the success_operate toast shown for adding and
        // editing.
        assertEquals(screen.getString(R.string.delete) + screen.getString(R.string.success), Screens.toast());
        assertEquals(List.of(screen.getString(R.string.not_basket), "Blue crate\u3000\u30000.5kg"), Screens.basketNames(screen));
    }

    /**
     * PR7: portions are recorded from the scale (confirm, or auto-save once the reading holds for three 2 s polls),
     * the keypad and the batch dialog (value and copies); each is a server record with a label carrying its weight.
     * Out of range (0.9 to 1.1 kg) is refused.
     */
    @Test
    public void portionsAreRecordedAndLabelled() throws IOException {
        // 1.25 kg is above the upper bound of 1 kg + 10 % = 1.1 kg, so confirm is refused and
        // nothing is saved.
        Devices.feedSerial("ST,GS,+0001.25kg\r\n");
        Ui.waitUntil(() -> "1.25".equals(weight.getTag()));
        screen.findViewById(R.id.sorting_btn_confirm).performClick();
        assertEquals(screen.getString(R.string.weight_gt_range), Screens.toast());

        // 1.05 kg lies within 0.9 to 1.1 kg, so confirm saves it.
        Devices.feedSerial("ST,GS,+0001.05kg\r\n");
        Ui.waitUntil(() -> "1.05".equals(weight.getTag()));
        screen.findViewById(R.id.sorting_btn_confirm).performClick();
        Ui.waitUntil(() -> records.getChildCount() == 1);
        assertEquals(screen.getString(R.string.pre_success), Screens.toast());
        View record = records.getChildAt(0);
        assertEquals("D1", Screens.text(record, R.id.textView));
        assertEquals(screen.getString(R.string.has_sorted), Screens.text(record, R.id.pre_item_tv_sorting));
        assertEquals(screen.getString(R.string.actual) + "1.05kg", Screens.text(record, R.id.pre_item_tv_actual));
        // The leading colon and the trailing quote pin the match to a whole printed value, so
        // 1.05kg cannot match inside a longer number.
        Ui.waitUntil(() -> labels().contains(":1.05kg\""));

        // A keypad entry of 0.95, at the low end of the range, is saved and printed without the
        // scale.
        Screens.keypad(screen, "0.95");
        Ui.waitUntil(() -> records.getChildCount() == 2 && labels().contains(":0.95kg\""));

        screen.findViewById(R.id.sorting_btn_batch_print).performClick();
        View batch = Screens.dialog(screen, PreBatchPrintDialog.class);
        ((EditText) batch.findViewById(R.id.dialog_batch_value)).setText("1");
        ((EditText) batch.findViewById(R.id.dialog_batch_num)).setText("2");
        batch.findViewById(R.id.btn_confirm).performClick();
        // A value of 1 with 2 copies adds two records (4 in all) and two labels; splitting into 3
        // pieces means exactly two occurrences, because each label continues after the weight.
        Ui.waitUntil(() -> records.getChildCount() == 4 && labels().split(":1kg\"").length == 3);

        // The TestScheduler replaces the computation scheduler before auto mode is switched on, so
        // the polling runs only when the test advances this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Devices.feedSerial("ST,GS,+0001.00kg\r\n");
        Ui.waitUntil(() -> "1.00".equals(weight.getTag()));
        screen.findViewById(R.id.sorting_auto_check).performClick();
        // At 0, 2 and 4 s the main looper is idled after each step, and no save happens yet; the
        // adapter count gives an exact total that does not depend on layout.
        for (int second = 0; second <= 4; second += 2) {
            clock.advanceTimeTo(second, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, records.getAdapter().getItemCount());
        // At 6 s the steady 1.00 kg reading is saved as the fifth record and printed.
        clock.advanceTimeTo(6, TimeUnit.SECONDS);
        Ui.waitUntil(() -> records.getChildCount() == 5 && labels().contains(":1.00kg\""));
        // Split length minus one counts the PRINT 1,1 commands: five labels for five records,
        // because output continues after the last one.
        assertEquals(5, labels().split("PRINT 1,1").length - 1);

        // The batch dialog open while the screen is rebuilt comes back, and still checks its input
        screen.findViewById(R.id.sorting_btn_batch_print).performClick();
        Screens.dialog(screen, PreBatchPrintDialog.class);
        // rebuild returns a new activity, so screen is replaced before the restored dialog is
        // looked up.
        screen = Screens.rebuild(screen);
        Screens.dialog(screen, PreBatchPrintDialog.class).findViewById(R.id.btn_confirm).performClick();
        // Confirming the restored dialog with its fields empty is refused with input_number.
        assertEquals(screen.getString(R.string.input_number), Screens.toast());
    }

    /** PR8: a record's label is printed again, with the same weight and the same record id. */
    @Test
    public void aRecordsLabelIsReprinted() {
        // the label designer's "Sorting QR" (the record id) turned on
        List<PrintLabelContentInfo> layout = JsonUtils.jsonToList(SharePreferenceUtils.getString("labelShowJson"), PrintLabelContentInfo.class);
        // Switches on the row with label code PR and keeps the rows already checked, so the label
        // gains a QR code.
        layout.forEach(row -> row.setCheck(row.isCheck() || "PR".equals(row.getLabelCode())));
        // The layout is written back before recording, so the first print already uses it.
        SharePreferenceUtils.putString("labelShowJson", JsonUtils.objectToJson(layout));
        Screens.keypad(screen, "0.95");
        // Waiting for the trailing CASHDRAWER line ensures the whole label has arrived before it
        // is copied.
        Ui.waitUntil(() -> records.getChildCount() == 1 && labels().endsWith("CASHDRAWER 1,255,255\r\n"));
        String first = labels();

        records.getChildAt(0).findViewById(R.id.btn_print).performClick();
        Ui.waitUntil(() -> labels().length() > first.length() && labels().endsWith("CASHDRAWER 1,255,255\r\n"));
        // The printed output accumulates, so only the bytes after the first label belong to the
        // reprint.
        String again = labels().substring(first.length());
        assertTrue(again.contains(":0.95kg\""));
        // Everything from QRCODE to the end must match, so the reprint carries the same record id.
        assertEquals(first.substring(first.indexOf("QRCODE")), again.substring(again.indexOf("QRCODE")));
    }

    /** PR9: a record is voided on the server and leaves the list; the toast says so. */
    @Test
    public void aRecordIsVoided() {
        Screens.keypad(screen, "1");
        Ui.waitUntil(() -> records.getChildCount() == 1);
        records.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        Ui.waitUntil(() -> records.getChildCount() == 0);
        // The exact toast text is compared as a literal, not as a string resource.
        assertEquals("预分拣记录已作废", Screens.toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_ll_view).getVisibility());
    }

    private static String labels() {
        // Decodes every byte sent to the printer so far, so each call returns all labels printed
        // in the test, not only the last one.
        return new String(Devices.usbPrinted(), GBK);
    }

    private String text(int id) {
        // Searches the decor view, so an id is found anywhere in the window.
        return Screens.text(screen.getWindow().getDecorView(), id);
    }
}
