/*
 * Robolectric tests that drive the sort-by-product screen through the home screen and the
 * weighed-goods pick, then check the results in three places: the screen's views, the lines and
 * baskets the test server holds, and the bytes sent to the USB label printer. Each test starts
 * from a freshly reset server and a connected printer, and opens the home screen. Only the tests
 * that read weights connect the scale. The private helpers navigate, type on the keypad, read
 * server state and count labels, and the tests chain them.
 */
package com.lanvimex.sorting.ui.sorting_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.home.MainActivity;
import com.lanvimex.sorting.ui.sorting_weight.SortingWeightActivity;
import com.lanvimex.sorting.utils.AppUtils;
import com.lanvimex.sorting.widget.EditBasketDialog;
import com.lanvimex.sorting.widget.NumberKeyboardDialog;
import com.lanvimex.sorting.widget.SortingOperationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sorting by product (opened from the weighed-goods pick, and from the home shortage tile) against the tenant API
 * stand-in, with the serial scale and the USB label printer stand-ins. Seed: today's Spinach goes to Golden Dragon
 * (SO1-1, 3.5 kg, range 3.325-3.85), Riverside School (SO2-1, 10 kg, 9.5-11) and FreshMart (SO3-1, 2 kg, 1.9-2.2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class}, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SortingDetailActivityTest {
    // Keypad button ids in digit order, so that a digit's value is its index: '7' - '0' = 7 picks
    // R.id.keyboard_7.
    private static final int[] DIGITS = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
            R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9};
    // The home screen opened in setUp. Tests reopen sorting from it, and pause and resume it so
    // that its tiles reload their counts.
    private ActivityController<MainActivity> home;

    // The server is reset first, so each test sees the seed data and none of an earlier test's
    // saves. The printer is connected before home opens, and the scale is left unconnected.
    @Before
    public void setUp() throws Exception {
        Server.reset();
        Devices.setUp();
        Devices.connectPrinter();
        home = Screens.home();
    }

    // Screens are closed before the devices are torn down, so no open activity is left holding the
    // printer or the scale.
    @After
    public void tearDown() {
        Screens.closeAll();
        Devices.tearDown();
    }

    /** Home, the weighed-goods tile, then Spinach only or all Vegetables (Spinach, Lettuce, Carrot), to sorting. */
    private SortingDetailActivity sorting(boolean allVegetables) {
        // Every call starts from the same home instance, so a second call in one test opens a new
        // sorting screen on top of the first.
        Screens.click(home.get(), R.id.main_ll_weight_sorting);
        SortingWeightActivity pick = Screens.next(SortingWeightActivity.class).get();
        // The pick screen's title gains a parenthesised count only once its list has loaded.
        // Clicking before then would find no rows.
        Ui.waitUntil(() -> Screens.text(pick, R.id.tv_title).contains("("));
        if (allVegetables) {
            Screens.click(pick, R.id.sorting_all_check);
        } else {
            // Row 0 of the outer list holds a nested list, and its first row is Spinach. Clicking
            // it ticks Spinach alone.
            Screens.row(Screens.row(pick.findViewById(R.id.recyclerView), 0).findViewById(R.id.recycler_fixed), 0).performClick();
        }
        Screens.click(pick, R.id.btn_sorting);
        SortingDetailActivity screen = Screens.next(SortingDetailActivity.class).get();
        // Returns only once the customer cards have loaded, so callers can read card 0 straight
        // away.
        Ui.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        return screen;
    }

    /** The customer card at position. */
    private static View card(SortingDetailActivity screen, int position) {
        return Screens.row(screen.findViewById(R.id.recyclerView), position);
    }

    // Keys must be digits or '.'. Any other character would index outside DIGITS. For example,
    // "3.6" clicks keyboard_3, keyboard_dot and keyboard_6.
    private static void type(View keypad, String keys) {
        for (char key : keys.toCharArray()) {
            keypad.findViewById(key == '.' ? R.id.keyboard_dot : DIGITS[key - '0']).performClick();
        }
    }

    /** The sorting line the server holds, by id: the n-th line of a sell order, e.g. "SO2-1". */
    private static JsonObject line(String id) {
        // Reads the server's whole product list on each call and scans it in order, returning the
        // first line whose sortingProdId matches.
        for (JsonElement product : Screens.server("POST", "/w/sortingProd/infoByProductToApp").getAsJsonArray()) {
            for (JsonElement line : product.getAsJsonObject().getAsJsonArray("products")) {
                if (id.equals(line.getAsJsonObject().get("sortingProdId").getAsString())) {
                    return line.getAsJsonObject();
                }
            }
        }
        // An id the server does not hold fails the test, rather than returning null.
        throw new AssertionError("no line " + id);
    }

    /** A line's state on the server: "status completedQuantity" (status 0 not sorted, 1 finished, 2 partly). */
    private static String completed(String id) {
        // For example, a line finished at 9.80 reads "1 9.80", and a shortage reads "1 0".
        JsonObject line = line(id);
        return line.get("statusId").getAsInt() + " " + line.get("completedQuantity").getAsString();
    }

    /** How many printed labels name the customer. */
    private static int labels(String customer) {
        // Splitting with limit -1 keeps trailing empty pieces, so n quoted occurrences give n + 1
        // pieces. Text that names the customer twice splits into 3 pieces, giving 2.
        return printed().split("\"" + customer + "\"", -1).length - 1;
    }

    private static String printed() {
        // Decodes everything the printer has received so far as GBK. Label counts therefore
        // accumulate across a test.
        return new String(Devices.usbPrinted(), Charset.forName("GBK"));
    }

    /** The names on the customer cards, in order. */
    private static List<String> customers(SortingDetailActivity screen) {
        RecyclerView cards = screen.findViewById(R.id.recyclerView);
        // Reads the card at each adapter position, so the list follows the adapter's current sort
        // order.
        return IntStream.range(0, cards.getAdapter().getItemCount()).mapToObj(i -> Screens.text(card(screen, i), R.id.item_tv_name))
                .collect(Collectors.toList());
    }

    /** Another sorter saves a line (quantity 0: shortage) on the server. */
    private static void sortedElsewhere(String id, String quantity) {
        // Posts straight to the server, so the open screen learns of the change only after a
        // refresh.
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson", "[{\"sortingProdId\":\"" + id
                + "\",\"actualQuantity\":\"" + quantity + "\"}]");
    }

    // Calls the SwipeRefreshLayout's listener directly, which stands for a swipe without a touch
    // gesture. It relies on the library's private field name "mListener".
    private static void pullToRefresh(SortingDetailActivity screen) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(screen.findViewById(R.id.swipe_refresh), "mListener")).onRefresh();
    }

    private static void waitForProgress(SortingDetailActivity screen, String progress, String products) {
        // Both texts must match at the same moment. For example, "2/8" with "3" means 2 of 8 lines
        // finished across 3 products.
        Ui.waitUntil(() -> progress.equals(Screens.text(screen, R.id.sorting_detail_tv_num))
                && products.equals(Screens.text(screen, R.id.sorting_detail_tv_total)));
    }

    /** The basket types the server holds: "name weight weightTypeText", in order. */
    private static List<String> baskets() {
        // Keeps the server's order, so index 0 is the first basket type.
        List<String> baskets = new ArrayList<>();
        for (JsonElement basket : Screens.server("GET", "/w/sortingBasket/list").getAsJsonArray()) {
            JsonObject fields = basket.getAsJsonObject();
            baskets.add(fields.get("name").getAsString() + " " + fields.get("weight").getAsString() + " " + fields.get("weightTypeText").getAsString());
        }
        return baskets;
    }

    @Test
    public void sd1ListsProductsAndTheirCustomersPicksAProductAndRefreshes() {
        SortingDetailActivity screen = sorting(true);
        // No scale is connected in this test, so opening the screen warns that the steelyard is
        // not connected.
        assertEquals(screen.getString(R.string.steelyard_not_connect), Screens.toast());
        waitForProgress(screen, "0/8", "3");
        RecyclerView products = screen.findViewById(R.id.recycler_left);
        View spinach = Screens.row(products, 0);
        // Spinach has 3 lines, and its planned total is 3.5 + 10 + 2 = 15.5.
        assertEquals("Spinach 0/3 0/15.5", Screens.text(spinach, R.id.tv_name) + " " + Screens.text(spinach, R.id.item_tv_progress) + " "
                + Screens.text(spinach, R.id.item_tv_num));
        assertEquals(Arrays.asList("Golden Dragon Restaurant", "Riverside School", "FreshMart Supermarket"), customers(screen));
        assertEquals("3.5kg", Screens.text(card(screen, 0), R.id.item_tv_planned_quantity));
        assertEquals(screen.getString(R.string.range) + ":3.325—3.85kg", Screens.text(card(screen, 0), R.id.item_tv_range));

        Screens.row(products, 1).performClick();
        // Clicking another product replaces the customer cards with that product's customers.
        assertEquals(Arrays.asList("Golden Dragon Restaurant", "Noodle House"), customers(screen));
        // Each line keeps its own planned unit, so this product's second card shows jin.
        assertEquals("4jin", Screens.text(card(screen, 1), R.id.item_tv_planned_quantity));

        // Another sorter finishes Lettuce: a refresh counts it and moves it last
        sortedElsewhere("SO1-2", "2");
        // Both Lettuce lines are now finished, which is why the progress goes from 0/8 to 2/8.
        sortedElsewhere("SO4-1", "4");
        pullToRefresh(screen);
        waitForProgress(screen, "2/8", "3");
        // Once Lettuce is finished it drops from second to last, and Carrot moves up.
        assertEquals("Carrot", Screens.text(Screens.row(products, 1), R.id.tv_name));
        assertEquals("Lettuce 2/2", Screens.text(Screens.row(products, 2), R.id.tv_name) + " " + Screens.text(Screens.row(products, 2), R.id.item_tv_progress));
    }

    @Test
    public void sd2FiltersByNameStatusRangeAndSubCategory() {
        // Seeds one line of each state before the screen opens: SO1-1 finished at its planned 3.5,
        // SO3-2 a shortage, and SO2-2 partly sorted at 2 because sortingComplete is false.
        sortedElsewhere("SO1-1", "3.5");
        sortedElsewhere("SO3-2", "0");
        Screens.server("POST", "/w/sortingData/save?sortingProdId=SO2-2&actualQuantity=2&sortingComplete=false&sortingWay=1");
        SortingDetailActivity screen = sorting(true);
        waitForProgress(screen, "2/8", "3");
        // {radio, finished lines, lines, products}: unfinished, shortage, partly sorted, finished
        int[][] statuses = {{R.id.radio_1, 0, 5, 3}, {R.id.radio_2, 1, 1, 1}, {R.id.radio_3, 0, 1, 1}, {R.id.radio_4, 2, 2, 2}};
        for (int[] status : statuses) {
            Screens.click(screen, status[0]);
            // Each radio reloads the list with its filter, and the loop waits for each result
            // before clicking the next radio.
            waitForProgress(screen, status[1] + "/" + status[2], String.valueOf(status[3]));
        }
        // Going back to radio_0 restores the unfiltered totals, which proves the status filters do
        // not stack.
        Screens.click(screen, R.id.radio_0);
        waitForProgress(screen, "2/8", "3");
        // Out of range: Carrot, short for FreshMart (0 of 5 kg) and partly sorted for Riverside (2 of 8 kg)
        Screens.click(screen, R.id.sorting_detail_range);
        waitForProgress(screen, "1/2", "1");
        // A second click on the range toggle turns it off again.
        Screens.click(screen, R.id.sorting_detail_range);
        waitForProgress(screen, "2/8", "3");

        ((EditText) screen.findViewById(R.id.tv_name)).setText("Cabbage");
        Screens.click(screen, R.id.btn_search);
        // With no match, progress shows a bare "0" rather than "0/0", and the empty view appears.
        waitForProgress(screen, "0", "0");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        ((EditText) screen.findViewById(R.id.tv_name)).setText("Let");
        Screens.click(screen, R.id.btn_search);
        // "Let" matches Lettuce by a part of its name: 1 product with 2 lines.
        waitForProgress(screen, "0/2", "1");
        // Closing the search restores the full list without another click on search.
        Screens.click(screen, R.id.img_close);
        waitForProgress(screen, "2/8", "3");

        Screens.click(screen, R.id.sorting_detail_category);
        // Row 1 of the category popup is the root-vegetable sub-category. Only Carrot falls in it,
        // with 1 of its 3 lines finished.
        Screens.popupRow(1);
        assertEquals("Root vegetables", Screens.text(screen, R.id.sorting_detail_category));
        waitForProgress(screen, "1/3", "1");
        assertEquals("Carrot", Screens.text(Screens.row(screen.findViewById(R.id.recycler_left), 0), R.id.tv_name));
    }

    @Test
    public void sd3OrdersTheCustomerCardsWithSortedOnesLast() {
        SortingDetailActivity screen = sorting(false);
        // With nothing saved in preferences, the screen sorts cards by customer code.
        assertEquals(screen.getString(R.string.customer_code_sort), Screens.text(screen, R.id.sorting_detail_sort));
        // The scale is not connected here, yet tapping the quantity area still records the first
        // card.
        card(screen, 0).findViewById(R.id.item_ll_num).performClick();
        Ui.waitUntil(() -> "1/3".equals(Screens.text(screen, R.id.sorting_detail_tv_num)));
        // Under code sort the finished card keeps its place.
        assertEquals("Golden Dragon Restaurant", Screens.text(card(screen, 0), R.id.item_tv_name));

        Screens.click(screen, R.id.sorting_detail_sort);
        Screens.popupRow(1);
        assertEquals(screen.getString(R.string.basket_num_sort), Screens.text(screen, R.id.sorting_detail_sort));
        // Under basket sort the finished card moves last.
        assertEquals(Arrays.asList("Riverside School", "FreshMart Supermarket", "Golden Dragon Restaurant"), customers(screen));
        // The chosen sort is saved in preferences under "sorting_sort_type" as 1.
        assertEquals(1, SharePreferenceUtils.getInt("sorting_sort_type", 0));
        // A new sorting screen reads that preference back and opens with basket sort.
        SortingDetailActivity again = sorting(false);
        assertEquals(again.getString(R.string.basket_num_sort), Screens.text(again, R.id.sorting_detail_sort));
        assertEquals("Golden Dragon Restaurant", customers(again).get(2));
    }

    @Test
    public void sd4ShowsTheScaleReadingInTheChosenUnit() throws Exception {
        Devices.connectScale();
        SortingDetailActivity screen = sorting(false);
        // The index into units matches the unit popup's row index: row 0 selects units[0], and row
        // 3 selects units[3].
        String[] units = AppUtils.getWeightUnit(screen);
        // A serial frame from the scale with a reading of 12.50 kg. The screen shows it with the
        // "read" prefix, since no basket is chosen.
        Devices.feedSerial("ST,GS,+0012.50kg\r\n");
        String read = screen.getString(R.string.read) + "：";
        Ui.waitUntil(() -> (read + "12.50" + units[1]).equals(Screens.text(screen, R.id.steelyard_value)));
        Screens.click(screen, R.id.sorting_detail_ll_unit);
        Screens.popupRow(0);
        assertEquals(units[0], Screens.text(screen, R.id.sorting_detail_tv_unit));
        // Switching unit converts the same reading: 12.50 kg is shown as 25.00 in units[0].
        assertEquals(read + "25.00" + units[0], Screens.text(screen, R.id.steelyard_value));
        Screens.click(screen, R.id.sorting_detail_ll_unit);
        Screens.popupRow(3);
        assertEquals(read + "27.56" + units[3], Screens.text(screen, R.id.steelyard_value));
        // Not saved: the next screen shows the unit of the settings (kg)
        assertEquals(units[1], Screens.text(sorting(false), R.id.sorting_detail_tv_unit));
    }

    // The keypad opens prefilled with the current reading, converted to the unit of the product
    // whose cards are shown.
    @Test
    public void sd4bPrefillsTheKeypadInEachProductsSortingUnit() throws Exception {
        Devices.connectScale();
        SortingDetailActivity screen = sorting(true);
        Devices.feedSerial("ST,GS,+0002.50kg\r\n");
        Ui.waitUntil(() -> Screens.text(screen, R.id.steelyard_value).contains("2.50"));
        card(screen, 0).findViewById(R.id.btn_input).performClick();
        assertEquals("2.50", Screens.text(Screens.dialog(screen, NumberKeyboardDialog.class), R.id.keyboard_tv_num));
        // The first keypad is dismissed, and the looper is given time to finish closing it, so the
        // next lookup finds the new dialog.
        ShadowDialog.getLatestDialog().dismiss();
        Ui.idleFor(10);
        // Lettuce is sorted in jin: the same 2.5 kg is 5 jin
        Screens.row(screen.findViewById(R.id.recycler_left), 1).performClick();
        card(screen, 0).findViewById(R.id.btn_input).performClick();
        assertEquals("5.00", Screens.text(Screens.dialog(screen, NumberKeyboardDialog.class), R.id.keyboard_tv_num));
    }

    @Test
    public void sd5TakesTheBasketsTareOffTheReading() throws Exception {
        Devices.connectScale();
        SortingDetailActivity screen = sorting(false);
        Devices.feedSerial("ST,GS,+0012.50kg\r\n");
        String kg = AppUtils.getWeightUnit(screen)[1], net = screen.getString(R.string.net_weight) + "：";
        Ui.waitUntil(() -> Screens.text(screen, R.id.steelyard_value).contains("12.50"));
        // Basket popup row 2 is the second server basket type. Row n maps to the server's basket n
        // - 1.
        Screens.basketRow(screen, 2).findViewById(R.id.popup_item_name).performClick();
        // Bamboo basket: 1.2 jin = 0.60 kg a basket
        assertEquals("Bamboo basket　1.2jin", Screens.text(screen, R.id.sorting_spinner_basket));
        assertEquals("0.60kg", Screens.text(screen, R.id.sorting_basket_tv));
        // With one basket chosen, the label becomes "net weight": 12.50 - 0.60 = 11.90.
        assertEquals(net + "11.90" + kg, Screens.text(screen, R.id.steelyard_value));
        Screens.click(screen, R.id.tv_add);
        assertEquals("1.20kg", Screens.text(screen, R.id.sorting_basket_tv));
        // Two baskets make 1.20 kg of tare: 12.50 - 1.20 = 11.30.
        assertEquals(net + "11.30" + kg, Screens.text(screen, R.id.steelyard_value));
        for (int i = 0; i < 4; i++) {
            // Four more clicks try to reach 6 baskets. The count stops at 5, and the last click
            // warns about the maximum.
            Screens.click(screen, R.id.tv_add);
        }
        assertEquals("5", Screens.text(screen, R.id.tv_num));
        assertEquals(screen.getString(R.string.max_5), Screens.toast());
        for (int i = 0; i < 6; i++) {
            // Six clicks from 5 reach 0 after five. The sixth is refused with the minimum warning,
            // the basket row hides, and the display goes back to the gross "read" value.
            Screens.click(screen, R.id.tv_subtract);
        }
        assertEquals(screen.getString(R.string.min_0), Screens.toast());
        assertEquals(View.GONE, screen.findViewById(R.id.sorting_ll_basket).getVisibility());
        assertEquals(screen.getString(R.string.read) + "：12.50" + kg, Screens.text(screen, R.id.steelyard_value));
    }

    @Test
    public void sd6AddsABasketType() {
        SortingDetailActivity screen = sorting(false);
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_name).performClick();
        // The add button sits in the basket popup itself, not in a basket row.
        Screens.basketPopup(screen).getContentView().findViewById(R.id.popup_add).performClick();
        View form = Screens.dialog(screen, EditBasketDialog.class);
        assertEquals(screen.getString(R.string.basket_add), Screens.text(form, R.id.dialog_title));
        // Validation runs in order, and each failure leaves the form open: name empty, weight
        // empty, then weight 0, which gets the same message as an empty weight.
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals(screen.getString(R.string.input_name), Screens.toast());
        ((EditText) form.findViewById(R.id.dialog_basket_name)).setText("Steel tray");
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals(screen.getString(R.string.input_weight), Screens.toast());
        ((EditText) form.findViewById(R.id.dialog_basket_weight)).setText("0");
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals(screen.getString(R.string.input_weight), Screens.toast());
        ((EditText) form.findViewById(R.id.dialog_basket_weight)).setText("0.8");
        form.findViewById(R.id.radio_kg).performClick();
        form.findViewById(R.id.btn_confirm).performClick();
        // After a save the spinner falls back to "no basket" and does not select the new type.
        Ui.waitUntil(() -> screen.getString(R.string.not_basket).equals(Screens.text(screen, R.id.sorting_spinner_basket)));
        assertEquals(screen.getString(R.string.success_operate), Screens.toast());
        assertEquals(Arrays.asList("Blue crate 0.5 kg", "Bamboo basket 1.2 jin", "Steel tray 0.8 kg"), baskets());
        // The new type is the third on the server, so it appears at popup row 3.
        Screens.basketRow(screen, 3).findViewById(R.id.popup_item_name).performClick();
        assertEquals("Steel tray　0.8kg", Screens.text(screen, R.id.sorting_spinner_basket));
    }

    @Test
    public void sd7EditsABasketType() {
        SortingDetailActivity screen = sorting(false);
        // Opening a row's update button fills the form with that basket type, and checks the radio
        // for its saved unit.
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_update).performClick();
        View form = Screens.dialog(screen, EditBasketDialog.class);
        assertEquals(screen.getString(R.string.basket_edit), Screens.text(form, R.id.dialog_title));
        assertEquals("Blue crate 0.5", Screens.text(form, R.id.dialog_basket_name) + " " + Screens.text(form, R.id.dialog_basket_weight));
        assertTrue(((RadioButton) form.findViewById(R.id.radio_kg)).isChecked());
        ((EditText) form.findViewById(R.id.dialog_basket_weight)).setText("1.4");
        form.findViewById(R.id.radio_g).performClick();
        // With radio_g checked, the server stores the weight as jin: 1.4 becomes "1.4 jin".
        form.findViewById(R.id.btn_confirm).performClick();
        Ui.waitUntil(() -> baskets().get(0).equals("Blue crate 1.4 jin"));
        Ui.waitUntil(() -> screen.getString(R.string.success_operate).equals(Screens.toast()));
    }

    @Test
    public void sd8DeletesABasketType() {
        SortingDetailActivity screen = sorting(false);
        Screens.basketRow(screen, 2).findViewById(R.id.popup_item_update).performClick();
        // Deleting the second type (the bamboo basket) leaves only the first on the server.
        Screens.dialog(screen, EditBasketDialog.class).findViewById(R.id.btn_delete).performClick();
        Ui.waitUntil(() -> (screen.getString(R.string.delete) + screen.getString(R.string.success)).equals(Screens.toast()));
        assertEquals(Collections.singletonList("Blue crate 0.5 kg"), baskets());
    }

    @Test
    public void sd9RecordsTheNetWeightByQuickTapKeypadAndBatch() throws Exception {
        Devices.connectScale();
        // Both unit preferences set to 0 put the scale reading and the display in units[0], which
        // this test's comment calls jin.
        SharePreferenceUtils.putInt("steelyard_unit_type", 0);
        SharePreferenceUtils.putInt("steelyard_unit_show", 0);
        SortingDetailActivity screen = sorting(false);
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_name).performClick();
        // The scale weighs in jin: 20.60 jin = 10.30 kg, less the Blue crate's 0.50 kg = 9.80 kg, shown as 19.60 jin
        Devices.feedSerial("ST,GS,+0020.60kg\r\n");
        String shown = screen.getString(R.string.net_weight) + "：19.60" + AppUtils.getWeightUnit(screen)[0];
        Ui.waitUntil(() -> shown.equals(Screens.text(screen, R.id.steelyard_value)));

        card(screen, 0).findViewById(R.id.item_ll_num).performClick();
        // The first card's range is 3.325 to 3.85 kg, so a net 9.80 kg is refused as over the
        // range and nothing is saved.
        assertEquals(screen.getString(R.string.sorting_max_range), Screens.toast());
        // The second card's range is 9.5 to 11 kg, so 9.80 fits. It is saved as finished, and one
        // label is printed.
        card(screen, 1).findViewById(R.id.item_ll_num).performClick();
        Ui.waitUntil(() -> "1/3".equals(Screens.text(screen, R.id.sorting_detail_tv_num)));
        assertEquals(screen.getString(R.string.has_sorted) + ":9.80kg", Screens.text(card(screen, 1), R.id.item_tv_status));
        assertEquals("1 9.80", completed("SO2-1"));
        Ui.waitUntil(() -> printed().contains("\"Riverside School\""));
        assertTrue(printed().contains("\"Spinach\"") && printed().contains(":9.80kg\""));
        // Tapping it again tells who sorted it
        card(screen, 1).findViewById(R.id.item_ll_num).performClick();
        // A finished card is not recorded again. The confirmation starts with the sorter's name
        // and says it has been sorted.
        String sorted = Screens.confirm();
        assertTrue(sorted, sorted.startsWith("Li Ming在") && sorted.contains(screen.getString(R.string.has_sorted)));

        // Keypad: nothing, or less than the range, is refused; 3.6 is recorded, then 0.2 appended
        card(screen, 0).findViewById(R.id.btn_input).performClick();
        View keypad = Screens.dialog(screen, NumberKeyboardDialog.class);
        // The keypad is prefilled with the net reading in kg, the first product's sorting unit.
        assertEquals("9.80", Screens.text(keypad, R.id.keyboard_tv_num));
        keypad.findViewById(R.id.btn_clear).performClick();
        keypad.findViewById(R.id.btn_confirm).performClick();
        // An empty entry is refused with sorting_gt. An entry of 1 is under 3.325, so it is
        // refused as below the range.
        assertEquals(screen.getString(R.string.sorting_gt), Screens.toast());
        type(keypad, "1");
        keypad.findViewById(R.id.btn_confirm).performClick();
        assertEquals(screen.getString(R.string.sorting_min_range), Screens.toast());
        keypad.findViewById(R.id.btn_clear).performClick();
        type(keypad, "3.6");
        keypad.findViewById(R.id.btn_confirm).performClick();
        Ui.waitUntil(() -> "2/3".equals(Screens.text(screen, R.id.sorting_detail_tv_num)));
        card(screen, 0).findViewById(R.id.btn_input).performClick();
        keypad = Screens.dialog(screen, NumberKeyboardDialog.class);
        keypad.findViewById(R.id.btn_clear).performClick();
        type(keypad, "0.2");
        // On a finished line, the keyboard_00 button adds 0.2 to the 3.6 already saved, giving
        // 3.80. It prints a label marked as an appended quantity.
        keypad.findViewById(R.id.keyboard_00).performClick();
        Ui.waitUntil(() -> completed("SO1-1").equals("1 3.80"));
        Ui.waitUntil(() -> printed().contains(":0.20kg(追加)\""));

        // Batch: FreshMart gets its planned 2 kg; then none is left to sort
        card(screen, 2).performClick();
        Screens.click(screen, R.id.sorting_btn);
        // The confirmation counts the ticked cards that are not yet sorted: here, 1.
        assertEquals(screen.getString(R.string.all_total) + 1 + screen.getString(R.string.sorting_sure), Screens.confirm());
        Ui.waitUntil(() -> "3/3".equals(Screens.text(screen, R.id.sorting_detail_tv_num)));
        assertEquals("1 2", completed("SO3-1"));
        Screens.click(screen, R.id.sorting_btn);
        // Once all three cards are finished, the batch finds no unsorted card.
        assertEquals(screen.getString(R.string.choose_one_not_sorting), Screens.toast());
        home.pause().resume();
        // Resuming home reloads its tile, which now counts 3 finished lines.
        Ui.waitUntil(() -> Screens.text(home.get(), R.id.main_weight_sorting_tv).contains("3/12"));
    }

    @Test
    public void sd10ReportsShortagesThatTheHomeShortageTileLists() {
        SortingDetailActivity screen = sorting(false);
        card(screen, 0).findViewById(R.id.btn_operation).performClick();
        View operation = Screens.dialog(screen, SortingOperationDialog.class);
        assertEquals("Golden Dragon Restaurant", Screens.text(operation, R.id.dialog_title));
        // The partial-shortage button refuses an empty quantity.
        operation.findViewById(R.id.btn_shortage_part).performClick();
        assertEquals(screen.getString(R.string.sorting_num_input), Screens.toast());
        ((EditText) operation.findViewById(R.id.dialog_et_num)).setText("20");
        // 20 exceeds the line's range, so finishing the line as a shortage is refused as well.
        operation.findViewById(R.id.btn_shortage_finish).performClick();
        assertEquals(screen.getString(R.string.sorting_max_range), Screens.toast());
        // Only 2 of the 3.5 kg are there, more may come: partly sorted
        ((EditText) operation.findViewById(R.id.dialog_et_num)).setText("2");
        operation.findViewById(R.id.btn_shortage_part).performClick();
        // The partial button saves status 2 (partly sorted) with 2 completed. The card then shows
        // the quantity alone, without the "has sorted" prefix.
        Ui.waitUntil(() -> "2 2".equals(completed("SO1-1")));
        Ui.waitUntil(() -> "2kg".equals(Screens.text(card(screen, 0), R.id.item_tv_status)));
        // Nothing for FreshMart
        card(screen, 2).findViewById(R.id.btn_operation).performClick();
        // The radio_all option records a full shortage, which the server holds as finished with 0.
        Screens.dialog(screen, SortingOperationDialog.class).findViewById(R.id.radio_all).performClick();
        Ui.waitUntil(() -> "1 0".equals(completed("SO3-1")));
        Ui.waitUntil(() -> (screen.getString(R.string.has_sorted) + "：" + screen.getString(R.string.shortage))
                .equals(Screens.text(card(screen, 2), R.id.item_tv_status)));
        Screens.click(screen, R.id.sorting_btn_shortage);
        // No card is ticked, so the batch shortage is refused.
        assertEquals(screen.getString(R.string.choose_one_not_sorting), Screens.toast());
        card(screen, 1).performClick();
        Screens.click(screen, R.id.sorting_btn_shortage);
        assertEquals(screen.getString(R.string.all_total) + 1 + screen.getString(R.string.shortage_sure), Screens.confirm());
        Ui.waitUntil(() -> "1 0".equals(completed("SO2-1")));

        // Resuming home reloads the shortage tile.
        home.pause().resume();
        Ui.waitUntil(() -> Screens.text(home.get(), R.id.main_shortage_sorting_tv).contains("2/2"));
        // A shortage saved by another sorter on a different product, which shows up only in the
        // refresh at the end.
        sortedElsewhere("SO1-2", "0");
        Screens.click(home.get(), R.id.main_ll_shortage_sorting);
        SortingDetailActivity shortages = Screens.next(SortingDetailActivity.class).get();
        Ui.waitUntil(() -> customers(shortages).equals(Arrays.asList("Riverside School", "FreshMart Supermarket")));
        // The shortage screen hides the filter group and has no sub-categories to offer.
        assertEquals(View.GONE, shortages.findViewById(R.id.sorting_detail_group).getVisibility());
        Screens.click(shortages, R.id.sorting_detail_category);
        assertEquals(shortages.getString(R.string.not_data), Screens.toast());
        card(shortages, 0).findViewById(R.id.btn_input).performClick();
        // The keypad is refused on the shortage screen, with a message naming the product.
        assertEquals("Spinach" + shortages.getString(R.string.shortage_sorting_end), Screens.toast());
        // Riverside's Spinach is reset; a refresh still lists every product short, not Spinach alone
        card(shortages, 0).findViewById(R.id.btn_operation).performClick();
        Screens.dialog(shortages, SortingOperationDialog.class).findViewById(R.id.btn_reset).performClick();
        // Reset returns the line to status 0 with 0 completed.
        Ui.waitUntil(() -> "0 0".equals(completed("SO2-1")));
        pullToRefresh(shortages);
        // After the refresh, two short lines on two products are listed.
        waitForProgress(shortages, "2/2", "2");
    }

    @Test
    public void sd11ResetsSortedCustomers() {
        SortingDetailActivity screen = sorting(false);
        card(screen, 0).performClick();
        card(screen, 1).performClick();
        Screens.click(screen, R.id.sorting_btn);
        // The list reloads after the batch, so no card stays ticked. The batch reset then has
        // nothing to act on.
        Screens.confirm();
        Ui.waitUntil(() -> "2/3".equals(Screens.text(screen, R.id.sorting_detail_tv_num)));
        Screens.click(screen, R.id.sorting_btn_batch_reset);
        assertEquals(screen.getString(R.string.choose_one_customer), Screens.toast());

        card(screen, 0).findViewById(R.id.btn_operation).performClick();
        // The operation dialog resets just its own card, without a confirmation.
        Screens.dialog(screen, SortingOperationDialog.class).findViewById(R.id.btn_reset).performClick();
        Ui.waitUntil(() -> "1/3".equals(Screens.text(screen, R.id.sorting_detail_tv_num)));
        assertEquals("0 0", completed("SO1-1"));
        card(screen, 1).performClick();
        Screens.click(screen, R.id.sorting_btn_batch_reset);
        // The batch reset confirmation counts the 1 ticked card.
        assertEquals(screen.getString(R.string.all_total) + 1 + screen.getString(R.string.reset_sure), Screens.confirm());
        Ui.waitUntil(() -> "0/3".equals(Screens.text(screen, R.id.sorting_detail_tv_num)));
        assertEquals("0 0", completed("SO2-1"));
        assertEquals(screen.getString(R.string.success_operate), Screens.toast());
    }

    @Test
    public void sd12PrintsLabelsOnSaveOnDemandAndWithTheServersTemplate() {
        // The server's setting for its label templates, turned on (the seed has it off), as home stores it
        SharePreferenceUtils.putBoolean("sorting_pc_printed", true);
        SortingDetailActivity screen = sorting(false);
        Screens.click(screen, R.id.sorting_btn_batch_print);
        // Batch print needs at least one ticked card.
        assertEquals(screen.getString(R.string.choose_one), Screens.toast());
        card(screen, 0).performClick();
        card(screen, 1).performClick();
        Screens.click(screen, R.id.sorting_btn);
        Screens.confirm();
        // Saving prints one label for each saved card.
        Ui.waitUntil(() -> labels("Riverside School") == 1 && labels("Golden Dragon Restaurant") == 1);
        Ui.waitUntil(() -> "2/3".equals(Screens.text(screen, R.id.sorting_detail_tv_num))); // the list reloaded, nothing ticked
        // Golden Dragon's customer group has a template on the server (its field titles); Riverside gets the app's label
        assertTrue(printed().contains("\"Quantity:3.5kg\""));
        assertTrue(printed().contains(":10kg\""));
        card(screen, 1).findViewById(R.id.btn_operation).performClick();
        View operation = Screens.dialog(screen, SortingOperationDialog.class);
        operation.findViewById(R.id.tv_add).performClick();
        operation.findViewById(R.id.tv_add).performClick();
        // Each tv_add raises the copy count before printing, and this print brings the second
        // card's labels to 3.
        operation.findViewById(R.id.btn_print).performClick();
        Ui.waitUntil(() -> labels("Riverside School") == 3);
        card(screen, 0).performClick();
        Screens.click(screen, R.id.sorting_btn_batch_print);
        assertEquals(screen.getString(R.string.all_total) + 1 + screen.getString(R.string.print_sure), Screens.confirm());
        // Batch print reprints a card that is already sorted, after the print_sure confirmation.
        Ui.waitUntil(() -> labels("Golden Dragon Restaurant") == 2);

        Devices.unplugPrinter();
        card(screen, 1).findViewById(R.id.btn_operation).performClick();
        Screens.dialog(screen, SortingOperationDialog.class).findViewById(R.id.btn_print).performClick();
        // With the printer unplugged, printing only shows a toast, and the test checks no label
        // count afterwards.
        assertEquals(screen.getString(R.string.printer_disconnect), Screens.toast());
    }
}
