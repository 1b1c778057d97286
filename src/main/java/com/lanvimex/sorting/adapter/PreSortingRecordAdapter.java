/*
 * Lists sorting records with their data id, a sorted or not-sorted label with a matching left
 * background, and the actual quantity and status.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;

import java.util.List;

public class PreSortingRecordAdapter extends BaseQuickAdapter<PreSortingRecordInfo, BaseViewHolder> {

    private Context context;

    public PreSortingRecordAdapter(Context context, List<PreSortingRecordInfo> data) {
        super(R.layout.pre_record_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSortingRecordInfo bean) {
        helper.setText(R.id.textView, bean.getSortingDataId());
        // An empty sorting product id counts as not sorted; the two cases use different text and
        // different drawables for ll_left.
        if (TextUtils.isEmpty(bean.getSortingProdId())){
            helper.setText(R.id.pre_item_tv_sorting, context.getString(R.string.not_sorting));
            helper.setBackgroundResource(R.id.ll_left, R.drawable.bg_small_left_primary);
        }else{
            helper.setText(R.id.pre_item_tv_sorting, context.getString(R.string.has_sorted));
            helper.setBackgroundResource(R.id.ll_left, R.drawable.bg_small_left_light_primary);
        }
        // Label, quantity and unit are joined with no separator, for example the actual label
        // followed by "5" and "kg".
        helper.setText(R.id.pre_item_tv_actual, context.getString(R.string.actual) + bean.getActualQuantity() + bean.getSortingUnit());
        helper.setText(R.id.pre_item_tv_status, context.getString(R.string.status) +bean.getStatusText());
    }
}
