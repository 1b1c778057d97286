/*
 * Draws one SKU cell in a pre-sorting grid: the name, a checkbox that mirrors the bean's check
 * flag, and three lines for ordered, sorted and unsorted counts, each followed by the unit name.
 * An optional stock row appears depending on a preference.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.utils.NumberUtils;

import java.util.List;

public class PreSortingAdapter extends BaseQuickAdapter<ProductSkuInfo, BaseViewHolder> {

    private Context context;
    /**
     * Read from SharePreferenceUtils only in the constructor, so a changed preference shows up
     * only in adapters built after the change.
     */
    private boolean showProductTotal = false;

    public PreSortingAdapter(Context context, int layoutResId, List<ProductSkuInfo> data) {
        super(layoutResId, data);
        this.context = context;
        showProductTotal = SharePreferenceUtils.getBoolean("product_show_total");
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSkuInfo bean) {
        String productskuCode;
        // A missing SKU name adds nothing, so the name shown is just the product name, not "null".
        if (TextUtils.isEmpty(bean.getSkuName())){
            productskuCode = "";
        }else {
            productskuCode = bean.getSkuName();
        }
        helper.setText(R.id.textView, bean.getProductName() + productskuCode);
        AppCompatCheckBox checkbox = helper.getView(R.id.checkbox);
        checkbox.setChecked(bean.isCheck());

        String not = context.getString(R.string.not);
        String planOrderCount;
        // An empty count shows the R.string.not text with no unit; for example, count "12" with
        // unit "kg" shows "12kg".
        if(TextUtils.isEmpty(bean.getPlanOrderCount())) {
            planOrderCount = not;
        } else {
            planOrderCount = bean.getPlanOrderCount() + bean.getProductUnitName();
        }
        String sortedCount;
        if(TextUtils.isEmpty(bean.getSortedCount())) {
            sortedCount = not;
        } else {
            sortedCount = bean.getSortedCount() + bean.getProductUnitName();
        }
        String notSortedCount;
        if(TextUtils.isEmpty(bean.getNotSortedCount())) {
            notSortedCount = not;
        } else {
            notSortedCount = bean.getNotSortedCount() + bean.getProductUnitName();
        }
        helper.setText(R.id.pre_item_order, context.getString(R.string.order_number) + "：" + planOrderCount);
        helper.setText(R.id.pre_item_already, context.getString(R.string.pre_sorting_already) + "：" + sortedCount);
        helper.setText(R.id.pre_item_not, context.getString(R.string.not_sorting) + "：" + notSortedCount);
        // setGone(false) shows the stock row; the stock value falls back to "0" when
        // NumberUtils.isGtZero rejects it.
        if (showProductTotal) {
            helper.setGone(R.id.item_ll_total, false);
            helper.setText(R.id.tv_item_num, NumberUtils.isGtZero(bean.getSkuWarehouseInventory()) ? bean.getSkuWarehouseInventory() : "0");
        }else {
            helper.setGone(R.id.item_ll_total, true);
        }
    }
}
