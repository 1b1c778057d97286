/*
 * Binds one customer row of the sorting list: a check box, the name, completed versus total
 * product counts, customer code, shortage count, delivery basket and order remark. Whether the
 * short name and the basket appear depends on two shared-preference flags read once in the
 * constructor, so a new adapter is needed for changes to take effect.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.utils.NumberUtils;

import java.util.List;

public class CustomerSortingAdapter extends BaseQuickAdapter<CustomerSortingInfo, BaseViewHolder> {
    private Context context;
    private boolean showShortName = false;
    private boolean showDeliveryBasket = false;

    public CustomerSortingAdapter(Context context, List<CustomerSortingInfo> list) {
        super(R.layout.customer_sorting_item, list);
        this.context = context;
        this.showShortName = SharePreferenceUtils.getBoolean("customer_show_name");
        this.showDeliveryBasket = SharePreferenceUtils.getBoolean("sorting_show_basket");
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerSortingInfo item) {
        AppCompatCheckBox check = helper.getView(R.id.checkbox);
        check.setChecked(item.isCheck());
        // The short name is used only when the preference is on and the short name is non-empty.
        // Otherwise the full customer name is shown.
        String shortName = (showShortName && !TextUtils.isEmpty(item.getShortName()))?item.getShortName(): item.getCustomerName();
        helper.setText(R.id.tv_name, shortName);

        // When every product is completed, the status image shows and both counts read the product
        // count, e.g. 5 and 5. Otherwise the image is hidden and the counts read completed and
        // total, e.g. 3 and 5.
        if (item.getCompletedCount() == item.getProdCount()) {
            helper.setGone(R.id.sorting_status_img, false);
            helper.setText(R.id.tv_item_quantity, item.getProdCount() + "");
            helper.setText(R.id.tv_item_total, item.getProdCount() + "");
        } else {
            helper.setGone(R.id.sorting_status_img, true);
            helper.setText(R.id.tv_item_quantity, item.getCompletedCount() + "");
            helper.setText(R.id.tv_item_total, item.getProdCount() + "");
        }
        // An empty customer code falls back to the "not" string, so the label always has text
        // after its prefix.
        String code = !TextUtils.isEmpty(item.getCustomerCode())? item.getCustomerCode() : context.getString(R.string.not);
        helper.setText(R.id.tv_item_customer_code, context.getString(R.string.customer_code)+code);

        // The shortage label is hidden when the zero count is zero. Otherwise it shows the count
        // followed by the shortage suffix.
        if (NumberUtils.isZero(item.getZeroCount())) {
            helper.setGone(R.id.tv_item_shortage_status, true);
        } else {
            helper.setGone(R.id.tv_item_shortage_status, false);
            helper.setText(R.id.tv_item_shortage_status, item.getZeroCount() + context.getString(R.string.product_shortage_num));
        }

        // The basket line needs both the preference flag and a non-empty basket; failing either
        // hides it, so a recycled row never keeps a stale basket.
        if (showDeliveryBasket && !TextUtils.isEmpty(item.getBasket())){
            helper.setGone(R.id.tv_delivery_basket, false);
            helper.setText(R.id.tv_delivery_basket, context.getString(R.string.sorting_basket) + "："+ item.getBasket());
        } else {
            helper.setGone(R.id.tv_delivery_basket, true);
        }

        if (TextUtils.isEmpty(item.getOrderRemarks())) {
            helper.setGone(R.id.tv_item_remark, true);
        } else {
            helper.setGone(R.id.tv_item_remark, false);
            helper.setText(R.id.tv_item_remark, context.getString(R.string.remark_order) + item.getOrderRemarks());
        }
    }
}
