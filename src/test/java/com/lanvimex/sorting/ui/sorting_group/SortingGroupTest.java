package com.lanvimex.sorting.ui.sorting_group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Devices;
import com.lanvimex.sorting.support.Screens;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.sorting_detail.SortingDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Group sorting (SortingGroupActivity), opened from the home tile, against the tenant API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SortingGroupTest {
    private RecyclerView groups;

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws IOException {
        Server.reset();
        Devices.setUp(); // no scale or printer left connected by an earlier test
        SortingGroupActivity screen = Screens.open(Screens.home().get().findViewById(R.id.main_ll_group), SortingGroupActivity.class);
        groups = screen.findViewById(R.id.recyclerView);
        Ui.waitUntil(() -> groups.getChildCount() == 2);
    }

    /** GR1: a card per SKU group with its name, category count and "first/second" category chips. */
    @Test
    public void groupsShowTheirCategories() {
        assertEquals("Vegetable counter", Screens.text(groups.getChildAt(0), R.id.tv_name));
        assertEquals(groups.getContext().getString(R.string.category_total) + 2, Screens.text(groups.getChildAt(0), R.id.tv_num));
        assertEquals(List.of("Vegetables/Leafy greens", "Vegetables/Root vegetables"), chips(groups.getChildAt(0)));
        assertEquals("Butcher", Screens.text(groups.getChildAt(1), R.id.tv_name));
        assertEquals(List.of("Meat/Pork", "Meat/Beef"), chips(groups.getChildAt(1)));
    }

    /** GR2: tapping a chip sorts the whole group: the product screen gets the group id and shows that group's products. */
    @Test
    public void aChipOpensSortingForItsGroup() {
        RecyclerView butcher = groups.getChildAt(1).findViewById(R.id.recycler_fixed);
        SortingDetailActivity detail = Screens.open(butcher.getChildAt(1), SortingDetailActivity.class);
        assertEquals("GR2", detail.getIntent().getStringExtra("groupId"));
        RecyclerView products = detail.findViewById(R.id.recycler_left);
        Ui.waitUntil(() -> products.getChildCount() == 3);
        assertEquals(List.of("Pork-belly", "Pork-ribs", "Beef-steak"), Screens.texts(products, R.id.tv_name));
    }

    private static List<String> chips(View card) {
        return Screens.texts(card.findViewById(R.id.recycler_fixed), R.id.textView);
    }
}
