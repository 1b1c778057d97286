/*
 * Draws one selectable SKU cell in a pre-sorting list: the name, ordered, sorted and unsorted
 * counts, and optionally total stock and a product image. The stock and image options come from
 * two preferences read once when the adapter is built. Selection shows only as the cell
 * background.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.utils.NumberUtils;

import java.util.List;

public class PreSortingSkuAdapter extends BaseQuickAdapter<ProductSkuInfo, BaseViewHolder> {

    private Context context = null;
    private boolean showProductTotal = false;
    private boolean isSortingImg = false;
    /**
     * One shared Glide option set that rounds corners by 2, reused for every image load.
     */
    private final RequestOptions options = new RequestOptions().transform(new RoundedCorners(2));

    public PreSortingSkuAdapter(Context context, int layoutResId, List<ProductSkuInfo> data) {
        super(layoutResId, data);
        this.context = context;
        showProductTotal = SharePreferenceUtils.getBoolean("product_show_total");
        // Image loading is controlled by this flag; while it is false the image view stays GONE
        // and Glide is never called.
        isSortingImg = SharePreferenceUtils.getBoolean("sorting_open_img");
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSkuInfo info) {
        String productskuCode;
        if (TextUtils.isEmpty(info.getSkuName())) {
            productskuCode = "";
        } else {
            productskuCode = info.getSkuName();
        }
        helper.setText(R.id.textView, info.getProductName() + productskuCode);
        // Checked cells use bg_small_enabled and unchecked cells use ripple_gray; there is no
        // checkbox in this layout.
        helper.itemView.setBackgroundResource(info.isCheck() ? R.drawable.bg_small_enabled : R.drawable.ripple_gray);
        String not = context.getString(R.string.not);
        String planOrderCount;
        if (TextUtils.isEmpty(info.getPlanOrderCount())){
            planOrderCount = not;
        }else{
            planOrderCount = info.getPlanOrderCount() + info.getProductUnitName();
        }
        String sortedCount;
        if (TextUtils.isEmpty(info.getSortedCount())) {
            sortedCount = not;
        } else {
            sortedCount = info.getSortedCount() + info.getProductUnitName();
        }
        String notSortedCount;
        if (TextUtils.isEmpty(info.getNotSortedCount())) {
            notSortedCount = not;
        } else {
            notSortedCount = info.getNotSortedCount() + info.getProductUnitName();
        }
        // Stock not accepted by NumberUtils.isGtZero shows as "0"; with the preference on and
        // stock "30" the order line ends with a full-width space, the product_total label and
        // "30".
        String totalStock = NumberUtils.isGtZero(info.getTotalStock()) ? info.getTotalStock() : "0";
        String showStock = showProductTotal ? "　" + context.getString(R.string.product_total) + totalStock : "";
        helper.setText(R.id.pre_item_order, context.getString(R.string.order_num) + "：" + planOrderCount + showStock);
        helper.setText(R.id.pre_item_sorting, context.getString(R.string.pre_sorting_already) + "：" + sortedCount);
        helper.setText(R.id.pre_item_not_sorting, context.getString(R.string.not_sorting) + "：" + notSortedCount);
        if (isSortingImg) {
            helper.setGone(R.id.pre_item_img, false);
            AppCompatImageView imageView = helper.getView(R.id.pre_item_img);
            // Loads the main image fitted to the view with rounded corners, and falls back to
            // R.mipmap.not_data when the load fails.
            Glide.with(context)
                    .load(info.getProductMainImage())
                    .fitCenter()
                    .apply(options)
                    .error(R.mipmap.not_data)
                    .into(imageView);

        } else {
            helper.setGone(R.id.pre_item_img, true);
        }
    }
}
