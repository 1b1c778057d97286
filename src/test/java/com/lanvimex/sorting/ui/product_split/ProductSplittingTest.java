package com.lanvimex.sorting.ui.product_split;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.ShadowRfcommDevice;
import com.lanvimex.sorting.support.ShadowUsbConnection;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.widget.EditBasketDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * BOM split (ProductSplittingActivity) of Half-pig (K9) into Pork-belly (material BM1, K5) and Pork-ribs (BM2, K6),
 * opened from the home tile once the server turns split on, with the serial scale, against the tenant API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = {ShadowUsbConnection.class, ShadowRfcommDevice.class})
public class ProductSplittingTest {
    private ProductSplittingActivity screen;
    private RecyclerView products;
    private RecyclerView materials;
    private RecyclerView records;

    @Before
    public void setUp() throws IOException {
        Server.reset();
        Devices.setUp();
        Devices.connectScale();
        Devices.connectPrinter();
        Server.settings().addProperty("productSplit", true); // the tenant has the split module
        // the tile opens the screen only once the server has answered that split is on
        screen = Screens.open(Screens.home().get().findViewById(R.id.main_ll_split), ProductSplittingActivity.class);
        products = screen.findViewById(R.id.recycler_left);
        materials = screen.findViewById(R.id.recycler_child);
        records = screen.findViewById(R.id.recyclerView);
        // products, materials and the first material's (no) records loaded
        Ui.waitUntil(() -> products.getChildCount() == 1 && materials.getChildCount() == 2
                && screen.findViewById(R.id.empty_ll_view).isShown());
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        Devices.tearDown();
    }

    /** PS1: BOM products, the chosen one's materials with their split counts, and the chosen material's split records. */
    @Test
    public void productsMaterialsAndRecordsAreShown() {
        assertEquals(List.of("Half-pig"), Screens.texts(products, R.id.textView));
        assertEquals(List.of(screen.getString(R.string.space2) + "Pork-belly", screen.getString(R.string.space2) + "Pork-ribs"),
                Screens.texts(materials, R.id.tv_name));
        assertEquals(screen.getString(R.string.weight), Screens.text(materials.getChildAt(0), R.id.tv_item_weight));
        assertEquals(screen.getString(R.string.split_total) + 0 + screen.getString(R.string.dose),
                Screens.text(materials.getChildAt(0), R.id.tv_item_quantity));

        Screens.keypad(screen, "2.5");
        Ui.waitUntil(() -> records.getChildCount() == 1);
        materials.getChildAt(1).performClick();
        Ui.waitUntil(() -> records.getChildCount() == 0);
        materials.getChildAt(0).performClick();
        Ui.waitUntil(() -> records.getChildCount() == 1);
        View record = records.getChildAt(0);
        assertEquals("Pork-belly", Screens.text(record, R.id.tv_name));
        assertEquals(screen.getString(R.string.split_num) + "2.50kg", Screens.text(record, R.id.tv_item_quantity));
        assertEquals("Li Ming\t" + LocalDate.now(), Screens.text(record, R.id.tv_item_date).substring(0, 18));
    }

    /** PS2: the list is searched by product; an empty search sends nothing, the clear button brings all back. */
    @Test
    public void productsAreSearched() {
        EditText name = screen.findViewById(R.id.tv_goods_name);
        name.setText("Beef");
        screen.findViewById(R.id.btn_search).performClick();
        Ui.waitUntil(() -> products.getChildCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_ll_view).getVisibility());

        screen.findViewById(R.id.img_close).performClick();
        Ui.waitUntil(() -> products.getChildCount() == 1);
        assertEquals("", name.getText().toString());

        name.setText("Half");
        screen.findViewById(R.id.btn_search).performClick();
        Ui.waitUntil(() -> products.getChildCount() == 1);
        assertEquals(List.of("Half-pig"), Screens.texts(products, R.id.textView));
    }

    /** PS3: the date range reloads the products with the splits made in it; a reversed range is refused. */
    @Test
    public void theDateRangeReloadsTheSplits() {
        LocalDate today = LocalDate.now(), tomorrow = today.plusDays(1);
        Screens.keypad(screen, "2.5");
        Ui.waitUntil(() -> records.getChildCount() == 1);

        Screens.pickDate(screen.findViewById(R.id.tv_end_date), tomorrow);
        assertEquals(tomorrow + " 23:59", Screens.text(screen.getWindow().getDecorView(), R.id.tv_end_date));
        String oneSplit = screen.getString(R.string.split_total) + 1 + screen.getString(R.string.dose);
        Ui.waitUntil(() -> oneSplit.equals(Screens.text(materials.getChildAt(0), R.id.tv_item_quantity)));
        assertEquals(screen.getString(R.string.total) + "2.50kg", Screens.text(materials.getChildAt(0), R.id.tv_item_total));

        Screens.pickDate(screen.findViewById(R.id.tv_start_date), tomorrow);
        Ui.waitUntil(() -> records.getChildCount() == 0);
        assertEquals(screen.getString(R.string.split_total) + 0 + screen.getString(R.string.dose),
                Screens.text(materials.getChildAt(0), R.id.tv_item_quantity));

        Screens.pickDate(screen.findViewById(R.id.tv_end_date), today);
        assertEquals(screen.getString(R.string.date_lt), Screens.toast());
    }

    /** PS4: baskets (0 to 5 of a type, jin converted to kg) are taken off the reading of a weighed material. */
    @Test
    public void basketsAreTaredOffTheReading() throws IOException {
        TextView reading = screen.findViewById(R.id.steelyard_value);
        Devices.feedSerial("ST,GS,+0003.50kg\r\n");
        Ui.waitUntil(() -> "3.50".equals(reading.getTag()));
        assertEquals(screen.getString(R.string.read) + "：3.50kg", reading.getText().toString());

        Screens.basketRow(screen, 2).findViewById(R.id.popup_item_name).performClick();
        assertEquals(screen.getString(R.string.net_weight) + "：2.90kg", reading.getText().toString());
        screen.findViewById(R.id.tv_add).performClick();
        assertEquals("1.20" + screen.getString(R.string.kg), Screens.text(screen.getWindow().getDecorView(), R.id.sorting_basket_tv));
        assertEquals("2.30", reading.getTag());
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.tv_subtract).performClick();
        }
        assertEquals(screen.getString(R.string.min_0), Screens.toast());
        assertEquals("3.50", reading.getTag());
    }

    /** PS5: a basket type is added on the server. */
    @Test
    public void aBasketTypeIsAdded() {
        Screens.basketPopup(screen).getContentView().findViewById(R.id.popup_add).performClick();
        View dialog = Screens.dialog(screen, EditBasketDialog.class);
        ((EditText) dialog.findViewById(R.id.dialog_basket_name)).setText("Steel tray");
        ((EditText) dialog.findViewById(R.id.dialog_basket_weight)).setText("1.6");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Ui.waitUntil(() -> Screens.basketNames(screen).size() == 4);
        assertEquals(screen.getString(R.string.success_operate), Screens.toast());
        assertEquals("Steel tray\u3000\u30001.6jin", Screens.basketNames(screen).get(3));
    }

    /** PS6: a basket type is edited on the server. */
    @Test
    public void aBasketTypeIsEdited() {
        Screens.basketRow(screen, 2).findViewById(R.id.popup_item_update).performClick();
        View dialog = Screens.dialog(screen, EditBasketDialog.class);
        ((EditText) dialog.findViewById(R.id.dialog_basket_name)).setText("Bamboo tray");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Ui.waitUntil(() -> Screens.basketNames(screen).get(2).equals("Bamboo tray\u3000\u30001.2jin"));
        assertEquals(screen.getString(R.string.success_operate), Screens.toast());
    }

    /** PS7: a basket type is deleted on the server. */
    @Test
    public void aBasketTypeIsDeleted() {
        Screens.basketRow(screen, 1).findViewById(R.id.popup_item_update).performClick();
        Screens.dialog(screen, EditBasketDialog.class).findViewById(R.id.btn_delete).performClick();
        Ui.waitUntil(() -> Screens.basketNames(screen).size() == 2);
        assertEquals(screen.getString(R.string.delete) + screen.getString(R.string.success), Screens.toast());
        assertEquals("Bamboo basket\u3000\u30001.2jin", Screens.basketNames(screen).get(1));
    }

    /** PS8: split quantities are recorded on the server from the scale's net weight or the keypad; no reading is refused. */
    @Test
    public void splitQuantitiesAreRecorded() throws IOException {
        screen.findViewById(R.id.sorting_split_ll_add).performClick();
        assertEquals(screen.getString(R.string.split_num_lg), Screens.toast());

        Devices.feedSerial("ST,GS,+0002.40kg\r\n");
        Ui.waitUntil(() -> "2.40".equals(screen.findViewById(R.id.steelyard_value).getTag()));
        screen.findViewById(R.id.sorting_split_ll_add).performClick();
        Ui.waitUntil(() -> records.getChildCount() == 1);
        assertEquals(screen.getString(R.string.success_operate), Screens.toast());
        assertEquals(screen.getString(R.string.split_num) + "2.40kg", Screens.text(records.getChildAt(0), R.id.tv_item_quantity));

        Screens.keypad(screen, "1.5");
        Ui.waitUntil(() -> records.getChildCount() == 2);
        assertEquals(screen.getString(R.string.split_num) + "1.50kg", Screens.text(records.getChildAt(1), R.id.tv_item_quantity));

        // Taken off the scale: the last weight is not recorded again
        Devices.feedSerial("ST,GS,+0000.00kg\r\n");
        Ui.waitUntil(() -> screen.findViewById(R.id.steelyard_value).getTag() == null);
        screen.findViewById(R.id.sorting_split_ll_add).performClick();
        assertEquals(screen.getString(R.string.split_num_lg), Screens.toast());
    }

    /** PS9: a split record is voided on the server and leaves the list. */
    @Test
    public void aSplitRecordIsVoided() {
        Screens.keypad(screen, "2");
        Ui.waitUntil(() -> records.getChildCount() == 1);
        records.getChildAt(0).findViewById(R.id.btn_cancel).performClick();
        Ui.waitUntil(() -> records.getChildCount() == 0);
        assertEquals(screen.getString(R.string.success_operate), Screens.toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_ll_view).getVisibility());
    }
}
