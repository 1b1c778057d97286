/*
 * Draws one material row of a product split: the name with a prefix, a weighed or not-weighed tag,
 * the split count, and the total quantity with its unit. The whole palette flips when the item is
 * checked.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.bean.SplitProductInfo;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;

import java.util.List;

public class ProductSplitChildAdapter extends BaseQuickAdapter<SplitProductInfo.MaterialsInfo, BaseViewHolder> {

    private final Context context;
    public ProductSplitChildAdapter(Context context, List<SplitProductInfo.MaterialsInfo> data) {
        super(R.layout.product_split_item, data);
        this.context= context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SplitProductInfo.MaterialsInfo bean) {
        ProductSkuInfo sku = bean.getProductSku();
        // Weighed and non-weighed SKUs get different prefixes, space2 or space3, in front of the
        // name converted by JsonUtils.toDBC.
        String prefixStr = (sku.isWeigh() ? context.getString(R.string.space2) : context.getString(R.string.space3));
        helper.setText(R.id.tv_name, prefixStr + JsonUtils.toDBC(sku.getProductName()));
        helper.setText(R.id.tv_item_weight, sku.isWeigh() ? context.getString(R.string.weight) : context.getString(R.string.not_weight));
        // A negative data count is clamped, so -3 shows as 0.
        helper.setText(R.id.tv_item_quantity, context.getString(R.string.split_total) + Math.max(bean.getDataCount(),0) + context.getString(R.string.dose));
        // Totals not accepted by NumberUtils.isGtZero show as "0" followed by the unit name.
        String totalQuantity = NumberUtils.isGtZero(bean.getTotalQuantity()) ? bean.getTotalQuantity() : "0";
        helper.setText(R.id.tv_item_total, context.getString(R.string.total) + totalQuantity + sku.getProductUnitName());
        // Each branch sets every background and text colour, so a recycled row never keeps colours
        // from its last item; checked rows are primary with white text and a white weight tag.
        if (bean.isCheck()) {
            helper.itemView.setBackgroundResource(R.drawable.bg_small_primary);
            helper.setBackgroundResource(R.id.tv_item_weight, R.drawable.bg_small_white);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.tv_item_weight, ContextCompat.getColor(context, R.color.black));
            helper.setTextColor(R.id.tv_item_quantity, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.tv_item_total, ContextCompat.getColor(context, R.color.white));
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_small_white);
            helper.setBackgroundResource(R.id.tv_item_weight, R.drawable.bg_small_primary);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black));
            helper.setTextColor(R.id.tv_item_weight, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.tv_item_quantity, ContextCompat.getColor(context, R.color.black));
            helper.setTextColor(R.id.tv_item_total, ContextCompat.getColor(context, R.color.black));
        }
    }
}
