/*
 * Binds each SortingCategoryInfo to a row of the layout passed in, using the category name as the
 * checkbox label and the item's check flag as its checked state.
 */
package com.lanvimex.sorting.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.SortingCategoryInfo;

import java.util.List;

public class CategoryCheckAdapter extends BaseQuickAdapter<SortingCategoryInfo, BaseViewHolder> {
    public CategoryCheckAdapter(int layoutResId, List<SortingCategoryInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortingCategoryInfo item) {
        AppCompatCheckBox checkbox =helper.getView(R.id.checkbox);
        checkbox.setText(item.getCategoryName());
        // This only copies the item's flag onto the box; toggling the box does not write anything
        // back to the item here.
        checkbox.setChecked(item.isCheck());
    }
}
