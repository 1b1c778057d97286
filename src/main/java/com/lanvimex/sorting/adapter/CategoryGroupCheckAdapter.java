/*
 * Binds each SortingCategoryInfo to a row that has a checkbox and a separate text view. It uses
 * two flags: check drives the checkbox and select tints the whole row.
 */
package com.lanvimex.sorting.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.SortingCategoryInfo;

import java.util.List;

public class CategoryGroupCheckAdapter extends BaseQuickAdapter<SortingCategoryInfo, BaseViewHolder> {
    public CategoryGroupCheckAdapter(int layoutResId, List<SortingCategoryInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortingCategoryInfo item) {
        AppCompatCheckBox checkbox =helper.getView(R.id.checkbox);
        checkbox.setChecked(item.isCheck());
        helper.setText(R.id.textView,item.getCategoryName());
        // The background is reset to transparent on every bind when the item is not selected, so a
        // recycled row never keeps the previous item's highlight.
        helper.itemView.setBackgroundResource(item.isSelect()?R.color.light_light_primary:R.color.transparent);
    }
}
