/*
 * Shows each BoxInfo as a box tile from a fixed layout, with its name and count. The tile's
 * background changes with the item's check flag.
 */
package com.lanvimex.sorting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.BoxInfo;

import java.util.List;

public class CustomerBoxAdapter extends BaseQuickAdapter<BoxInfo, BaseViewHolder> {
    public CustomerBoxAdapter(List<BoxInfo> data) {
        super(R.layout.costomer_sorting_box_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxInfo item) {
        helper.setText(R.id.tv_box_name, item.getBox());
        helper.setText(R.id.tv_box_num, String.valueOf(item.getNum()));
        // The background is set in both cases, so a recycled tile never shows another box's
        // checked state.
        helper.setBackgroundResource(R.id.box_layout, item.isCheck() ? R.drawable.bg_small_orange : R.drawable.bg_small_black);
    }
}
