/*
 * Binds each CustomerGroupInfo to a row of the supplied layout, using the group name as the
 * checkbox label and the item's check flag as its checked state.
 */
package com.lanvimex.sorting.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.CustomerGroupInfo;

import java.util.List;

public class CustomerCheckAdapter extends BaseQuickAdapter<CustomerGroupInfo, BaseViewHolder> {
    public CustomerCheckAdapter(int layoutResId, List<CustomerGroupInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerGroupInfo item) {
        AppCompatCheckBox checkbox =helper.getView(R.id.checkbox);
        checkbox.setText(item.getCustomerGroupName());
        // The checked state is set on every bind, so a recycled row always shows the current
        // item's flag.
        checkbox.setChecked(item.isCheck());
    }
}
