/*
 * Binds each product line of the selected group to a row of the right-hand list: a customer label
 * built from display settings, planned and converted order quantities, remark, printed mark,
 * basket and a status block. Status 1 rows are drawn as sorted, status 2 rows as partly sorted
 * with a quantity and range, and any other status as not started. When a sorting range is enabled,
 * lower and upper bounds are derived from the planned quantity by percentage, with a per-SKU
 * override taken from mapSkuRange, and the completed quantity is compared against them to show an
 * up or down arrow. convert reads selData and mapSkuRange on every bind; with either null it hides
 * the order quantity or keeps the global percentages.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.CustomerInfo;
import com.lanvimex.sorting.bean.ProductRangeInfo;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class SortingDetailRightAdapter extends BaseQuickAdapter<ProductsInfo, BaseViewHolder> {
    private Context context = null;
    //是否展示门店简称
    private boolean showShortName = false;
    //是否展示配送篮筐
    private boolean showDeliveryBasket = false;
    //是否展示篮筐号
    private boolean showNumBasket = false;
    //是否展示门店编码
    private boolean showCustomerCode = false;
    /**
     * Selected left-side group; supplies the conversion multiple, sku type, product unit and the
     * SKU id used for the range lookup of every row.
     */
    private SortingTaskProductDetailInfo selData = null;
    /**
     * Global range percentages; they stay zero unless the floating settings enable a range, in
     * which case isSortingRange is set as well.
     */
    private BigDecimal sortingRangePercentageUp = BigDecimal.ZERO;
    private BigDecimal sortingRangePercentageDown = BigDecimal.ZERO;
    private boolean isSortingRange = false;
    //货品范围
    private ArrayMap<String, ProductRangeInfo> mapSkuRange = null;

    public SortingDetailRightAdapter(Context context, SortingFloatingInfo sortingFloatingInfo, List<ProductsInfo> data) {
        super(R.layout.sorting_detail_right_item, data);
        this.context = context;
        // All four display flags are read once here, so preference changes need a new adapter to
        // take effect.
        showShortName = SharePreferenceUtils.getBoolean("customer_show_name");
        showCustomerCode = SharePreferenceUtils.getBoolean("customer_show_code");
        showDeliveryBasket = SharePreferenceUtils.getBoolean("sorting_show_basket");
        showNumBasket = SharePreferenceUtils.getBoolean("sorting_num_basket");
        // A null sortingFloatingInfo or a disabled range leaves isSortingRange false, so no range
        // text or arrow is ever shown by this adapter.
        if (sortingFloatingInfo != null && sortingFloatingInfo.getOpenSortingRange()) {
            sortingRangePercentageUp = new BigDecimal(sortingFloatingInfo.getSortingRangePercentageUp());
            sortingRangePercentageDown = new BigDecimal(sortingFloatingInfo.getSortingRangePercentageDown());
            isSortingRange = true;
        }
    }

    public void setSelData(SortingTaskProductDetailInfo selData) {
        this.selData = selData;
    }

    public void setMapSkuRange(ArrayMap<String, ProductRangeInfo> mapSkuRange) {
        this.mapSkuRange = mapSkuRange;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductsInfo item) {
        if (item.isWeigh()) {
            holder.setText(R.id.item_tv_weight, context.getString(R.string.weight));
        } else {
            holder.setText(R.id.item_tv_weight, context.getString(R.string.not_weight));
        }
        CustomerInfo customer = item.getCustomer();
        StringBuilder customerName = new StringBuilder();
        // The short name replaces the full customer name only when enabled and non-empty; the code
        // and basket are then appended, e.g. "Shop-C01#3".
        if (showShortName && !TextUtils.isEmpty(customer.getShortName())) {
            customerName.append(customer.getShortName());
        } else {
            customerName.append(customer.getCustomerName());
        }
        if (showCustomerCode && !TextUtils.isEmpty(customer.getCustomerCode())) {
            customerName.append("-").append(customer.getCustomerCode());
        }
        if (showDeliveryBasket) {
            customerName.append("#").append(item.getBasket());
        }
        holder.setText(R.id.item_tv_name, JsonUtils.toDBC(customerName.toString()));
        holder.setText(R.id.item_tv_planned_quantity, item.getPlannedQuantity() + item.getSortingUnit());
        // The converted order quantity is hidden when no group is selected, or when the multiple
        // is 1 and the sku type is not 2; otherwise the planned quantity is divided by the
        // multiple, e.g. planned 12 with multiple 6 shows 2 followed by the product unit.
        if (selData == null || (NumberUtils.isEq(selData.getMatrixingMultiple(), "1") && selData.getSkuTypeId() != 2)) {
            holder.setGone(R.id.item_tv_order_quantity, true);
        } else {
            holder.setGone(R.id.item_tv_order_quantity, false);
            BigDecimal bigDecimal = new BigDecimal(selData.getMatrixingMultiple());
            String unit = NumberUtils.divide(2, item.getPlannedQuantity(), bigDecimal) + selData.getProductUnit();
            holder.setText(R.id.item_tv_order_quantity, unit);
        }
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.setGone(R.id.item_tv_remark, true);
        } else {
            holder.setGone(R.id.item_tv_remark, false);
            holder.setText(R.id.item_tv_remark, context.getString(R.string.remark) + ":" + item.getRemark());
        }
        // The printed mark shows when the stored printed-ids string contains this sortingId.
        holder.setGone(R.id.item_tv_printed, !isPrintedSorting(item.getSortingId()));
        AppCompatImageView icon = holder.getView(R.id.checkbox);
        // The choose flag drives the icon; status-1 rows use the white check so it shows on their
        // primary background.
        if (item.isChoose()) {
            if (item.getStatusId() == 1) {
                icon.setImageResource(R.drawable.ic_check_white_true);
            } else {
                icon.setImageResource(R.drawable.ic_check_true);
            }
        } else {
            icon.setImageResource(R.drawable.ic_radio_false);
        }

        if (showNumBasket) {
            holder.setGone(R.id.item_tv_basket, false);
            holder.setText(R.id.item_tv_basket, item.getDeliveryBasket());
        } else {
            holder.setGone(R.id.item_tv_basket, true);
        }
        AppCompatImageView ivStatus = holder.getView(R.id.item_img_status);
        // Every branch sets the visibility of the range, status, partial tip and arrow views
        // itself, because recycled rows keep whatever the previous item left.
        if (item.getStatusId() == 1) {
            holder.setGone(R.id.item_tv_range, true);
            holder.setGone(R.id.item_tv_status, false);
            holder.setGone(R.id.item_tv_part_tip, true);
            holder.setGone(R.id.item_img_status, true);
            // A sorted row with a completed quantity above zero shows the amount and, when ranges
            // are on, an arrow; otherwise it shows the shortage text and no arrow.
            if (NumberUtils.isGtZero(item.getCompletedQuantity())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_small_primary);
                holder.setText(R.id.item_tv_status, context.getString(R.string.has_sorted) + ":" + item.getCompletedQuantity().toString() + item.getSortingUnit());
                if (isSortingRange) {
                    // Bounds come back as [lower, upper]; a result of 0 from
                    // floatingSizeRangePercentage hides the arrow, 1 shows the upward arrow and
                    // any other value the downward one.
                    BigDecimal[] bigDecimals = completedQuantityIsInSortingRangePercentage(item.getPlannedQuantity(), selData != null ? selData.getProductSkuId() : null);
                    int i = NumberUtils.floatingSizeRangePercentage(item.getCompletedQuantity(), bigDecimals[0], bigDecimals[1]);
                    if (i == 0) {
                        holder.setGone(R.id.item_img_status, true);
                    } else {
                        holder.setGone(R.id.item_img_status, false);
                        ivStatus.setImageResource(i == 1 ? R.drawable.ic_arrow_upward : R.drawable.ic_arrow_downward);
                    }
                }
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_small_left_light);
                holder.setText(R.id.item_tv_status, context.getString(R.string.has_sorted) + "："
                        + context.getString(R.string.shortage));
                holder.setGone(R.id.item_img_status, true);
            }
        } else if (item.getStatusId() == 2) {
            holder.itemView.setBackgroundResource(R.drawable.bg_small_left_light_primary);
            if (NumberUtils.isGtZero(item.getCompletedQuantity())) {
                holder.setGone(R.id.item_tv_part_tip, false);
                holder.setGone(R.id.item_tv_status, false);
                holder.setText(R.id.item_tv_status, item.getCompletedQuantity().toString() + item.getSortingUnit());
            } else {
                holder.setGone(R.id.item_tv_part_tip, true);
                holder.setGone(R.id.item_tv_status, true);
            }
            if (isSortingRange) {
                BigDecimal[] bigDecimals = completedQuantityIsInSortingRangePercentage(item.getPlannedQuantity(), selData != null ? selData.getProductSkuId() : null);
                // When both bounds equal the planned quantity, as with zero percentages, the range
                // text would only repeat the plan, so it is hidden; otherwise it reads like
                // "range:9—11kg" for bounds 9 and 11.
                if (NumberUtils.isEq(bigDecimals[0], item.getPlannedQuantity()) && NumberUtils.isEq(bigDecimals[1], item.getPlannedQuantity())) {
                    holder.setGone(R.id.item_tv_range, true);
                } else {
                    holder.setGone(R.id.item_tv_range, false);
                    holder.setText(R.id.item_tv_range, context.getString(R.string.range)
                            + String.format(":%s—%s%s", bigDecimals[0].toPlainString(), bigDecimals[1].toPlainString(), item.getSortingUnit()));

                }
                // Unlike status 1, the arrow here is evaluated without first checking that the
                // completed quantity is above zero.
                int i = NumberUtils.floatingSizeRangePercentage(item.getCompletedQuantity(), bigDecimals[0], bigDecimals[1]);
                if (i == 0) {
                    holder.setGone(R.id.item_img_status, true);
                } else {
                    holder.setGone(R.id.item_img_status, false);
                    ivStatus.setImageResource(i == 1 ? R.drawable.ic_arrow_upward : R.drawable.ic_arrow_downward);
                }
            } else {
                holder.setGone(R.id.item_img_status, true);
                holder.setGone(R.id.item_tv_range, true);
            }
        } else {
            // Any other status is drawn as not started: no status text, tip or arrow, but the
            // range still shows when enabled and the bounds differ from the plan.
            holder.itemView.setBackgroundResource(R.drawable.bg_small_white);
            holder.setGone(R.id.item_tv_part_tip, true);
            holder.setGone(R.id.item_tv_status, true);
            holder.setGone(R.id.item_img_status, true);
            if (isSortingRange) {
                BigDecimal[] bigDecimals = completedQuantityIsInSortingRangePercentage(item.getPlannedQuantity(), selData != null ? selData.getProductSkuId() : null);
                holder.setGone(R.id.item_tv_range, false);
                if (NumberUtils.isEq(bigDecimals[0], item.getPlannedQuantity()) && NumberUtils.isEq(bigDecimals[1], item.getPlannedQuantity())) {
                    holder.setGone(R.id.item_tv_range, true);
                } else {
                    holder.setGone(R.id.item_tv_range, false);
                    holder.setText(R.id.item_tv_range, context.getString(R.string.range)
                            + String.format(":%s—%s%s", bigDecimals[0].toPlainString(), bigDecimals[1].toPlainString(), item.getSortingUnit()));
                }
            } else {
                holder.setGone(R.id.item_tv_range, true);
            }
        }

        // Status 1 rows invert the scheme: white text and a white weigh badge with primary text
        // over the primary background; other rows use dark text with a primary badge.
        if (item.getStatusId() == 1) {
            holder.setBackgroundResource(R.id.item_tv_weight, R.drawable.bg_small_white);
            holder.setTextColor(R.id.item_tv_weight, ContextCompat.getColor(context, R.color.dark_primary));
            holder.setTextColor(R.id.item_tv_name, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_planned_quantity, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_order_quantity, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_printed, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_basket, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_status, ContextCompat.getColor(context, R.color.white));
        } else {
            holder.setBackgroundResource(R.id.item_tv_weight, R.drawable.bg_small_primary);
            holder.setTextColor(R.id.item_tv_weight, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_name, ContextCompat.getColor(context, R.color.black));
            holder.setTextColor(R.id.item_tv_planned_quantity, ContextCompat.getColor(context, R.color.black));
            holder.setTextColor(R.id.item_tv_order_quantity, ContextCompat.getColor(context, R.color.black));
            holder.setTextColor(R.id.item_tv_printed, ContextCompat.getColor(context, R.color.txt_sub));
            holder.setTextColor(R.id.item_tv_basket, ContextCompat.getColor(context, R.color.txt_sub));
            holder.setTextColor(R.id.item_tv_status, ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Reads the saved printed ids on every call, so a row shows the mark as soon as the stored
     * string contains its id and the row is rebound; an empty or missing string means nothing is
     * marked.
     */
    private boolean isPrintedSorting(String sortingId) {
        String sortingIds = SharePreferenceUtils.getString("sorting_printed_ids");
        if (TextUtils.isEmpty(sortingIds)) {
            return false;
        }
        return sortingIds.contains(sortingId);
    }

    /**
     * 计算计划数量的分拣范围
     *
     * @param plannedQuantity 计划数量
     * @param skuId 货品规格id
     * @return [0] 下限 [1] 上限
     */
    public BigDecimal[] completedQuantityIsInSortingRangePercentage(BigDecimal plannedQuantity, String skuId) {
        // Default bounds come from the global percentages, with rangePercentage called with true
        // for the upper bound and false for the lower.
        BigDecimal rangePercentageUp = NumberUtils.rangePercentage(true, plannedQuantity, sortingRangePercentageUp);
        BigDecimal rangePercentageDown = NumberUtils.rangePercentage(false, plannedQuantity, sortingRangePercentageDown);
        // A per-SKU entry, when present and non-null, replaces both bounds, so a SKU with its own
        // settings ignores the global percentages entirely; a null map keeps the defaults.
        if (mapSkuRange != null && mapSkuRange.containsKey(skuId)) {
            //获取当前货品配置
            ProductRangeInfo productRangeInfo = mapSkuRange.get(skuId);
            if (productRangeInfo != null) {
                rangePercentageUp = NumberUtils.rangePercentage(true, plannedQuantity, productRangeInfo.getRangePercentage());
                rangePercentageDown = NumberUtils.rangePercentage(false, plannedQuantity, productRangeInfo.getRangePercentageDown());
            }
        }
        // Lower bound first, upper second, matching how callers index [0] and [1]; both pass
        // through NumberUtils.stripTrailingZeros before being printed with toPlainString.
        return new BigDecimal[]{NumberUtils.stripTrailingZeros(rangePercentageDown), NumberUtils.stripTrailingZeros(rangePercentageUp)};
    }
}
