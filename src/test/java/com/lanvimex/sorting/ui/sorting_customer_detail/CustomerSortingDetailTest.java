/*
 * Robolectric tests of sorting customer by customer, with USB and serial shadows for the printer
 * and scale that Devices drives. Each test opens the customer list, ticks rows and follows the
 * sort-by-customer intent into the screen held in the activity field; Screens.rebuild replaces
 * that field. Helpers find product cards by name on every call and read their status and box
 * labels, so positions are never cached across reloads. Scale readings are fed as serial lines,
 * and printed labels are counted in the bytes the printer received. The tests cover listing and
 * refresh, search, filters, ordering, units, baskets, recording quantities, shortages, resets,
 * label printing, boxes and dialogs kept across a rebuild.
 */
package com.lanvimex.sorting.ui.sorting_customer_detail;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.sorting_customer.CustomerScreens;
import com.lanvimex.sorting.ui.sorting_customer.SortingCustomerActivity;
import com.lanvimex.sorting.widget.BoxOperationDialog;
import com.lanvimex.sorting.widget.EditBasketDialog;
import com.lanvimex.sorting.widget.NumberKeyboardDialog;
import com.lanvimex.sorting.widget.SortingOperationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sorting customer by customer (CustomerSortingDetailActivity) against the tenant API stand-in, scale and printer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land", shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class CustomerSortingDetailTest {
    // The screen under test. open sets it and rebuild replaces it; every helper reads views
    // through this field, so after a rebuild they see the new instance.
    private CustomerSortingDetailActivity activity;

    @Before
    public void setUp() throws IOException {
        // Setup runs in this order: server reset, devices, then home. tearDown closes screens
        // before tearing down Devices.
        Server.reset();
        Devices.setUp();
        Screens.home();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        Devices.tearDown();
    }

    /** Ticks the customers at these rows of the customer list and sorts them customer by customer. */
    private void open(int... rows) {
        // The list is built fresh and its rows tapped. A tap toggles, so a row given twice would
        // end up unticked.
        SortingCustomerActivity list = Robolectric.buildActivity(SortingCustomerActivity.class).setup().get();
        RecyclerView customers = list.findViewById(R.id.recyclerView);
        for (int row : rows) {
            Screens.row(customers, row).performClick();
        }
        list.findViewById(R.id.btn_sorting_customer).performClick();
        // The intent the list would start is handed to Screens.start, so the screen receives the
        // extras that su6 checks in the list's tests.
        Intent intent = shadowOf(list).getNextStartedActivity();
        activity = Screens.start(CustomerSortingDetailActivity.class, intent);
        // The products show once their ranges have come
        Ui.waitUntil(() -> products().findViewHolderForAdapterPosition(0) != null);
    }

    private RecyclerView products() {
        return activity.findViewById(R.id.recyclerView);
    }

    private RecyclerView customers() {
        return activity.findViewById(R.id.recycler_left);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Puts this many kilograms on the scale and waits for the screen to show them. */
    private void weigh(String kilograms, String shown) throws IOException {
        // A reading is fed as ST,GS,+ then the value and kg. The wait matches shown, so "3.6" also
        // matches "3.60".
        Devices.feedSerial("ST,GS,+" + kilograms + "kg\r\n");
        Ui.waitUntil(() -> text(R.id.steelyard_value).contains(shown));
    }

    private static String printed() {
        // GBK decodes the printer bytes, so non-Latin label text compares as characters in the
        // asserts.
        return new String(Devices.usbPrinted(), Charset.forName("GBK"));
    }

    private static int labels() {
        // Counts PRINT 1,1 commands as pieces minus one: "aPRINT 1,1b" splits into two pieces,
        // giving 1 label.
        return printed().split("PRINT 1,1").length - 1;
    }

    /** The position of the product card with this name, or -1. */
    private int card(String product) {
        // Scans the whole adapter on each call, since filters and refreshes reorder cards. A name
        // not in the list gives -1.
        for (int i = 0; i < products().getAdapter().getItemCount(); i++) {
            if (product.equals(Screens.text(products(), i, R.id.item_tv_name))) {
                return i;
            }
        }
        return -1;
    }

    private View cardView(String product, int id) {
        // The product name is the failure message, so a missing card names itself.
        assertTrue(product, card(product) >= 0);
        return Screens.row(products(), card(product)).findViewById(id);
    }

    /** What a product card shows as sorted ("" while nothing is). */
    private String sorted(String product) {
        if (card(product) < 0) {
            return "";
        }
        View status = cardView(product, R.id.item_tv_status);
        // The status view stays hidden until a product has a result, so hidden reads as "".
        return status.getVisibility() == View.VISIBLE ? ((TextView) status).getText().toString() : "";
    }

    private String box(String product) {
        View box = cardView(product, R.id.item_tv_basket);
        // A hidden basket label means the product is in no box.
        return box.getVisibility() == View.VISIBLE ? ((TextView) box).getText().toString() : "";
    }

    /** Picks an entry of the "more" menu. */
    private void more(int entry) {
        activity.findViewById(R.id.sorting_btn_more).performClick();
        // Menu entries are matched by the text of the string resource, as a prefix.
        CustomerScreens.pickInPopup(activity, activity.getString(entry));
    }

    private static void type(View dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void cd1WorkThroughTheChosenCustomersFinishedLast() {
        // Golden Dragon's lines were all sorted elsewhere (four out of stock)
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson", "[{\"sortingProdId\":\"SO1-1\"},{\"sortingProdId\":\"SO1-2\"},"
                + "{\"sortingProdId\":\"SO1-3\"},{\"sortingProdId\":\"SO1-4\"},{\"sortingProdId\":\"SO1-5\",\"actualQuantity\":\"24\"}]");
        // Rows 0 and 1 are Golden Dragon and Riverside. With no scale connected the screen toasts
        // steelyard_not_connect.
        open(0, 1);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.steelyard_not_connect)));
        assertEquals(2, customers().getAdapter().getItemCount());
        assertEquals("Riverside School", Screens.text(customers(), 0, R.id.tv_name));
        // Finished customers go last. Golden Dragon, ticked first, is listed second at 5/5, so the
        // unfinished Riverside opens first with its 4 products.
        assertEquals("0/4", Screens.text(customers(), 0, R.id.item_tv_progress));
        assertEquals("Golden Dragon Restaurant", Screens.text(customers(), 1, R.id.tv_name));
        assertEquals("5/5", Screens.text(customers(), 1, R.id.item_tv_progress));
        assertEquals("5", Screens.text(customers(), 1, R.id.item_tv_num)); // its lines, before it is opened
        // Total progress spans both customers: 5 done of 5 + 4 lines gives 5/9.
        assertEquals(activity.getString(R.string.sorting_total_progress) + "5/9", text(R.id.sorting_detail_tv_num));
        assertEquals(4, products().getAdapter().getItemCount());
        assertEquals("4", Screens.text(customers(), 0, R.id.item_tv_num));
        assertEquals("Carrot", Screens.text(products(), 1, R.id.item_tv_name));

        // Opening Golden Dragon loads its 5 products, and the wait also needs Spinach to show its
        // result.
        Screens.row(customers(), 1).performClick();
        Ui.waitUntil(() -> products().getAdapter().getItemCount() == 5 && !sorted("Spinach").isEmpty());

        // Reset elsewhere: a pull to refresh shows Lettuce unsorted again, before the finished ones
        Screens.server("POST", "/w/sortingProd/resetBatch", "sortingProdIds", "SO1-2");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.findViewById(R.id.swipe_refresh), "mListener")).onRefresh();
        // The refresh above reads the private mListener field and calls onRefresh directly,
        // because setRefreshing does not call the listener. Afterwards Lettuce comes first and
        // unsorted.
        Ui.waitUntil(() -> "Lettuce".equals(Screens.text(products(), 0, R.id.item_tv_name)));
        assertEquals(View.GONE, Screens.row(products(), 0).findViewById(R.id.item_tv_status).getVisibility());
    }

    @Test
    public void cd2FindACustomer() {
        open(0, 1, 2);
        // An empty query toasts input_query_customer and an unknown name toasts
        // not_query_customer. The customer code C003 finds FreshMart.
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals(activity.getString(R.string.input_query_customer), Screens.toast());
        ((EditText) activity.findViewById(R.id.tv_name)).setText("Nobody");
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals(activity.getString(R.string.not_query_customer), Screens.toast());

        ((EditText) activity.findViewById(R.id.tv_name)).setText("C003");
        activity.findViewById(R.id.btn_search).performClick();
        // The wait checks the products too: Mineral-water present and Lettuce gone show that
        // FreshMart's products replaced the earlier ones.
        Ui.waitUntil(() -> customers().getAdapter().getItemCount() == 1 && card("Mineral-water") >= 0 && card("Lettuce") < 0);
        assertEquals("FreshMart Supermarket", Screens.text(customers(), 0, R.id.tv_name));
        assertEquals(4, products().getAdapter().getItemCount());

        activity.findViewById(R.id.img_close).performClick();
        // Closing the search restores the three customers, with Golden Dragon's products again.
        Ui.waitUntil(() -> customers().getAdapter().getItemCount() == 3 && card("Lettuce") >= 0);
        assertEquals("Golden Dragon Restaurant", Screens.text(customers(), 0, R.id.tv_name));
    }

    @Test
    public void cd3FilterTheCustomersProducts() {
        // Spinach (SO1-1) gets 3.5 and Pork-belly (SO1-3) gets 8, so Golden Dragon has 2 sorted
        // and 3 unsorted products.
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson",
                "[{\"sortingProdId\":\"SO1-1\",\"actualQuantity\":\"3.5\"},{\"sortingProdId\":\"SO1-3\",\"actualQuantity\":\"8\"}]");
        open(0, 1);
        ((RadioButton) activity.findViewById(R.id.radio_1)).setChecked(true);
        // radio_1 lists the 3 unsorted products, radio_4 the 2 sorted ones and radio_0 all 5.
        Ui.waitUntil(() -> products().getAdapter().getItemCount() == 3 && card("Lettuce") >= 0);
        ((RadioButton) activity.findViewById(R.id.radio_4)).setChecked(true);
        Ui.waitUntil(() -> products().getAdapter().getItemCount() == 2 && card("Spinach") >= 0);
        // Of the finished ones only Pork-belly (8 of 5 kg) is out of its range
        ((CheckBox) activity.findViewById(R.id.sorting_detail_range)).setChecked(true);
        Ui.waitUntil(() -> products().getAdapter().getItemCount() == 1 && card("Pork-belly") == 0);
        ((CheckBox) activity.findViewById(R.id.sorting_detail_range)).setChecked(false);
        // Clearing the range box brings back both sorted products.
        Ui.waitUntil(() -> products().getAdapter().getItemCount() == 2);
        ((RadioButton) activity.findViewById(R.id.radio_0)).setChecked(true);
        Ui.waitUntil(() -> products().getAdapter().getItemCount() == 5);

        activity.findViewById(R.id.sorting_detail_category).performClick();
        CustomerScreens.pickInPopup(activity, "Leafy greens");
        // The category filter leaves 2 leafy products, and the category button then reads
        // Vegetables.
        Ui.waitUntil(() -> products().getAdapter().getItemCount() == 2 && card("Lettuce") >= 0);
        assertEquals("Vegetables", text(R.id.sorting_detail_category));

        // Sub-customers: the banquet hall orders only tomorrow
        activity.findViewById(R.id.sorting_detail_sub_customer).performClick();
        CustomerScreens.pickInPopup(activity, "Banquet hall");
        // The banquet hall has nothing today, so the empty view shows. Main kitchen brings back
        // the 2 products, because the leafy filter stays on.
        Ui.waitUntil(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.sorting_detail_sub_customer).performClick();
        CustomerScreens.pickInPopup(activity, "Main kitchen");
        Ui.waitUntil(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.GONE);
        assertEquals(2, products().getAdapter().getItemCount());

        // Riverside has no sub-customers, so the sub-customer button only toasts.
        Screens.row(customers(), 1).performClick();
        activity.findViewById(R.id.sorting_detail_sub_customer).performClick();
        assertEquals(activity.getString(R.string.customer_not_sub), Screens.toast());
    }

    @Test
    public void cd4OrderTheProductsByOrderSequence() {
        // Home gets a two-day range, so Golden Dragon's 5 lines today and 2 tomorrow give 7 cards.
        Screens.home(LocalDate.now().toString(), LocalDate.now().plusDays(1).toString());
        open(0);
        assertEquals(7, products().getAdapter().getItemCount());
        assertEquals("Spinach", Screens.text(products(), 1, R.id.item_tv_name));
        activity.findViewById(R.id.sorting_detail_sort).performClick();
        CustomerScreens.pickInPopup(activity, activity.getString(R.string.order_sort));
        // Today's order, then tomorrow's
        Ui.waitUntil(() -> "Lettuce".equals(Screens.text(products(), 1, R.id.item_tv_name)));
        // Ordering by order sequence moves Spinach from position 1 to 5.
        assertEquals("Spinach", Screens.text(products(), 5, R.id.item_tv_name));
        assertEquals(activity.getString(R.string.order_sort), text(R.id.sorting_detail_sort));
    }

    @Test
    public void cd5TheReadingShowsInTheChosenUnit() throws IOException {
        // The scale is connected before the screen opens.
        Devices.connectScale();
        open(0);
        weigh("0003.60", "3.6");
        assertEquals(activity.getString(R.string.read) + "：3.60" + activity.getString(R.string.kg_unit), text(R.id.steelyard_value));
        activity.findViewById(R.id.sorting_detail_ll_unit).performClick();
        CustomerScreens.pickInPopup(activity, activity.getString(R.string.g));
        // Switching to g shows the same 3.60 kg as 7.20, and the unit label follows.
        assertEquals(activity.getString(R.string.read) + "：7.20" + activity.getString(R.string.g), text(R.id.steelyard_value));
        assertEquals(activity.getString(R.string.g), text(R.id.sorting_detail_tv_unit));
    }

    @Test
    public void cd6BasketsAreTakenOffTheReading() throws IOException {
        Devices.connectScale();
        open(0);
        weigh("0003.60", "3.6");
        // Basket row 1 is Blue crate at 0.5 kg: 3.60 − 0.50 leaves 3.10 net.
        Screens.basketRow(activity, 1).findViewById(R.id.popup_item_name).performClick();
        assertEquals("Blue crate\u30000.5kg", text(R.id.sorting_spinner_basket));
        assertEquals(activity.getString(R.string.net_weight) + "：3.10" + activity.getString(R.string.kg_unit), text(R.id.steelyard_value));
        // Four taps raise the count to 5 and the fifth is refused with max_5, so the net is 3.60 −
        // 5 × 0.50 = 1.10.
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.tv_add).performClick();
        }
        assertEquals(activity.getString(R.string.max_5), Screens.toast());
        assertEquals("5", text(R.id.tv_num));
        assertEquals("1.10" + activity.getString(R.string.kg_unit), text(R.id.steelyard_value).split("：")[1]);
        // Five taps bring the count to 0 and the sixth is refused with min_0. With no basket the
        // label goes back from net weight to read.
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.tv_subtract).performClick();
        }
        assertEquals(activity.getString(R.string.min_0), Screens.toast());
        assertEquals(activity.getString(R.string.read) + "：3.60" + activity.getString(R.string.kg_unit), text(R.id.steelyard_value));
        // The bamboo basket weighs 1.2 jin, 0.6 kg
        activity.findViewById(R.id.sorting_spinner_basket).performClick();
        CustomerScreens.pickInPopup(activity, "Bamboo basket");
        // One bamboo basket: 3.60 − 0.60 = 3.00.
        activity.findViewById(R.id.tv_add).performClick();
        assertEquals(activity.getString(R.string.net_weight) + "：3.00" + activity.getString(R.string.kg_unit), text(R.id.steelyard_value));
    }

    /** Opens the basket dialog: to add (no basket name) or to edit the named basket. */
    private View basketDialog(String basket) {
        View popup = Screens.basketPopup(activity).getContentView();
        if (basket == null) {
            popup.findViewById(R.id.popup_add).performClick();
        } else {
            RecyclerView baskets = popup.findViewById(R.id.recyclerView);
            for (int i = 0; i < baskets.getAdapter().getItemCount(); i++) {
                if (Screens.text(baskets, i, R.id.popup_item_name).startsWith(basket)) {
                    Screens.row(baskets, i).findViewById(R.id.popup_item_update).performClick();
                }
            }
        }
        return Screens.dialog(activity, EditBasketDialog.class);
    }

    /** The baskets the basket popup lists, once the list reloaded from the server has these names. */
    private List<String> baskets(String... names) {
        // ViewModelProvider returns the model already stored for this activity and class, so this
        // is the screen's own model; the factory is used only when none exists.
        CustomerDetailViewModel model = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CustomerDetailViewModel.class);
        // Waits for the reloaded list in exact order before opening the popup, so the popup is
        // built from the new data.
        Ui.waitUntil(() -> model.basketList.getValue().stream().map(SortingBasketInfo::getName).collect(Collectors.toList())
                .equals(Arrays.asList(names)));
        activity.findViewById(R.id.sorting_spinner_basket).performClick();
        RecyclerView list = (RecyclerView) CustomerScreens.inPopup(activity, R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(Screens.text(list, i, R.id.popup_item_name));
        }
        return shown;
    }

    @Test
    public void cd7AddABasketType() {
        open(0);
        View dialog = basketDialog(null);
        type(dialog, R.id.dialog_basket_name, "Steel tray");
        type(dialog, R.id.dialog_basket_weight, "0.8");
        ((RadioButton) dialog.findViewById(R.id.radio_kg)).setChecked(true);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Popup rows join name and weight with two ideographic spaces, and the first row is the
        // not_basket entry.
        assertEquals(Arrays.asList(activity.getString(R.string.not_basket), "Blue crate\u3000\u30000.5kg",
                "Bamboo basket\u3000\u30001.2jin", "Steel tray\u3000\u30000.8kg"),
                baskets(activity.getString(R.string.not_basket), "Blue crate", "Bamboo basket", "Steel tray"));
        assertEquals(activity.getString(R.string.success_operate), Screens.toast());
    }

    @Test
    public void cd8EditABasketType() {
        open(0);
        View dialog = basketDialog("Bamboo basket");
        // The edit dialog opens filled from the stored basket, with radio_g checked.
        assertEquals("Bamboo basket", ((TextView) dialog.findViewById(R.id.dialog_basket_name)).getText().toString());
        assertEquals("1.2", ((TextView) dialog.findViewById(R.id.dialog_basket_weight)).getText().toString());
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_g)).isChecked());
        type(dialog, R.id.dialog_basket_name, "Big bamboo basket");
        type(dialog, R.id.dialog_basket_weight, "1.5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Big bamboo basket\u3000\u30001.5jin",
                baskets(activity.getString(R.string.not_basket), "Blue crate", "Big bamboo basket").get(2));
    }

    @Test
    public void cd9DeleteABasketType() {
        open(0);
        basketDialog("Blue crate").findViewById(R.id.btn_delete).performClick();
        // Deleting Blue crate leaves only the no-basket entry and Bamboo basket.
        assertEquals(Arrays.asList(activity.getString(R.string.not_basket), "Bamboo basket\u3000\u30001.2jin"),
                baskets(activity.getString(R.string.not_basket), "Bamboo basket"));
        assertEquals(activity.getString(R.string.delete) + activity.getString(R.string.success), Screens.toast());
    }

    private void keys(View keypad, String digits) {
        // Clears first so the digits replace the value shown.
        keypad.findViewById(R.id.btn_clear).performClick();
        for (char digit : digits.toCharArray()) {
            // Digit keys are found by resource name, keyboard_ plus the digit, so "5" clicks
            // keyboard_5.
            keypad.findViewById(activity.getResources().getIdentifier("keyboard_" + digit, "id", activity.getPackageName())).performClick();
        }
        keypad.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void cd10RecordSortedQuantitiesByScaleTapKeypadAndBatchAndPrintTheirLabels() throws IOException {
        // SO1-2 saved with no quantity is Lettuce reported out of stock.
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson", "[{\"sortingProdId\":\"SO1-2\"}]");
        Devices.connectPrinter();
        Devices.connectScale();
        open(0);
        String done = activity.getString(R.string.has_sorted) + ":";

        // One tap with 3.60 kg on the scale: Spinach (range 3.325-3.85 kg) is saved and its label printed
        weigh("0003.60", "3.60");
        cardView("Spinach", R.id.item_num_storing).performClick();
        Ui.waitUntil(() -> sorted("Spinach").equals(done + "3.60kg"));
        Ui.waitUntil(() -> labels() == 1);
        assertTrue(printed(), printed().contains("Golden Dragon Restau") && printed().contains("Spinach") && printed().contains("数量:3.60kg"));
        // A product not weighed is saved at its planned quantity
        cardView("Beef-steak", R.id.item_num_storing).performClick();
        Ui.waitUntil(() -> sorted("Beef-steak").equals(done + "8piece"));

        // The keypad starts from the scale; the range and zero are refused
        cardView("Pork-belly", R.id.btn_input).performClick();
        View keypad = Screens.dialog(activity, NumberKeyboardDialog.class);
        assertEquals("3.60", ((TextView) keypad.findViewById(R.id.keyboard_tv_num)).getText().toString());
        // Confirming the scale's 3.60 is below Pork-belly's range. 9 is above it, 0 is refused
        // with sorting_gt, and 5 is accepted.
        keypad.findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.sorting_min_range), Screens.toast());
        keys(keypad, "9");
        assertEquals(activity.getString(R.string.sorting_max_range), Screens.toast());
        keys(keypad, "0");
        assertEquals(activity.getString(R.string.sorting_gt), Screens.toast());
        keys(keypad, "5");
        Ui.waitUntil(() -> sorted("Pork-belly").equals(done + "5.00kg"));
        // Beef-steak and Pork-belly each printed a label, so the count goes from 1 to 3.
        Ui.waitUntil(() -> labels() == 3);
        // Lettuce was reported out of stock: no more input
        cardView("Lettuce", R.id.btn_input).performClick();
        assertTrue(Screens.toast().endsWith(activity.getString(R.string.shortage_sorting_end)));

        // Batch: nothing ticked, then Mineral-water ticked
        activity.findViewById(R.id.sorting_btn).performClick();
        assertEquals(activity.getString(R.string.choose_one_not_sorting), Screens.toast());
        // Tapping a card ticks it for the batch.
        Screens.row(products(), card("Mineral-water")).performClick();
        activity.findViewById(R.id.sorting_btn).performClick();
        // The confirm text contains the count, 1.
        assertEquals(activity.getString(R.string.all_total) + 1 + activity.getString(R.string.sorting_sure), Screens.confirm());
        Ui.waitUntil(() -> sorted("Mineral-water").equals(done + "24bottle"));
        // The batch save prints one more label, 4 in all.
        Ui.waitUntil(() -> labels() == 4);
        assertTrue(printed().contains("数量:24bottle"));
    }

    @Test
    public void cd11ReportShortagesFromTheOperationDialogAndTheMenu() {
        open(0);
        String done = activity.getString(R.string.has_sorted) + ":";
        // With nothing ticked, the menu's shortage entry only toasts.
        more(R.string.mark_shortage);
        assertEquals(activity.getString(R.string.choose_one_not_sorting), Screens.toast());

        // Part of the Spinach: nothing entered, beyond the range, then 2 of 3.5 kg
        cardView("Spinach", R.id.btn_operation).performClick();
        View dialog = Screens.dialog(activity, SortingOperationDialog.class);
        dialog.findViewById(R.id.btn_shortage_part).performClick();
        assertEquals(activity.getString(R.string.sorting_num_input), Screens.toast());
        type(dialog, R.id.dialog_et_num, "9");
        dialog.findViewById(R.id.btn_shortage_part).performClick();
        assertEquals(activity.getString(R.string.sorting_max_range), Screens.toast());
        type(dialog, R.id.dialog_et_num, "2");
        dialog.findViewById(R.id.btn_shortage_part).performClick();
        // A part shortage shows the entered amount without the has_sorted prefix, and shows the
        // part tip.
        Ui.waitUntil(() -> sorted("Spinach").equals("2kg"));
        assertEquals(View.VISIBLE, cardView("Spinach", R.id.item_tv_part_tip).getVisibility());

        // Lettuce wholly out of stock
        cardView("Lettuce", R.id.btn_operation).performClick();
        ((RadioButton) Screens.dialog(activity, SortingOperationDialog.class).findViewById(R.id.radio_all)).setChecked(true);
        // Checking radio_all marks the product at once; no confirm button is clicked.
        Ui.waitUntil(() -> sorted("Lettuce").equals(done + activity.getString(R.string.shortage)));

        // Pork-belly from the menu
        Screens.row(products(), card("Pork-belly")).performClick();
        more(R.string.mark_shortage);
        assertEquals(activity.getString(R.string.all_total) + 1 + activity.getString(R.string.shortage_sure), Screens.confirm());
        Ui.waitUntil(() -> sorted("Pork-belly").equals(done + activity.getString(R.string.shortage)));
    }

    @Test
    public void cd12ResetSortedProducts() {
        // Spinach and Pork-belly start sorted, so each reset can be seen.
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson",
                "[{\"sortingProdId\":\"SO1-1\",\"actualQuantity\":\"3.5\"},{\"sortingProdId\":\"SO1-3\",\"actualQuantity\":\"5\"}]");
        open(0);
        more(R.string.batch_reset);
        assertEquals(activity.getString(R.string.choose_one_sorting_product), Screens.toast());

        cardView("Spinach", R.id.btn_operation).performClick();
        Screens.dialog(activity, SortingOperationDialog.class).findViewById(R.id.btn_reset).performClick();
        // card >= 0 keeps the wait from passing while the card is missing during a reload, since
        // sorted also reads a missing card as "".
        Ui.waitUntil(() -> card("Spinach") >= 0 && sorted("Spinach").isEmpty());
        assertEquals(activity.getString(R.string.success_operate), Screens.toast());

        Screens.row(products(), card("Pork-belly")).performClick();
        more(R.string.batch_reset);
        assertEquals(activity.getString(R.string.all_total) + 1 + activity.getString(R.string.reset_sure), Screens.confirm());
        Ui.waitUntil(() -> card("Pork-belly") >= 0 && sorted("Pork-belly").isEmpty());
    }

    @Test
    public void cd13PrintProductLabelsWithCopiesAndInBatches() {
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson", "[{\"sortingProdId\":\"SO1-1\",\"actualQuantity\":\"3.5\"}]");
        open(0);
        cardView("Spinach", R.id.btn_operation).performClick();
        Screens.dialog(activity, SortingOperationDialog.class).findViewById(R.id.btn_print).performClick();
        // Without a printer, the dialog's print only toasts.
        assertEquals(activity.getString(R.string.printer_disconnect), Screens.toast());

        Devices.connectPrinter();
        cardView("Spinach", R.id.btn_operation).performClick();
        View dialog = Screens.dialog(activity, SortingOperationDialog.class);
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.tv_add).performClick();
        dialog.findViewById(R.id.btn_print).performClick();
        // Two taps on add give two labels, and the split on the quantity text finds 3.5kg in both.
        Ui.waitUntil(() -> labels() == 2);
        assertEquals(2, printed().split("数量:3.5kg").length - 1);

        activity.findViewById(R.id.sorting_btn_batch_print).performClick();
        assertEquals(activity.getString(R.string.choose_one), Screens.toast());
        // Products not sorted yet print their planned quantity
        Screens.row(products(), card("Beef-steak")).performClick();
        Screens.row(products(), card("Mineral-water")).performClick();
        activity.findViewById(R.id.sorting_btn_batch_print).performClick();
        // The two ticked products give two more labels, 4 in all, each with its planned quantity.
        assertEquals(activity.getString(R.string.all_total) + 2 + activity.getString(R.string.print_sure), Screens.confirm());
        Ui.waitUntil(() -> labels() == 4);
        assertTrue(printed(), printed().contains("\"Beef-steak\"") && printed().contains("数量:8piece") && printed().contains("数量:24bottle"));
    }

    private RecyclerView boxes() {
        return activity.findViewById(R.id.recycler_box);
    }

    /** Box mode on (the setting `sorting_open_box`), then the screen opened on Golden Dragon Restaurant. */
    private void openInBoxMode() {
        // Set before open so the screen starts in box mode.
        SharePreferenceUtils.putBoolean("sorting_open_box", true);
        open(0);
    }

    @Test
    public void cd14PackProductsIntoBoxes() throws InterruptedException {
        Devices.connectPrinter();
        openInBoxMode();
        String box1 = "1#" + activity.getString(R.string.box_num), box2 = "2#" + activity.getString(R.string.box_num);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sorting_add_box).getVisibility());
        assertEquals(box1, Screens.text(boxes(), 0, R.id.tv_box_name));
        // btn_box on a product with no box puts it into box 1#, which then holds 1 product.
        cardView("Spinach", R.id.btn_box).performClick();
        Ui.waitUntil(() -> box("Spinach").equals(box1));
        assertEquals(activity.getString(R.string.success_operate), Screens.toast());
        assertEquals("1", Screens.text(boxes(), 0, R.id.tv_box_num));

        // Adding a box makes box 2# the one the ticked products go into.
        activity.findViewById(R.id.sorting_add_box).performClick();
        assertEquals(box2, Screens.text(boxes(), 1, R.id.tv_box_name));
        more(R.string.mark_box);
        assertEquals(activity.getString(R.string.choose_one_box_product), Screens.toast());
        Screens.row(products(), card("Lettuce")).performClick();
        Screens.row(products(), card("Pork-belly")).performClick();
        more(R.string.mark_box);
        assertEquals(activity.getString(R.string.all_total) + 2 + activity.getString(R.string.box_sure), Screens.confirm());
        Ui.waitUntil(() -> box("Lettuce").equals(box2) && box("Pork-belly").equals(box2));
        assertEquals("2", Screens.text(boxes(), 1, R.id.tv_box_num));

        // Sorting in box mode saves without printing
        cardView("Beef-steak", R.id.item_num_storing).performClick();
        Ui.waitUntil(() -> !sorted("Beef-steak").isEmpty());
        // The absence of printing can't be waited for, so the test sleeps and then checks no label
        // was sent, although the printer is connected.
        Thread.sleep(300);
        assertEquals(0, labels());
    }

    @Test
    public void cd15TakeProductsOutOfABox() {
        // Three products start in box 1#A, so its count is 3.
        Screens.server("POST", "/w/sortingProd/enchase", "sortingProdIds", "SO1-1,SO1-2,SO1-3", "box", "1#A");
        openInBoxMode();
        assertEquals("3", Screens.text(boxes(), 0, R.id.tv_box_num));
        cardView("Spinach", R.id.btn_box).performClick();
        View dialog = Screens.dialog(activity, BoxOperationDialog.class);
        // The dialog shows the box name, the number of boxes (1) and the box's product count.
        assertEquals("1#A/" + activity.getString(R.string.all_num) + 1 + activity.getString(R.string.box_num),
                ((TextView) dialog.findViewById(R.id.dialog_box_name)).getText().toString());
        assertEquals(activity.getString(R.string.product_num) + 3, ((TextView) dialog.findViewById(R.id.dialog_box_num)).getText().toString());
        RecyclerView inBox = dialog.findViewById(R.id.dialog_recycler);
        assertEquals("Spinach", Screens.text(inBox, 0, R.id.box_item_name));
        Screens.row(inBox, 0).findViewById(R.id.box_item_del).performClick();
        // Removing Spinach from the box dialog drops the box's count to 2.
        Ui.waitUntil(() -> box("Spinach").isEmpty() && "2".equals(Screens.text(boxes(), 0, R.id.tv_box_num)));

        cardView("Lettuce", R.id.item_tv_basket).performClick();
        // Tapping Lettuce's box label also opens the box dialog. btn_del empties the whole box, so
        // Pork-belly leaves as well, and the box row falls back to 1# with 0.
        Screens.dialog(activity, BoxOperationDialog.class).findViewById(R.id.btn_del).performClick();
        Ui.waitUntil(() -> box("Lettuce").isEmpty() && box("Pork-belly").isEmpty());
        assertEquals("1#" + activity.getString(R.string.box_num), Screens.text(boxes(), 0, R.id.tv_box_name));
        assertEquals("0", Screens.text(boxes(), 0, R.id.tv_box_num));
    }

    /** A dialog open while the screen is rebuilt (turned) comes back with it, and its checks still answer. */
    @Test
    public void cd17DialogsComeBackWhenTheScreenIsRebuilt() {
        // One product in 1#A, so the rebuilt dialog must show product_num 1.
        Screens.server("POST", "/w/sortingProd/enchase", "sortingProdIds", "SO1-1", "box", "1#A");
        openInBoxMode();
        cardView("Spinach", R.id.btn_box).performClick();
        Screens.dialog(activity, BoxOperationDialog.class);
        // rebuild returns a new activity, so the field is replaced before the next lookup.
        activity = Screens.rebuild(activity);
        assertEquals(activity.getString(R.string.product_num) + 1,
                ((TextView) Screens.dialog(activity, BoxOperationDialog.class).findViewById(R.id.dialog_box_num)).getText().toString());

        basketDialog(null);
        activity = Screens.rebuild(activity);
        View form = Screens.dialog(activity, EditBasketDialog.class);
        form.findViewById(R.id.btn_confirm).performClick();
        // The rebuilt basket form still validates: an empty name toasts input_name.
        assertEquals(activity.getString(R.string.input_name), Screens.toast());

        cardView("Spinach", R.id.btn_input).performClick();
        Screens.dialog(activity, NumberKeyboardDialog.class);
        // With the keypad open, a second dialog is opened; only the operation dialog is checked
        // after the rebuild.
        cardView("Spinach", R.id.btn_operation).performClick();
        Screens.dialog(activity, SortingOperationDialog.class);
        activity = Screens.rebuild(activity);
        Screens.dialog(activity, SortingOperationDialog.class);
    }

    @Test
    public void cd16PrintBoxLabels() {
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson",
                "[{\"sortingProdId\":\"SO1-1\",\"actualQuantity\":\"3.5\"},{\"sortingProdId\":\"SO1-3\",\"actualQuantity\":\"5.2\"}]");
        // Spinach at 3.5 and Pork-belly at 5.2 go in 1#A, and the unsorted Beef-steak goes in 2#B,
        // so there are 2 boxes.
        Screens.server("POST", "/w/sortingProd/enchase", "sortingProdIds", "SO1-1,SO1-3", "box", "1#A");
        Screens.server("POST", "/w/sortingProd/enchase", "sortingProdIds", "SO1-4", "box", "2#B");
        openInBoxMode();
        cardView("Spinach", R.id.btn_box).performClick();
        Screens.dialog(activity, BoxOperationDialog.class).findViewById(R.id.btn_print).performClick();
        // Without a printer, box print only toasts.
        assertEquals(activity.getString(R.string.printer_disconnect), Screens.toast());

        Devices.connectPrinter();
        cardView("Spinach", R.id.btn_box).performClick();
        Screens.dialog(activity, BoxOperationDialog.class).findViewById(R.id.btn_print).performClick();
        Ui.waitUntil(() -> labels() == 1);
        String label = printed();
        String boxes = activity.getString(R.string.all_num) + 2 + activity.getString(R.string.box_num);
        // One label per box lists each product with its quantity, the box name with the total of 2
        // boxes, the customer in brackets and today's delivery date.
        assertTrue(label, label.contains("\"1#A/" + boxes + "\"") && label.contains(activity.getString(R.string.product_num) + 2)
                && label.contains("\"(Golden Dragon Restaurant)\"") && label.contains("\"Spinach\"") && label.contains("\"3.5kg\"")
                && label.contains("\"Pork-belly\"") && label.contains("\"5.2kg\"")
                && label.contains("\"" + activity.getString(R.string.delivery_date) + ":" + LocalDate.now() + "\""));
        // The short name "GoldenDragon" is drawn in two bands of five and seven letters
        assertTrue(label, label.contains("BITMAP 24,66,80,") && label.contains("BITMAP 24,226,80,"));

        cardView("Beef-steak", R.id.btn_box).performClick();
        Screens.dialog(activity, BoxOperationDialog.class).findViewById(R.id.btn_batch_print).performClick();
        // Batch print from 2#B prints both boxes, 2 more labels. Beef-steak, still unsorted, shows
        // 0piece.
        Ui.waitUntil(() -> labels() == 3);
        assertTrue(printed().contains("\"2#B/" + boxes + "\"") && printed().contains("\"Beef-steak\"") && printed().contains("\"0piece\""));
    }
}
