package com.lanvimex.sorting.ui.sorting_pre;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Choosing products to pre-pack (SortingPreListActivity), opened from the home tile, against the tenant API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SortingPreListTest {
    private SortingPreListActivity screen;
    private RecyclerView categories;
    private RecyclerView rows;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws IOException {
        Server.reset();
        Devices.setUp(); // no scale or printer left connected by an earlier test
        screen = Screens.open(Screens.home().get().findViewById(R.id.main_ll_pre), SortingPreListActivity.class);
        categories = screen.findViewById(R.id.recycler_category);
        rows = screen.findViewById(R.id.recyclerView);
        Ui.waitUntil(() -> categories.getChildCount() == 3 && rows.getChildCount() == 2);
    }

    /** PL1: categories on the left; the first one's sub-categories with a grid of their SKUs and counts; a tap switches. */
    @Test
    public void productsAreBrowsedByCategory() {
        assertEquals(List.of("Vegetables", "Meat", "Groceries"), Screens.texts(categories, R.id.textView));
        assertEquals(List.of("Leafy greens", "Root vegetables"), Screens.texts(rows, R.id.checkbox));
        assertEquals(List.of("Spinach", "Lettuce"), Screens.texts(grid(0), R.id.textView));
        // Spinach: 3.5 + 10 + 2 kg today and 4 kg tomorrow, nothing pre-packed yet
        View spinach = grid(0).getChildAt(0);
        assertEquals(screen.getString(R.string.order_number) + "：19.5kg", Screens.text(spinach, R.id.pre_item_order));
        assertEquals(screen.getString(R.string.pre_sorting_already) + "：0kg", Screens.text(spinach, R.id.pre_item_already));
        assertEquals(screen.getString(R.string.not_sorting) + "：19.5kg", Screens.text(spinach, R.id.pre_item_not));

        categories.getChildAt(1).performClick();
        Ui.waitUntil(() -> "Pork".equals(Screens.texts(rows, R.id.checkbox).get(0)));
        assertEquals(List.of("Pork", "Beef"), Screens.texts(rows, R.id.checkbox));
        assertEquals(List.of("Pork-belly", "Pork-ribs"), Screens.texts(grid(0), R.id.textView));
    }

    /** PL2: a name search replaces the list, the clear button brings all back; an empty search is refused. */
    @Test
    public void productsAreSearchedByName() {
        EditText name = screen.findViewById(R.id.tv_name);
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals(screen.getString(R.string.product_sorting_input), Screens.toast());

        name.setText("Pork");
        screen.findViewById(R.id.btn_search).performClick();
        Ui.waitUntil(() -> categories.getChildCount() == 1 && rows.getChildCount() == 1);
        assertEquals(List.of("Meat"), Screens.texts(categories, R.id.textView));
        assertEquals(List.of("Pork-belly", "Pork-ribs"), Screens.texts(grid(0), R.id.textView));

        screen.findViewById(R.id.img_close).performClick();
        Ui.waitUntil(() -> categories.getChildCount() == 3);
        assertEquals("", name.getText().toString());
    }

    /** PL3: SKU cells, a sub-category's box (all its SKUs) and "all" (the shown category) select; the count follows. */
    @Test
    public void skusAreSelected() {
        TextView count = screen.findViewById(R.id.sorting_check_num);
        grid(0).getChildAt(1).performClick();
        assertEquals("1", count.getText().toString());
        rows.getChildAt(1).findViewById(R.id.checkbox).performClick();
        assertEquals("3", count.getText().toString());
        rows.getChildAt(1).findViewById(R.id.checkbox).performClick();
        assertEquals("1", count.getText().toString());
        screen.findViewById(R.id.all_check).performClick();
        assertEquals("4", count.getText().toString());
        screen.findViewById(R.id.all_check).performClick();
        assertEquals("0", count.getText().toString());
    }

    /** PL4: pre-packing starts with the SKUs chosen in the shown category (not those of another); none chosen is refused. */
    @Test
    public void prePackingStartsWithTheChosenSkus() {
        screen.findViewById(R.id.btn_sorting).performClick();
        assertEquals(screen.getString(R.string.product_sorting_sel), Screens.toast());

        categories.getChildAt(1).performClick();
        Ui.waitUntil(() -> "Pork".equals(Screens.texts(rows, R.id.checkbox).get(0)));
        grid(0).getChildAt(0).performClick();
        categories.getChildAt(0).performClick();
        Ui.waitUntil(() -> "Leafy greens".equals(Screens.texts(rows, R.id.checkbox).get(0)));
        grid(0).getChildAt(0).performClick();
        rows.getChildAt(1).findViewById(R.id.checkbox).performClick();
        SortingPreActivity prePack = Screens.open(screen.findViewById(R.id.btn_sorting), SortingPreActivity.class);
        assertEquals(List.of("K1", "K3", "K4"), prePack.getIntent().getStringArrayListExtra("skuIds"));
    }

    private RecyclerView grid(int row) {
        Ui.waitUntil(() -> rows.getChildAt(row) != null);
        return rows.getChildAt(row).findViewById(R.id.recycler_fixed);
    }

}
