/*
 * Robolectric tests of the customer list for sorting by customer, run in a 1280×800 landscape
 * configuration. Before each test Server is reset and Screens.home is called, and after each test
 * all screens are closed. The helpers open the list and wait for the count in its title, pick
 * filter entries from popups, and set times and dates in pickers; each waits for the title count
 * or a toast before checking. The checks cover per-customer progress, filters and how they
 * combine, refused time and date ranges, selection counts, and the intents that hand the selection
 * to SortingDetailActivity or CustomerSortingDetailActivity.
 */
package com.lanvimex.sorting.ui.sorting_customer;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.sorting_customer_detail.CustomerSortingDetailActivity;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;
import com.lanvimex.sorting.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer list of sorting by customer (SortingCustomerActivity) against the tenant API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SortingCustomerTest {

    @Before
    public void setUp() {
        // Server is reset before Screens.home, so home runs after the reset.
        Server.reset();
        Screens.home();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        Screens.closeAll();
    }

    private static SortingCustomerActivity open() {
        SortingCustomerActivity activity = Robolectric.buildActivity(SortingCustomerActivity.class).setup().get();
        // The title gains a "(n)" count once customers are loaded, for example customer_sorting +
        // "(5)", so a closing parenthesis means the list is ready.
        Ui.waitUntil(() -> title(activity).endsWith(")"));
        return activity;
    }

    private static String title(SortingCustomerActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void su1TodaysCustomersShowWithTheirProgress() {
        // Riverside School was sorted elsewhere, its spinach out of stock
        Screens.server("POST", "/w/sortingData/saveBatch", "dataJson", "[{\"sortingProdId\":\"SO2-1\"},"
                + "{\"sortingProdId\":\"SO2-2\",\"actualQuantity\":\"8\"},{\"sortingProdId\":\"SO2-3\",\"actualQuantity\":\"4\"},"
                + "{\"sortingProdId\":\"SO2-4\",\"actualQuantity\":\"6\"}]");
        SortingCustomerActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Five customers today. Golden Dragon has 0 of 5 lines sorted. The second row counts the
        // four saved lines, and the one saved without actualQuantity counts as one shortage.
        assertEquals(activity.getString(R.string.customer_sorting) + "(5)", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_ll_view).getVisibility());
        assertEquals("Golden Dragon Restaurant", Screens.text(list, 0, R.id.tv_name));
        assertEquals("0", Screens.text(list, 0, R.id.tv_item_quantity));
        assertEquals("5", Screens.text(list, 0, R.id.tv_item_total));
        assertEquals(activity.getString(R.string.customer_code) + "C001", Screens.text(list, 0, R.id.tv_item_customer_code));
        assertEquals(activity.getString(R.string.remark_order) + "Deliver before 9", Screens.text(list, 0, R.id.tv_item_remark));
        assertEquals(View.GONE, Screens.row(list, 0).findViewById(R.id.sorting_status_img).getVisibility());
        assertEquals("4", Screens.text(list, 1, R.id.tv_item_quantity));
        assertEquals(View.VISIBLE, Screens.row(list, 1).findViewById(R.id.sorting_status_img).getVisibility());
        assertEquals("1" + activity.getString(R.string.product_shortage_num), Screens.text(list, 1, R.id.tv_item_shortage_status));
    }

    /** Picks an entry of a filter popup and waits for the list to show this many customers. */
    private static void filter(SortingCustomerActivity activity, int spinner, String entry, int customers) {
        // A popup lists what the screen has loaded so far: reopen it until the entry is there
        Ui.waitUntil(() -> {
            // Each attempt opens the popup afresh and idles the main looper, so the popup is shown
            // before it is searched.
            activity.findViewById(spinner).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getLatestPopupWindow returns the popup the click above just opened.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (CustomerScreens.find(popup.getContentView(), entry) != null) {
                return true;
            }
            // A popup without the entry is dismissed so the next attempt opens a new one holding
            // data loaded since.
            popup.dismiss();
            return false;
        });
        // pickInPopup searches again by text prefix and clicks the nearest ancestor of the match
        // that has a click listener.
        CustomerScreens.pickInPopup(activity, entry);
        Ui.waitUntil(() -> title(activity).endsWith("(" + customers + ")"));
    }

    /** Sets the time in the time picker last shown and confirms it. */
    private static void pickTime(SortingCustomerActivity activity, int field, int hour, int minute) {
        activity.findViewById(field).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker, and the positive button passes the time to the screen.
        // idleFor gives the screen time to refilter.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idleFor(100);
    }

    @Test
    public void su2FiltersNarrowTheListAndTheTimeWindowIsChecked() {
        SortingCustomerActivity activity = open();
        // Status entries are matched by their text. The first leaves no customers, so the empty
        // view shows; the second restores all five.
        filter(activity, R.id.sorting_spinner_status, "已分拣", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_ll_view).getVisibility());
        filter(activity, R.id.sorting_spinner_status, "全部", 5);
        ((EditText) activity.findViewById(R.id.tv_customer_name)).setText("River");
        // A name search for "River" leaves only Riverside School; img_close clears it and all five
        // return.
        activity.findViewById(R.id.btn_search).performClick();
        Ui.waitUntil(() -> title(activity).endsWith("(1)"));
        assertEquals("Riverside School", Screens.text(activity.findViewById(R.id.recyclerView), 0, R.id.tv_name));
        activity.findViewById(R.id.img_close).performClick();
        Ui.waitUntil(() -> title(activity).endsWith("(5)"));

        // Filters combine. South route has two customers and Urgent narrows them to one. Setting
        // the line back to all keeps Urgent on, which gives two. The user group Restaurants then
        // leaves Harbor Hotel alone.
        filter(activity, R.id.sorting_spinner_line, "South route", 2);
        filter(activity, R.id.sorting_spinner_order, "Urgent", 1);
        filter(activity, R.id.sorting_spinner_line, activity.getString(R.string.all), 2);
        filter(activity, R.id.sorting_spinner_user, "Restaurants", 1);
        assertEquals("Harbor Hotel", Screens.text(activity.findViewById(R.id.recyclerView), 0, R.id.tv_name));

        // Orders starting by 10:30 leave out Harbor Hotel's 11:00 order; a start after the end is refused
        pickTime(activity, R.id.tv_end_time, 10, 30);
        Ui.waitUntil(() -> title(activity).endsWith("(0)"));
        pickTime(activity, R.id.tv_start_time, 11, 0);
        assertEquals(activity.getString(R.string.time_gt), Screens.toast());
        // The refused start time leaves the end field at the 10:30 set before.
        assertEquals("10:30", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
    }

    /** Sets a date in the date picker of this field and confirms it. */
    private static void pickDate(SortingCustomerActivity activity, int field, LocalDate date) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from 0 while LocalDate.getMonthValue counts from 1, so March
        // (3) is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idleFor(100);
    }

    @Test
    public void su3TheDateRangeChoosesTheTasksAndIsChecked() {
        SortingCustomerActivity activity = open();
        LocalDate today = LocalDate.now();
        // Tomorrow's tasks cover two customers, with FreshMart second.
        activity.findViewById(R.id.btn_tomorrow).performClick();
        Ui.waitUntil(() -> title(activity).endsWith("(2)"));
        assertEquals("FreshMart Supermarket", Screens.text(activity.findViewById(R.id.recyclerView), 1, R.id.tv_name));

        // An end before the start is refused with date_lt, and a start of today+2, after the end,
        // with date_gt. Both refusals keep the start at tomorrow.
        pickDate(activity, R.id.tv_end_date, today);
        assertEquals(activity.getString(R.string.date_lt), Screens.toast());
        pickDate(activity, R.id.tv_start_date, today.plusDays(2));
        assertEquals(activity.getString(R.string.date_gt), Screens.toast());
        assertEquals(today.plusDays(1).toString(), ((TextView) activity.findViewById(R.id.tv_start_date)).getText().toString());

        // Today and tomorrow: Golden Dragon has five lines today and two tomorrow
        pickDate(activity, R.id.tv_start_date, today);
        Ui.waitUntil(() -> title(activity).endsWith("(5)"));
        assertEquals("7", Screens.text(activity.findViewById(R.id.recyclerView), 0, R.id.tv_item_total));
        // The chosen start is persisted as LocalDate text in yyyy-MM-dd form.
        assertEquals(today.toString(), SharePreferenceUtils.getString("sorting_date_start"));

        activity.findViewById(R.id.btn_today).performClick();
        // The today button shrinks the range back to one day, so Golden Dragon's total falls from
        // 7 to 5.
        Ui.waitUntil(() -> "5".equals(Screens.text(activity.findViewById(R.id.recyclerView), 0, R.id.tv_item_total)));
    }

    @Test
    public void su4TappingCardsAndSelectAllCountTheSelection() {
        SortingCustomerActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Tapping a card toggles its check. Rows 0 and 2 give 2; tapping row 0 again gives 1 and
        // leaves row 2 ticked.
        Screens.row(list, 0).performClick();
        Screens.row(list, 2).performClick();
        assertEquals("2", ((TextView) activity.findViewById(R.id.sorting_check_num)).getText().toString());
        Screens.row(list, 0).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.sorting_check_num)).getText().toString());
        assertTrue(((CheckBox) Screens.row(list, 2).findViewById(R.id.checkbox)).isChecked());
        ((CheckBox) activity.findViewById(R.id.sorting_all_check)).setChecked(true);
        // Select all counts all five customers, and clearing it counts 0.
        assertEquals("5", ((TextView) activity.findViewById(R.id.sorting_check_num)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.sorting_all_check)).setChecked(false);
        assertEquals("0", ((TextView) activity.findViewById(R.id.sorting_check_num)).getText().toString());
    }

    @Test
    public void su5SortingTheSelectionByProductOpensTheProductScreen() {
        SortingCustomerActivity activity = open();
        activity.findViewById(R.id.btn_sorting_product).performClick();
        // With no customer chosen, the product button only toasts customer_sel_sorting and starts
        // nothing.
        assertEquals(activity.getString(R.string.customer_sel_sorting), Screens.toast());

        filter(activity, R.id.sorting_spinner_line, "South route", 2);
        Screens.row(activity.findViewById(R.id.recyclerView), 1).performClick();
        activity.findViewById(R.id.btn_sorting_product).performClick();
        // The start is awaited with peek, which leaves the intent queued, and then taken with
        // getNextStartedActivity.
        Ui.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SortingDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries weightType 0, the South route line L2, the one chosen customer, and
        // that customer's SKUs as a string list.
        assertEquals(0, intent.getIntExtra("weightType", -1));
        assertEquals("L2", intent.getStringExtra("lineId"));
        assertEquals("CU4", intent.getStringExtra("customerIds"));
        assertEquals(Arrays.asList("K2", "K6", "K7"), intent.getStringArrayListExtra("skuIds"));

        ((EditText) activity.findViewById(R.id.tv_customer_name)).setText("Nobody");
        activity.findViewById(R.id.btn_search).performClick();
        Ui.waitUntil(() -> title(activity).endsWith("(0)"));
        activity.findViewById(R.id.btn_sorting_product).performClick();
        // Once the list is empty, the same button toasts not_sorting_customer instead of
        // customer_sel_sorting.
        assertEquals(activity.getString(R.string.not_sorting_customer), Screens.toast());
    }

    @Test
    public void su6SortingTheSelectionByCustomerOpensTheCustomerScreen() {
        SortingCustomerActivity activity = open();
        filter(activity, R.id.sorting_spinner_line, "North route", 2);
        ((CheckBox) activity.findViewById(R.id.sorting_all_check)).setChecked(true);
        // Unlike the product button, this start is read at once without waiting.
        activity.findViewById(R.id.btn_sorting_customer).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerSortingDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("L1", intent.getStringExtra("lineId"));
        // customerList is JSON of the chosen customers in list order; the first, CU1, carries 5
        // products.
        List<CustomerSortingInfo> customers = JsonUtils.jsonToList(intent.getStringExtra("customerList"), CustomerSortingInfo.class);
        assertEquals(Arrays.asList("CU1", "CU2"), customers.stream().map(CustomerSortingInfo::getCustomerId).collect(Collectors.toList()));
        assertEquals(5, customers.get(0).getProdCount());
    }
}
