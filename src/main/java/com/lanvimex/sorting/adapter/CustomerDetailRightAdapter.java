/*
 * Binds one product row of a customer's sorting detail list, showing the name, planned and order
 * quantities, remark, printed mark, selection icon, optional image, box and total, then styles the
 * row by the item's status id. Display switches come from shared preferences and the optional
 * SortingFloatingInfo, and both are read once in the constructor, so later changes need a new
 * adapter. When the floating range is open, completedQuantityIsInSortingRangePercentage turns the
 * planned quantity into lower and upper bounds, preferring per-SKU percentages from mapSkuRange.
 * convert uses those bounds for the range label and for the up or down arrow.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.ProductRangeInfo;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class CustomerDetailRightAdapter extends BaseQuickAdapter<ProductsInfo, BaseViewHolder> {
    private Context context = null;
    private boolean showBox = false;
    /**
     * Both percentages stay ZERO unless the constructor finds the range feature open. They are the
     * defaults used when a SKU has no entry in mapSkuRange.
     */
    private BigDecimal sortingRangePercentageUp = BigDecimal.ZERO;
    private BigDecimal sortingRangePercentageDown = BigDecimal.ZERO;
    private boolean isSortingRange = false;
    private boolean showProductTotal = false;
    /**
     * Per-SKU range overrides keyed by product SKU id. The map is null until setMapSkuRange is
     * called, and while it is null only the global percentages apply.
     */
    private ArrayMap<String, ProductRangeInfo> mapSkuRange = null;
    private boolean isSortingImg = false;
    /**
     * Shared by every image load in convert, so all thumbnails get the same 2-pixel corner
     * rounding.
     */
    private final RequestOptions options = new RequestOptions()
            .transform(new RoundedCorners(2))
            ;

    public CustomerDetailRightAdapter(Context context, boolean showBox, SortingFloatingInfo sortingFloatingInfo, List<ProductsInfo> productList) {
        super(R.layout.customer_sorting_right_item, productList);
        this.context = context;
        this.showBox = showBox;
        this.showProductTotal = SharePreferenceUtils.getBoolean("product_show_total");

        // isSortingRange only becomes true here. Both percentages are parsed together, so the
        // upper and lower defaults are always set as a pair.
        if (sortingFloatingInfo != null && sortingFloatingInfo.getOpenSortingRange()){
            this.sortingRangePercentageUp = new BigDecimal(sortingFloatingInfo.getSortingRangePercentageUp());
            this.sortingRangePercentageDown = new BigDecimal(sortingFloatingInfo.getSortingRangePercentageDown());
            this.isSortingRange = true;
        }

        isSortingImg =  SharePreferenceUtils.getBoolean("sorting_open_img");
    }

    /**
     * The map is read during each bind, so rows already on screen keep their old bounds until they
     * are bound again, for example after a data-set change notification.
     */
    public void setMapSkuRange(ArrayMap<String, ProductRangeInfo> mapSkuRange) {
        this.mapSkuRange = mapSkuRange;
    }

    /**
     * Each optional view is set visible or gone in both branches of its check because row views
     * are recycled. Dropping either branch would leave a previous item's state showing.
     */
    @Override
    protected void convert(BaseViewHolder holder, ProductsInfo item) {
        if (item.isWeigh()) {
            holder.setText(R.id.item_tv_weight, context.getString(R.string.weight));
        } else {
            holder.setText(R.id.item_tv_weight, context.getString(R.string.not_weight));
        }
        holder.setText(R.id.item_tv_name, JsonUtils.toDBC(item.getProductName()));
        holder.setText(R.id.item_tv_planned_quantity, item.getPlannedQuantity() + item.getSortingUnit());//计划数量显示
        // The order quantity line is hidden only when the multiple is 1 and the SKU type is not 2.
        // Otherwise the planned quantity is divided by the multiple, with 2 passed as divide's
        // first argument; for example, planned 10 with multiple 4 gives 10/4, followed by the
        // product unit.
        if (NumberUtils.isEq(item.getMatrixingMultiple(), "1") && item.getSkuTypeId() != 2){
            holder.setGone(R.id.item_tv_order_quantity, true);
        } else {
            holder.setGone(R.id.item_tv_order_quantity, false);
            BigDecimal matrixingMultiple= new BigDecimal(item.getMatrixingMultiple());
            String orderQuantity = NumberUtils.divide(2, item.getPlannedQuantity(), matrixingMultiple)+ item.getProductUnit();//订单销售数量显示
            holder.setText(R.id.item_tv_order_quantity, orderQuantity);
        }
        if (TextUtils.isEmpty(item.getRemark())) {//备注信息显示
            holder.setGone(R.id.item_tv_remark, true);
        } else {
            holder.setGone(R.id.item_tv_remark, false);
            holder.setText(R.id.item_tv_remark, context.getString(R.string.remark) + ":" + item.getRemark());
        }
        // The stored printed-id string is read on each bind, so a change to that preference shows
        // as soon as the row is rebound.
        Boolean isPrinted = isPrintedSorting(item.getSortingId());
        holder.setGone(R.id.item_tv_printed, !isPrinted);//是否已打印显示

        AppCompatImageView view = holder.getView(R.id.checkbox);
        // A chosen row with status 1 uses the white check icon, since status 1 rows get a
        // primary-colored background below.
        if (item.isChoose()) {
            if (item.getStatusId() == 1) {
                view.setImageResource(R.drawable.ic_check_white_true);
            } else {
                view.setImageResource(R.drawable.ic_check_true);
            }
        } else {
            view.setImageResource(R.drawable.ic_radio_false);
        }

        // The SKU null check comes first because the image URL is read from the SKU. Rows without
        // a SKU hide the image even when images are enabled.
        if (isSortingImg && item.getProductSku() != null){
            holder.setGone(R.id.item_img, false);
            AppCompatImageView img = holder.getView(R.id.item_img);
            String url = item.getProductSku().getProductMainImage();
            // Glide ties each load to its target view, so a recycled ImageView gets the new row's
            // image rather than the previous row's. The not_data mipmap appears when loading
            // fails.
            RequestBuilder builderFit = Glide.with(context)
                    .load(url)
                    .fitCenter();
            ((RequestBuilder) builderFit.apply(options)
                    .error(R.mipmap.not_data))//设置加载失败时的占位图
                    .into(img);
        } else {
            holder.setGone(R.id.item_img, true);
        }
        //包厢数数量显示
        holder.setGone(R.id.btn_box, !showBox);

        if (TextUtils.isEmpty(item.getBox())) {
            holder.setGone(R.id.item_tv_basket, true);
        } else {
            holder.setGone(R.id.item_tv_basket, false);
            holder.setText(R.id.item_tv_basket, item.getBox());
        }
         //合计数
        if (showProductTotal){
            holder.setGone(R.id.item_ll_total, false);
            // Any total stock not greater than zero is shown as "0".
            holder.setText(R.id.tv_item_num,
                    NumberUtils.isGtZero(item.getTotalStock())?item.getTotalStock():"0"
                    );
        } else {
            holder.setGone(R.id.item_ll_total, true);
        }

        AppCompatImageView imgStatus = holder.getView(R.id.item_img_status);
        // Status 1 hides the range label and the part tip. The arrow stays hidden unless a
        // completed quantity above zero falls outside the bounds.
        if (item.getStatusId() == 1) {
            holder.setGone(R.id.item_tv_range, true);
            holder.setGone(R.id.item_tv_status, false);
            holder.setGone(R.id.item_tv_part_tip, true);
            holder.setGone(R.id.item_img_status, true);
            if (NumberUtils.isGtZero(item.getCompletedQuantity())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_small_primary);
                String status = context.getString(R.string.has_sorted) + ":" + item.getCompletedQuantity().toString() + item.getSortingUnit();

                holder.setText(R.id.item_tv_status, status);

                if (isSortingRange){
                    BigDecimal[] range = completedQuantityIsInSortingRangePercentage(item.getPlannedQuantity(), item.getProductSkuId() );
                    // A result of 0 hides the arrow, 1 shows the upward arrow, and any other value
                    // shows the downward arrow. The status 2 branch reads the result the same way.
                    int num = NumberUtils.floatingSizeRangePercentage(item.getCompletedQuantity(), range[0], range[1]);
                    if (num == 0) {
                        holder.setGone(R.id.item_img_status, true);//其它颜色提示
                    } else {
                        holder.setGone(R.id.item_img_status, false);
                        if (num == 1 ){//超出范围（上）
                            imgStatus.setImageResource(R.drawable.ic_arrow_upward);
                        } else {//超出范围（下）
                            imgStatus.setImageResource(R.drawable.ic_arrow_downward);
                        }
                    }
                }
            } else {
                // A status 1 row with no completed quantity above zero is shown as a shortage on a
                // grey background, and no range check is made.
                holder.itemView.setBackgroundResource(R.drawable.bg_small_left_light);//灰底
                String status = context.getString(R.string.has_sorted) + ":" + context.getString(R.string.shortage);
                holder.setText(R.id.item_tv_status,status);
                holder.setGone(R.id.item_img_status, true);//灰色不显示
            }

        } else if (item.getStatusId() == 2) {

            // Status 2 shows the completed quantity and the part tip only when more than zero has
            // been sorted.
            holder.itemView.setBackgroundResource(R.drawable.bg_small_left_light_primary);//浅蓝底

            if (NumberUtils.isGtZero(item.getCompletedQuantity())) {
                holder.setGone(R.id.item_tv_part_tip, false);
                holder.setGone(R.id.item_tv_status, false);
                holder.setText(R.id.item_tv_status,
                        item.getCompletedQuantity().toString() + item.getSortingUnit());
            } else {
                holder.setGone(R.id.item_tv_part_tip, true);
                holder.setGone(R.id.item_tv_status, true);
            }

            if (isSortingRange) {
                BigDecimal[] rangePercentage = completedQuantityIsInSortingRangePercentage(item.getPlannedQuantity(), item.getProductSkuId() );
                // The range label is hidden when both bounds equal the planned quantity, which
                // happens when the range has no width. Otherwise, for bounds 9 and 11, it reads
                // the range string followed by ":9—11" and the sorting unit.
                if (NumberUtils.isEq(rangePercentage[0], item.getPlannedQuantity()) &&
                        NumberUtils.isEq(rangePercentage[1], item.getPlannedQuantity())) {
                    holder.setGone(R.id.item_tv_range, true);
                } else {
                    holder.setGone(R.id.item_tv_range, false);
                    String rangeTxt = context.getString(R.string.range) + String.format(":%s—%s%s",
                            rangePercentage[0].toPlainString(),
                            rangePercentage[1].toPlainString(),
                            item.getSortingUnit());

                    holder.setText(R.id.item_tv_range, rangeTxt);
                }
                // Unlike status 1, the arrow here is computed even when the completed quantity is
                // not above zero, using whatever floatingSizeRangePercentage returns for that
                // value.
                int num = NumberUtils.floatingSizeRangePercentage(item.getCompletedQuantity(), rangePercentage[0], rangePercentage[1]);
                if (num == 0) {
                    holder.setGone(R.id.item_img_status, true);//其它颜色提示
                } else {
                    holder.setGone(R.id.item_img_status, false);
                    if (num == 1){
                        imgStatus.setImageResource(R.drawable.ic_arrow_upward);
                    } else {
                        imgStatus.setImageResource(R.drawable.ic_arrow_downward);
                    }
                }
            } else {
                holder.setGone(R.id.item_img_status, true);
                holder.setGone(R.id.item_tv_range, true);
            }

        } else {

            // Any other status id gets a white row with no status text or arrow, and only the
            // range label can appear.
            holder.itemView.setBackgroundResource(R.drawable.bg_small_white);//白底
            holder.setGone(R.id.item_tv_part_tip, true);
            holder.setGone(R.id.item_tv_status, true);

            holder.setGone(R.id.item_img_status, true);//灰色不显示
            if (isSortingRange) {
                BigDecimal[] rangePercentage = completedQuantityIsInSortingRangePercentage(item.getPlannedQuantity(), item.getProductSkuId() );
                if (NumberUtils.isEq(rangePercentage[0], item.getPlannedQuantity()) &&
                        NumberUtils.isEq(rangePercentage[1], item.getPlannedQuantity())) {
                    holder.setGone(R.id.item_tv_range, true);
                } else {
                    holder.setGone(R.id.item_tv_range, false);
                    String rangeTxt = context.getString(R.string.range) + String.format(":%s—%s%s",
                            rangePercentage[0].toPlainString(),
                            rangePercentage[1].toPlainString(),
                            item.getSortingUnit());

                    holder.setText(R.id.item_tv_range, rangeTxt);
                }

            } else {
                holder.setGone(R.id.item_tv_range, true);
            }
        }

        // Status 1 rows sit on a primary-colored background, so their text turns white and the
        // weight tag swaps to a white background with dark text. Every other status uses black
        // text and a primary tag with white text. Both branches set the same views, so a recycled
        // row never keeps the other color scheme.
        if (item.getStatusId() == 1) {//已完成
            holder.setBackgroundResource(R.id.item_tv_weight, R.drawable.bg_small_white);//白底
            holder.setTextColor(R.id.item_tv_weight, ContextCompat.getColor(context,R.color.dark_primary));
            holder.setTextColor(R.id.item_tv_name, ContextCompat.getColor(context,R.color.white));
            holder.setTextColor(R.id.item_tv_planned_quantity, ContextCompat.getColor(context,R.color.white));
            holder.setTextColor(R.id.item_tv_order_quantity, ContextCompat.getColor(context,R.color.white));
            holder.setTextColor(R.id.item_tv_printed, ContextCompat.getColor(context,R.color.white));
            holder.setTextColor(R.id.item_tv_status, ContextCompat.getColor(context,R.color.white));
            holder.setTextColor(R.id.tv_item_num, ContextCompat.getColor(context,R.color.white));
            holder.setTextColor(R.id.tv_item_num_tip, ContextCompat.getColor(context,R.color.white));

        } else {
            holder.setBackgroundResource(R.id.item_tv_weight, R.drawable.bg_small_primary);//蓝底白字
            holder.setTextColor(R.id.item_tv_weight, ContextCompat.getColor(context,R.color.white));
            holder.setTextColor(R.id.item_tv_name, ContextCompat.getColor(context,R.color.black));
            holder.setTextColor(R.id.item_tv_planned_quantity, ContextCompat.getColor(context,R.color.black));
            holder.setTextColor(R.id.item_tv_order_quantity, ContextCompat.getColor(context,R.color.black));
            holder.setTextColor(R.id.item_tv_printed, ContextCompat.getColor(context,R.color.txt_sub));
            holder.setTextColor(R.id.item_tv_status, ContextCompat.getColor(context,R.color.black));
            holder.setTextColor(R.id.tv_item_num, ContextCompat.getColor(context,R.color.black));
            holder.setTextColor(R.id.tv_item_num_tip, ContextCompat.getColor(context,R.color.black));
        }
    }

    /**
     * Returns false for a missing or empty stored value. Otherwise the result is a substring test
     * of sortingId against the whole stored string.
     */
    private boolean isPrintedSorting(String sortingId){
        String val = SharePreferenceUtils.getString("sorting_printed_ids");
        if (TextUtils.isEmpty(val) ) return false;
        return val.contains(sortingId);
    }

    /**移动端悬浮窗分拣区间占比计算
     */
    public BigDecimal[] completedQuantityIsInSortingRangePercentage(BigDecimal plannedQuantity, String sortingProductSkuId) {
        // Returns {lower, upper}: index 0 comes from the down percentage and index 1 from the up
        // percentage, which is the order convert reads them in. The global percentages are
        // computed first and are replaced as a pair only when mapSkuRange holds a non-null entry
        // for the SKU id. Both bounds then pass through NumberUtils.stripTrailingZeros.
        BigDecimal percentageUp = NumberUtils.rangePercentage(true, plannedQuantity, sortingRangePercentageUp);
        BigDecimal percentageDown = NumberUtils.rangePercentage(false, plannedQuantity, sortingRangePercentageDown);

        if (mapSkuRange != null && mapSkuRange.containsKey(sortingProductSkuId)){
            ProductRangeInfo info = mapSkuRange.get(sortingProductSkuId);
            if (info != null){
                percentageUp = NumberUtils.rangePercentage(true, plannedQuantity, info.getRangePercentage());
                percentageDown = NumberUtils.rangePercentage(false, plannedQuantity, info.getRangePercentageDown());
            }
        }
        BigDecimal[] rangePercentage = {NumberUtils.stripTrailingZeros(percentageDown), NumberUtils.stripTrailingZeros(percentageUp)};
        return rangePercentage;
    }
}
