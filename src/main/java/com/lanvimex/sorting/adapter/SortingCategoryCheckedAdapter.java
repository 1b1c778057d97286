/*
 * Lists sorting categories for selection, showing each name and marking checked entries with a
 * translucent background.
 */
package com.lanvimex.sorting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.SortingCategoryInfo;

import java.util.List;

public class SortingCategoryCheckedAdapter extends BaseQuickAdapter<SortingCategoryInfo, BaseViewHolder> {

    public SortingCategoryCheckedAdapter(int layoutResId, List<SortingCategoryInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortingCategoryInfo bean) {
        helper.setText(R.id.textView, bean.getCategoryName());
        // Both states set the background, so recycled rows never keep the highlight of an earlier
        // item.
        helper.itemView.setBackgroundResource(bean.isCheck() ? R.color.transparent80 : R.color.transparent);
    }
}
