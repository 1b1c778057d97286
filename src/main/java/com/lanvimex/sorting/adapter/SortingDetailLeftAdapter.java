/*
 * Binds each sorting-task product group to a row of the left-hand list, showing how many of its
 * products are done, the summed completed versus planned quantities, and optionally a total stock
 * figure. A product counts as done only when its statusId is 1. convert counts these once and
 * reuses that count to pick the row background, the pending badge, the check icon and the text
 * colours, so all four switch together when the last product is finished. The total-stock setting
 * is read from shared preferences once, when the adapter is built.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class SortingDetailLeftAdapter extends BaseQuickAdapter<SortingTaskProductDetailInfo, BaseViewHolder> {

    /**
     * Used only to resolve colour resources while binding rows.
     */
    private Context context;
    //是否展示货品总库存
    private boolean showProductTotal = false;

    public SortingDetailLeftAdapter(Context context, List<SortingTaskProductDetailInfo> data) {
        super(R.layout.sorting_detail_left_item, data);
        this.context = context;
        // Read only here, so toggling the preference has no effect on an existing adapter; a new
        // one must be created to pick it up.
        showProductTotal = SharePreferenceUtils.getBoolean("product_show_total");
    }

    @Override
    protected void convert(BaseViewHolder holder, SortingTaskProductDetailInfo item) {
        holder.setText(R.id.tv_name, item.getProductName());

        // Example: three products with statusIds 1, 1 and 0 give progressCount 2, shown as "2/3",
        // with a pending badge of 1.
        int progressCount = getProgressCount(item.getProducts());
        holder.setText(R.id.item_tv_progress, progressCount + "/" + item.getProducts().size());
        // An empty products list also lands here, since 0 equals 0, so such a row is drawn as
        // finished with the badge hidden.
        if (progressCount == item.getProducts().size()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_small_primary);
            holder.setGone(R.id.item_tv_tip_num, true);
        } else {
            // Only unfinished rows show the selection through the background; finished rows keep
            // the primary background whatever isCheck says.
            holder.itemView.setBackgroundResource(item.isCheck() ? R.drawable.bg_small_enabled : R.drawable.bg_small_white);
            holder.setText(R.id.item_tv_tip_num, (item.getProducts().size() - progressCount) + "" );
            holder.setGone(R.id.item_tv_tip_num, false);
        }

        // A checked row gets the white check icon when finished, so it shows on the primary
        // background, and the normal check icon otherwise.
        AppCompatImageView icon = holder.getView(R.id.checkbox);
        if (item.isCheck()) {
            if (progressCount == item.getProducts().size()) {
                icon.setImageResource(R.drawable.ic_check_white_true);
            } else {
                icon.setImageResource(R.drawable.ic_check_true);
            }
        } else {
            icon.setImageResource(R.drawable.ic_radio_false);
        }

        // The completed sum covers only status-1 products while the planned sum covers all of
        // them, e.g. planned 5 and 3 with 4 completed on the finished one shows "4/8".
        BigDecimal completeQuantity = getCompleteQuantity(item.getProducts());
        BigDecimal allQuantity = getAllQuantity(item.getProducts());
        holder.setText(R.id.item_tv_num, completeQuantity + "/" + allQuantity);

        if (showProductTotal) {
            holder.setGone(R.id.item_ll_total, false);
            // Any stock that NumberUtils.isGtZero rejects, such as zero or a negative value, is
            // shown as "0".
            holder.setText(R.id.tv_item_num, NumberUtils.isGtZero(item.getTotalStock()) ? item.getTotalStock() : "0");
        } else {
            holder.setGone(R.id.item_ll_total, true);
        }

        // Text colours follow the same finished test as the background: white on the primary
        // background, otherwise dark and secondary colours. Both branches set every text view,
        // because recycled rows keep the colours of their previous item.
        if (progressCount == item.getProducts().size()) {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_progress_tip, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_progress, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_num_tip, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.item_tv_num, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tv_item_num_tip, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tv_item_num, ContextCompat.getColor(context, R.color.white));
        } else {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black));
            holder.setTextColor(R.id.item_tv_progress_tip, ContextCompat.getColor(context, R.color.txt_sub));
            holder.setTextColor(R.id.item_tv_progress, ContextCompat.getColor(context, R.color.dark_primary));
            holder.setTextColor(R.id.item_tv_num_tip, ContextCompat.getColor(context, R.color.txt_sub));
            holder.setTextColor(R.id.item_tv_num, ContextCompat.getColor(context, R.color.dark_primary));
            holder.setTextColor(R.id.tv_item_num, ContextCompat.getColor(context, R.color.txt_sub));
            holder.setTextColor(R.id.tv_item_num_tip, ContextCompat.getColor(context, R.color.txt_sub));
        }

    }

    /**
     * 分拣进度
     */
    private int getProgressCount(List<ProductsInfo> list) {
        // Counts products whose statusId is exactly 1; any other status, including 2, counts as
        // not done.
        int count = 0;
        for (ProductsInfo product : list) {
            if (product.getStatusId() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * 已分拣数量
     */
    private BigDecimal getCompleteQuantity(List<ProductsInfo> list) {
        // Starts from zero, so an empty list or one with no status-1 products yields 0; each
        // completed quantity is added through NumberUtils.add.
        BigDecimal bigDecimal = new BigDecimal(BigInteger.ZERO);
        for (ProductsInfo product : list) {
            if (product.getStatusId() == 1) {
                bigDecimal = NumberUtils.add(bigDecimal, product.getCompletedQuantity());
            }
        }
        return bigDecimal;
    }

    /**
     * 计划分拣数量
     */
    private BigDecimal getAllQuantity(List<ProductsInfo> list) {
        // Adds every product's planned quantity regardless of status, giving the right-hand side
        // of the quantity text.
        BigDecimal bigDecimal = new BigDecimal(BigInteger.ZERO);
        for (ProductsInfo product : list) {
            bigDecimal = NumberUtils.add(bigDecimal, product.getPlannedQuantity());
        }
        return bigDecimal;
    }
}
