/*
 * Lists product split records with the product name, the split quantity with its unit, and the
 * employee and creation time.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;

import java.util.List;

public class ProductSplitRecordAdapter extends BaseQuickAdapter<PreSortingRecordInfo, BaseViewHolder> {

    private Context context;

    public ProductSplitRecordAdapter(Context context, List<PreSortingRecordInfo> data) {
        super(R.layout.product_split_record_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSortingRecordInfo bean) {
        helper.setText(R.id.tv_name, bean.getProductName());
        helper.setText(R.id.tv_item_quantity, context.getString(R.string.split_num) + bean.getSortingQuantity() + bean.getSortingUnit());
        // Employee name and creation time are separated by a tab character.
        helper.setText(R.id.tv_item_date, bean.getSortingEmployeeName() + "\t" + bean.getCreationTime());
    }
}
