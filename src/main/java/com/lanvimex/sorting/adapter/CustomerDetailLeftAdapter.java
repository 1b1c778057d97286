/*
 * Draws one customer card per CustomerSortingInfo, showing a name line built from display options,
 * completed/total progress, a remaining-count badge, a check icon, the sorting number and an
 * optional remark. The three display options are read from SharePreferenceUtils once in the
 * constructor, so a changed preference only shows in a newly created adapter. A card is complete
 * when completedCount equals prodCount; complete cards get the primary background and white text,
 * and otherwise the check flag picks the background and icon.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.utils.JsonUtils;

import java.util.List;

public class CustomerDetailLeftAdapter extends BaseQuickAdapter<CustomerSortingInfo, BaseViewHolder> {
    /**
     * Used to resolve the colors and the remark label string.
     */
    private Context context;
    private boolean showShortName = false;
    private boolean showDeliveryBasket = false;
    private boolean showCustomerCode = false;
    public CustomerDetailLeftAdapter(Context context, List<CustomerSortingInfo> data) {
        super(R.layout.sorting_detail_left_item, data);
        this.context=context;
        // A missing key reads as false, so each option stays off until it has been stored.
        showShortName = SharePreferenceUtils.getBoolean("customer_show_name");
        showDeliveryBasket = SharePreferenceUtils.getBoolean("sorting_show_basket");
        showCustomerCode = SharePreferenceUtils.getBoolean("customer_show_code");
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerSortingInfo item) {
        // Example: short name "Store A", code "C01" and basket 3, with all three options on, give
        // "Store A-C01#3".
        StringBuilder builder=new StringBuilder();
        // Falls back to the full customer name when short names are turned off or the short name
        // is empty.
        if (showShortName && !TextUtils.isEmpty(item.getShortName())) {
            builder.append(item.getShortName());
        } else {
            builder.append(item.getCustomerName());
        }

        if (showCustomerCode && !TextUtils.isEmpty(item.getCustomerCode())) {
            builder.append("-").append(item.getCustomerCode());
        }

        // Unlike the code, the basket is appended whenever the option is on, with no emptiness
        // check.
        if (showDeliveryBasket) {
            builder.append("#").append(item.getBasket());
        }

        helper.setText(R.id.tv_name, JsonUtils.toDBC(builder.toString()));

        int completedCount=item.getCompletedCount();
        int prodCount=item.getProdCount();

        helper.setText(R.id.item_tv_progress,""+completedCount+"/"+prodCount);

        // Example: 5 of 5 done marks the card complete and hides the badge; 3 of 5 leaves the
        // badge visible showing 2.
        if(item.getCompletedCount()==item.getProdCount()){
            helper.itemView.setBackgroundResource(R.drawable.bg_small_primary);
            helper.setGone(R.id.item_tv_tip_num,true);
        }else{
            // Both branches set the background and the badge visibility, so a recycled view never
            // keeps another customer's state.
            helper.itemView.setBackgroundResource(item.isCheck()?R.drawable.bg_small_enabled:R.drawable.bg_small_white);
            helper.setText(R.id.item_tv_tip_num,""+(prodCount-completedCount));
            helper.setGone(R.id.item_tv_tip_num,false);
        }

        AppCompatImageView checkbox =helper.getView(R.id.checkbox);

        // A complete, checked card gets the white check icon, matching the white text used on
        // complete cards.
        if(item.isCheck()){
            if(item.getCompletedCount()==item.getProdCount()){
                checkbox.setImageResource(R.drawable.ic_check_white_true);
            }else{
                checkbox.setImageResource(R.drawable.ic_check_true);
            }
        }else{
            checkbox.setImageResource(R.drawable.ic_radio_false);
        }

        // An empty sorting number is shown as 0.
        helper.setText(R.id.item_tv_num, TextUtils.isEmpty(item.getSortingNum())?"0":item.getSortingNum());

        if(completedCount==prodCount){
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.item_tv_progress_tip, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.item_tv_progress, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.item_tv_num_tip, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.item_tv_num, ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.item_tv_remark, ContextCompat.getColor(context, R.color.white));
        }else{
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black));
            helper.setTextColor(R.id.item_tv_progress_tip, ContextCompat.getColor(context, R.color.txt_sub));
            helper.setTextColor(R.id.item_tv_progress, ContextCompat.getColor(context, R.color.dark_primary));
            helper.setTextColor(R.id.item_tv_num_tip, ContextCompat.getColor(context, R.color.txt_sub));
            helper.setTextColor(R.id.item_tv_remark, ContextCompat.getColor(context, R.color.txt_sub));
            helper.setTextColor(R.id.item_tv_num, ContextCompat.getColor(context, R.color.dark_primary));
        }


        // The remark row is hidden when there is no remark; otherwise the remark is shown after
        // the localized remark label and a colon.
        if(TextUtils.isEmpty(item.getOrderRemarks())){
            helper.setGone(R.id.item_ll_remark,true);
        }else{
            helper.setGone(R.id.item_ll_remark,false);
            helper.setText(R.id.item_tv_remark,context.getString(R.string.remark)+":"+item.getOrderRemarks());
        }
    }
}
