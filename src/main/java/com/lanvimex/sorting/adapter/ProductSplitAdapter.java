/*
 * Lists split products by SKU product name, marking the checked one with a translucent background.
 */
package com.lanvimex.sorting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.SplitProductInfo;

import java.util.List;

public class ProductSplitAdapter extends BaseQuickAdapter<SplitProductInfo, BaseViewHolder> {

    public ProductSplitAdapter(List<SplitProductInfo> data) {
        super(R.layout.category_sorting_checked_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SplitProductInfo bean) {
        helper.setText(R.id.textView, bean.getProductSku().getProductName());
        // Checked rows get transparent80 and others get transparent, so the checked state shows
        // through the background alone.
        helper.itemView.setBackgroundResource(bean.isCheck() ? R.color.transparent80 : R.color.transparent);
    }
}
