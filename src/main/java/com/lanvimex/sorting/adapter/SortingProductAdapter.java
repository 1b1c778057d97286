/*
 * Fills each row of the sorting_weight_item list layout from one SortingTaskProductDetailInfo. The
 * constructor reads three display switches from SharePreferenceUtils once, and convert checks them
 * on every bind to show or hide the image, order total and delivery basket views. For each row,
 * convert also writes the name, the weighing label, the barcode and a completed-over-total
 * customer count worked out from the item's products list.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;

import java.util.List;

public class SortingProductAdapter extends BaseQuickAdapter<SortingTaskProductDetailInfo, BaseViewHolder> {
    /**
     * The display switches are loaded only in the constructor, so a changed setting appears only
     * in an adapter created afterwards.
     */
    private boolean showImg = false;//货品图片
    private boolean showDeliveryBasket = false;//配送筐


    private boolean showProductTotal = false;
    private Context context = null;
    private final RequestOptions options = new RequestOptions().transform(new RoundedCorners(4));

    public SortingProductAdapter(Context context, final List<SortingTaskProductDetailInfo> mList) {
        super(R.layout.sorting_weight_item, mList);
        this.context = context;

        showDeliveryBasket = SharePreferenceUtils.getBoolean("sorting_show_basket");
        showImg = SharePreferenceUtils.getBoolean("sorting_show_img");
        showProductTotal = SharePreferenceUtils.getBoolean("product_show_total");
    }

    @Override
    protected void convert(BaseViewHolder helper, SortingTaskProductDetailInfo item) {
        // The name gets one prefix string for weighed items and another for unweighed ones, both
        // taken from string resources.
        String space = item.isWeigh()? context.getString(R.string.space2) : context.getString(R.string.space3);
        helper.setText(R.id.tv_name,space + JsonUtils.toDBC(item.getProductName()));
        AppCompatCheckBox checkBox = helper.getView(R.id.checkbox);
        // This is set on every bind because row views are reused; skipping it would let a recycled
        // row keep another item's checked state.
        checkBox.setChecked(item.isCheck());
        if (showImg) {
            // setGone with false shows the view and with true hides it; both branches set it so
            // that reused rows stay correct.
            helper.setGone(R.id.sorting_img_show, false);
            AppCompatImageView productImg = helper.getView(R.id.sorting_product_img);
            // If the load fails, the not_data image is shown in place of the product picture.
            Glide.with(context).load(item.getProductImg()).fitCenter().error(R.mipmap.not_data).into(productImg);
        } else {
            helper.setGone(R.id.sorting_img_show, true);
        }
        helper.setText(R.id.tv_item_weight,item.isWeigh()?context.getString(R.string.weight):context.getString(R.string.not_weight));
        //商品条码
        if (TextUtils.isEmpty(item.getSkuCode())) {
            // TextUtils.isEmpty treats a null code and an empty code alike, so either one hides
            // the barcode line.
            helper.setGone(R.id.tv_item_code,true);
        } else {
            helper.setGone(R.id.tv_item_code,false);
            helper.setText(R.id.tv_item_code, context.getString(R.string.bar_code)+ "：" + item.getSkuCode());
        }
        //订货总量
        if (showProductTotal) {
            helper.setGone(R.id.item_ll_total,false);
            // The total stock is shown only when NumberUtils.isGtZero accepts it; otherwise the
            // literal "0" is shown.
            helper.setText(R.id.tv_item_num, NumberUtils.isGtZero(item.getTotalStock())? item.getTotalStock():"0");
        } else {
            helper.setGone(R.id.item_ll_total,true);
        }
        // For example, five products with three of statusId 1 show 3 next to 5. getProducts must
        // not return null, since its size is read directly here and below.
        int completeCount = getCompleteCustomerCount(item.getProducts());
        helper.setText(R.id.tv_item_quantity, completeCount + "");
        helper.setText(R.id.tv_item_total, item.getProducts().size() + "");
        //配送筐
        if (showDeliveryBasket && !item.getProducts().isEmpty()) {
            // Only the first product's basket is shown; the isEmpty check above keeps get(0) from
            // failing on an empty list.
            ProductsInfo productsInfo = item.getProducts().get(0);
            if (TextUtils.isEmpty(productsInfo.getDeliveryBasket())) {
                helper.setGone(R.id.tv_delivery_basket,true);
            } else {
                helper.setGone(R.id.tv_delivery_basket,false);
                helper.setText(R.id.tv_delivery_basket,context.getString(R.string.sorting_basket)+ "：" + productsInfo.getDeliveryBasket());
            }
        } else {
            helper.setGone(R.id.tv_delivery_basket,true);
        }
    }

    // 统计状态为 1 的客户数
    private int getCompleteCustomerCount(List<ProductsInfo> list){
        // An empty list gives 0, and any status other than 1 is not counted.
        int count = 0;
        for (int j = 0; j < list.size(); j++) {
            ProductsInfo info = list.get(j);
            if (info.getStatusId() == 1) {
                count++;
            }
        }
        return count;
    }

}
