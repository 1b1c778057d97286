/*
 * Lists sorting categories by name, marking checked ones with a translucent background.
 */
package com.lanvimex.sorting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.PreSortingProductsInfo;

import java.util.List;

public class SortingCategoryAdapter extends BaseQuickAdapter<PreSortingProductsInfo, BaseViewHolder> {

    public SortingCategoryAdapter(int layoutResId, List<PreSortingProductsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSortingProductsInfo bean) {
        helper.setText(R.id.textView, bean.getCategoryName());
        // Selection shows only through the background: transparent80 when checked, transparent
        // otherwise.
        helper.itemView.setBackgroundResource(bean.isCheck() ? R.color.transparent80 : R.color.transparent);
    }
}
