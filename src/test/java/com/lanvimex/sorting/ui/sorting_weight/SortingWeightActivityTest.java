/*
 * Drives the product-pick screen under Robolectric, opened from the home screen's weighed and
 * standard tiles. The tests cover category browsing, filters, the date range, selection, image
 * toggling and the hand-off to SortingDetailActivity. setUp resets Server and opens home; open
 * clicks a tile and waits until the title shows a count in parentheses, meaning the first list
 * arrived. products flattens the nested lists (sub-category groups, each holding a grid of cells)
 * into "name done/total" strings, which waitFor polls; cell indexes the same structure by group
 * and position. pickTime and pickDate set the latest platform picker dialog directly, and loaded
 * waits for the loading dialog to close so reloads do not overlap.
 */
package com.lanvimex.sorting.ui.sorting_weight;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.home.MainActivity;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sorting by product, the product pick (home tiles "weighed" and "standard"), against the tenant API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SortingWeightActivityTest {
    /**
     * Kept so open can click tiles on the same home activity to open a second screen within one
     * test.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        Server.reset();
        home = Screens.home();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Opens the screen from a home tile and waits for its first product list. */
    private SortingWeightActivity open(int tile) {
        Screens.click(home.get(), tile);
        SortingWeightActivity screen = Screens.next(SortingWeightActivity.class).get();
        // The title gains its "(n)" count only once a product list has loaded, so waiting on the
        // parenthesis means the first list arrived.
        Ui.waitUntil(() -> Screens.text(screen, R.id.tv_title).contains("("));
        return screen;
    }

    /** The product cells, group by group: "name done/total customers". */
    private static List<String> products(SortingWeightActivity screen) {
        List<String> cells = new ArrayList<>();
        RecyclerView groups = screen.findViewById(R.id.recyclerView);
        // Iterates by adapter count rather than child count, so every group and cell in the data
        // is read.
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            RecyclerView grid = Screens.row(groups, g).findViewById(R.id.recycler_fixed);
            for (int c = 0; c < grid.getAdapter().getItemCount(); c++) {
                View cell = Screens.row(grid, c);
                // The name is stripped of surrounding whitespace; done and total are joined with a
                // slash, e.g. "Spinach 0/3".
                cells.add(Screens.text(cell, R.id.tv_name).strip() + " " + Screens.text(cell, R.id.tv_item_quantity) + "/" + Screens.text(cell, R.id.tv_item_total));
            }
        }
        return cells;
    }

    private static void waitFor(SortingWeightActivity screen, String... cells) {
        // Compares the whole ordered list, so extra or missing cells also keep it waiting; called
        // with no cells, it waits for an empty list.
        Ui.waitUntil(() -> products(screen).equals(Arrays.asList(cells)));
    }

    /** The cell of a product: group (sub-category) and position in its grid. */
    private static View cell(SortingWeightActivity screen, int group, int position) {
        return Screens.row(Screens.row(screen.findViewById(R.id.recyclerView), group).findViewById(R.id.recycler_fixed), position);
    }

    /** Waits for the product list the last control asked for (its loading dialog closes). */
    private static void loaded() {
        // Relies on the last action having opened the loading dialog, because getLatestDialog
        // returns the most recent one.
        Ui.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void pickTime(String time) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Expects HH:mm with a two-digit hour: "10:30" gives hour 10 from substring(0, 2) and
        // minute 30 from substring(3).
        dialog.updateTime(Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(3)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so the LocalDate month is shifted down by one.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles briefly so the date handler runs before the caller's assertions.
        Ui.idleFor(10);
    }

    @Test
    public void sw1BrowsesWeighedAndStandardGoodsByCategory() {
        SortingWeightActivity weighed = open(R.id.main_ll_weight_sorting);
        // The title count is the number of products listed: 3 for Vegetables, and later 2 for
        // Meat.
        assertEquals(weighed.getString(R.string.weight_product_sorting) + "(3)", Screens.text(weighed, R.id.tv_title));
        RecyclerView categories = weighed.findViewById(R.id.recycler_category);
        assertEquals("Vegetables", Screens.text(Screens.row(categories, 0), R.id.textView));
        assertEquals("Meat", Screens.text(Screens.row(categories, 1), R.id.textView));
        assertEquals(2, categories.getAdapter().getItemCount());
        // Group 0 (Leafy greens) holds Spinach and Lettuce; Carrot sits in group 1, which later
        // tests reach as cell(1, 0).
        assertEquals(Arrays.asList("Spinach 0/3", "Lettuce 0/2", "Carrot 0/3"), products(weighed));
        assertEquals("Leafy greens", Screens.text(Screens.row(weighed.findViewById(R.id.recyclerView), 0), R.id.tv_child_name));

        Screens.row(categories, 1).performClick();
        waitFor(weighed, "Pork-belly 0/2", "Pork-ribs 0/2");
        assertEquals(weighed.getString(R.string.weight_product_sorting) + "(2)", Screens.text(weighed, R.id.tv_title));

        // The standard tile opens its own screen, with a different title string, one product and
        // three categories.
        SortingWeightActivity standard = open(R.id.main_ll_standard_sorting);
        assertEquals(standard.getString(R.string.product_sorting) + "(1)", Screens.text(standard, R.id.tv_title));
        assertEquals(Collections.singletonList("Potatoes 0/2"), products(standard));
        assertEquals(3, ((RecyclerView) standard.findViewById(R.id.recycler_category)).getAdapter().getItemCount());
    }

    @Test
    public void sw2FiltersByNameLineStatusOrderAttributeCustomerGroupAndOrderTime() {
        SortingWeightActivity screen = open(R.id.main_ll_weight_sorting);
        ((EditText) screen.findViewById(R.id.tv_goods_name)).setText("Spin");
        // Searching "Spin" narrows the list to Spinach; the first close clears the search and
        // reloads all three, and the second close, with nothing left to clear, opens no loading
        // dialog.
        Screens.click(screen, R.id.btn_search);
        waitFor(screen, "Spinach 0/3");
        Screens.click(screen, R.id.img_close);
        waitFor(screen, "Spinach 0/3", "Lettuce 0/2", "Carrot 0/3");
        Screens.click(screen, R.id.img_close);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Screens.click(screen, R.id.sorting_spinner_line);
        // Row 1 of the line popup is North route, whose customers cut Spinach to 2, Lettuce to 1
        // and Carrot to 1.
        Screens.popupRow(1);
        assertEquals("North route", Screens.text(screen, R.id.sorting_spinner_line));
        waitFor(screen, "Spinach 0/2", "Lettuce 0/1", "Carrot 0/1");
        Screens.click(screen, R.id.sorting_spinner_line);
        // Row 0 restores all lines; loaded waits so that reload is done before the status filter
        // starts another.
        Screens.popupRow(0);
        loaded();
        Screens.click(screen, R.id.sorting_spinner_status);
        // Status row 2 leaves no products, and row 1 shows all three again with nothing done.
        Screens.popupRow(2);
        Ui.waitUntil(() -> screen.findViewById(R.id.empty_ll_view).getVisibility() == View.VISIBLE);
        Screens.click(screen, R.id.sorting_spinner_status);
        Screens.popupRow(1);
        waitFor(screen, "Spinach 0/3", "Lettuce 0/2", "Carrot 0/3");

        // Urgent orders: SO3 (FreshMart, Supermarkets) and SO5 (Harbor Hotel, Restaurants)
        Screens.click(screen, R.id.sorting_spinner_order);
        // Order attribute row 2 keeps only the two urgent orders: Spinach 1 customer, Carrot 2.
        Screens.popupRow(2);
        waitFor(screen, "Spinach 0/1", "Carrot 0/2");
        Screens.click(screen, R.id.sorting_spinner_user);
        // Group row 1 leaves Carrot at 1; row 3 is then picked without reopening the spinner,
        // giving Supermarkets and the earlier two cells again.
        Screens.popupRow(1);
        waitFor(screen, "Carrot 0/1");
        Screens.popupRow(3);
        waitFor(screen, "Spinach 0/1", "Carrot 0/2");
        assertEquals("Supermarkets", Screens.text(screen, R.id.sorting_spinner_user));

        // Orders due from 10:00 (SO4, SO5), then 10:00-10:30 (SO4); an end before the start, or a start after the end,
        // is refused
        Screens.click(screen, R.id.tv_start_time);
        // From 10:00 only Carrot remains, with 1 customer.
        pickTime("10:00");
        waitFor(screen, "Carrot 0/1");
        Screens.click(screen, R.id.tv_end_time);
        // An end time before the start is refused with time_lt, and the list is unchanged.
        pickTime("09:00");
        assertEquals(screen.getString(R.string.time_lt), Screens.toast());
        Screens.click(screen, R.id.tv_end_time);
        pickTime("10:30");
        // 10:00 to 10:30 leaves no products, so waitFor is called with no cells.
        waitFor(screen);
        Screens.click(screen, R.id.tv_start_time);
        // A start after the 10:30 end is refused with time_gt, and the start stays at 10:00.
        pickTime("11:00");
        assertEquals(screen.getString(R.string.time_gt), Screens.toast());
        assertEquals("10:00", Screens.text(screen, R.id.tv_start_time));
    }

    @Test
    public void sw3ChangesTheDateRange() {
        SortingWeightActivity screen = open(R.id.main_ll_weight_sorting);
        LocalDate today = LocalDate.now();
        // The tomorrow button sets both ends to tomorrow and stores them as ISO dates under
        // sorting_date_start and sorting_date_end.
        Screens.click(screen, R.id.btn_tomorrow);
        waitFor(screen, "Spinach 0/1", "Carrot 0/1");
        assertEquals(today.plusDays(1).toString(), SharePreferenceUtils.getString("sorting_date_start"));
        assertEquals(today.plusDays(1).toString(), SharePreferenceUtils.getString("sorting_date_end"));

        Screens.click(screen, R.id.tv_end_date);
        // An end before the tomorrow start is refused with date_lt, and a start two days out,
        // after the end, with date_gt.
        pickDate(today);
        assertEquals(screen.getString(R.string.date_lt), Screens.toast());
        Screens.click(screen, R.id.tv_start_date);
        pickDate(today.plusDays(2));
        assertEquals(screen.getString(R.string.date_gt), Screens.toast());
        Screens.click(screen, R.id.tv_start_date);
        pickDate(today);
        // From today to tomorrow, Spinach and Carrot each gain a customer (3 + 1 = 4), while
        // Lettuce has none tomorrow and stays at 2.
        waitFor(screen, "Spinach 0/4", "Lettuce 0/2", "Carrot 0/4");
        assertEquals(today + "," + today.plusDays(1), String.join(",", Screens.text(screen, R.id.tv_start_date),
                Screens.text(screen, R.id.tv_end_date)));

        // A day without orders: no categories, no products
        Screens.click(screen, R.id.tv_end_date);
        pickDate(today.plusDays(5));
        loaded(); // the two reloads would otherwise race
        Screens.click(screen, R.id.tv_start_date);
        pickDate(today.plusDays(5));
        // Both the category empty view (not_data) and the product empty view must show, and the
        // title count is 0.
        Ui.waitUntil(() -> screen.findViewById(R.id.not_data).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.empty_ll_view).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.weight_product_sorting) + "(0)", Screens.text(screen, R.id.tv_title));
    }

    @Test
    public void sw4SelectsProductsAndKeepsTheSelectionWhenTheListReloads() {
        SortingWeightActivity screen = open(R.id.main_ll_weight_sorting);
        // Selecting two cells and then tapping the first again leaves one selected, Carrot.
        cell(screen, 0, 0).performClick();
        cell(screen, 1, 0).performClick();
        assertEquals("2", Screens.text(screen, R.id.sorting_check_num));
        cell(screen, 0, 0).performClick();
        assertEquals("1", Screens.text(screen, R.id.sorting_check_num));
        // After a search reload, Carrot stays checked and the count stays at 1.
        Screens.click(screen, R.id.btn_search);
        loaded();
        assertTrue(((CheckBox) cell(screen, 1, 0).findViewById(R.id.checkbox)).isChecked());
        assertEquals("1", Screens.text(screen, R.id.sorting_check_num));

        View group = Screens.row(screen.findViewById(R.id.recyclerView), 0);
        group.findViewById(R.id.ll_expand).performClick();
        // The group row is fetched again after the click rather than reused, and its cells are
        // hidden while the label reads expand.
        group = Screens.row(screen.findViewById(R.id.recyclerView), 0);
        assertEquals(screen.getString(R.string.expand), Screens.text(group, R.id.tv_expand));
        assertEquals(View.GONE, group.findViewById(R.id.recycler_fixed).getVisibility());
        group.findViewById(R.id.ll_expand).performClick();
        assertEquals(View.VISIBLE, Screens.row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.recycler_fixed).getVisibility());

        // Select all: also every product of a reloaded list
        Screens.click(screen, R.id.sorting_all_check);
        assertEquals("3", Screens.text(screen, R.id.sorting_check_num));
        Screens.row(screen.findViewById(R.id.recycler_category), 1).performClick();
        waitFor(screen, "Pork-belly 0/2", "Pork-ribs 0/2");
        assertEquals("2", Screens.text(screen, R.id.sorting_check_num));
        Screens.click(screen, R.id.sorting_all_check);
        assertEquals("0", Screens.text(screen, R.id.sorting_check_num));
    }

    @Test
    public void sw5ShowsAndHidesProductImages() {
        SortingWeightActivity screen = open(R.id.main_ll_weight_sorting);
        assertEquals(View.GONE, cell(screen, 0, 0).findViewById(R.id.sorting_img_show).getVisibility());
        // The image toggle is stored as sorting_show_img and applied at once to the listed cells.
        Screens.click(screen, R.id.sorting_img_check);
        assertTrue(SharePreferenceUtils.getBoolean("sorting_show_img"));
        assertEquals(View.VISIBLE, cell(screen, 0, 0).findViewById(R.id.sorting_img_show).getVisibility());

        // A freshly opened screen reads the stored flag, so its checkbox starts checked and images
        // show until it is unchecked.
        SortingWeightActivity again = open(R.id.main_ll_weight_sorting);
        assertTrue(((CheckBox) again.findViewById(R.id.sorting_img_check)).isChecked());
        assertEquals(View.VISIBLE, cell(again, 1, 0).findViewById(R.id.sorting_img_show).getVisibility());
        Screens.click(again, R.id.sorting_img_check);
        assertEquals(View.GONE, cell(again, 1, 0).findViewById(R.id.sorting_img_show).getVisibility());
    }

    @Test
    public void sw6OpensSortingForTheSelectedProducts() {
        SortingWeightActivity weighed = open(R.id.main_ll_weight_sorting);
        // With nothing selected, sorting is refused with product_sorting_sel; with an empty list,
        // it is refused with not_sorting_data.
        Screens.click(weighed, R.id.btn_sorting);
        assertEquals(weighed.getString(R.string.product_sorting_sel), Screens.toast());
        ((EditText) weighed.findViewById(R.id.tv_goods_name)).setText("Cabbage");
        Screens.click(weighed, R.id.btn_search);
        Ui.waitUntil(() -> weighed.findViewById(R.id.empty_ll_view).getVisibility() == View.VISIBLE);
        Screens.click(weighed, R.id.btn_sorting);
        assertEquals(weighed.getString(R.string.not_sorting_data), Screens.toast());

        Screens.click(weighed, R.id.img_close);
        loaded();
        Screens.click(weighed, R.id.sorting_spinner_line);
        Screens.popupRow(1);
        waitFor(weighed, "Spinach 0/2", "Lettuce 0/1", "Carrot 0/1");
        cell(weighed, 0, 0).performClick();
        cell(weighed, 1, 0).performClick();
        Screens.click(weighed, R.id.btn_sorting);
        SortingDetailActivity detail = Screens.next(SortingDetailActivity.class).get();
        // The extras carry category C1, weightType 1 for the weighed tile, the chosen line L1, and
        // skuIds in list order: K1 (Spinach) and K3 (Carrot).
        assertEquals("C1", detail.getIntent().getStringExtra("categoryId"));
        assertEquals(1, detail.getIntent().getIntExtra("weightType", 0));
        assertEquals("L1", detail.getIntent().getStringExtra("lineId"));
        assertEquals(Arrays.asList("K1", "K3"), detail.getIntent().getStringArrayListExtra("skuIds"));
        // The sorting screen lists those products for the line's customers: Spinach 2, Carrot 1
        Ui.waitUntil(() -> "0/3".equals(Screens.text(detail, R.id.sorting_detail_tv_num)));
        assertEquals("2", Screens.text(detail, R.id.sorting_detail_tv_total));

        SortingWeightActivity standard = open(R.id.main_ll_standard_sorting);
        cell(standard, 0, 0).performClick();
        Screens.click(standard, R.id.btn_sorting);
        SortingDetailActivity standardDetail = Screens.next(SortingDetailActivity.class).get();
        // The standard tile passes weightType 2 and only K4 (Potatoes).
        assertEquals(2, standardDetail.getIntent().getIntExtra("weightType", 0));
        assertEquals(Collections.singletonList("K4"), standardDetail.getIntent().getStringArrayListExtra("skuIds"));
        Ui.waitUntil(() -> "0/2".equals(Screens.text(standardDetail, R.id.sorting_detail_tv_num)));
    }
}
