/*
 * Formats one category chip as its first, second and optional third names joined by slashes, and
 * sizes the chip for a wrapping Flexbox grid.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.GroupSortingInfo;

import java.util.List;

public class GroupSortingChildAdapter extends BaseQuickAdapter<GroupSortingInfo.GroupCategoryInfo, BaseViewHolder> {

    private Context context;

    public GroupSortingChildAdapter(Context context, List<GroupSortingInfo.GroupCategoryInfo> data) {
        super(R.layout.group_sorting_child_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSortingInfo.GroupCategoryInfo item) {
        StringBuilder nameTxt = new StringBuilder();
        // The first two levels always appear, with unknown_tip standing in for an empty one. For
        // example, first "Fruit", an empty second and third "Citrus" give Fruit, the unknown text
        // and Citrus joined by slashes.
        if (!TextUtils.isEmpty(item.getFirstCategoryName())){
            nameTxt.append(item.getFirstCategoryName()).append("/");
        } else {
            nameTxt.append(context.getString(R.string.unknown_tip)).append("/");
        }
        if (!TextUtils.isEmpty(item.getSecondCategoryName())){
            nameTxt.append(item.getSecondCategoryName());
        } else {
            nameTxt.append(context.getString(R.string.unknown_tip));
        }

        // The third level and its separator are added only when the third name is present, so
        // two-level categories end without a trailing slash.
        if (!TextUtils.isEmpty(item.getThirdCategoryName())){
            nameTxt.append("/").append(item.getThirdCategoryName());
        }
        helper.setText(R.id.textView, nameTxt);

        // 获取 item view 的布局参数
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();

        // The Flexbox sizing is applied only when the parent uses FlexboxLayoutManager. Under any
        // other layout manager the item keeps its default parameters.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLayoutParams = (FlexboxLayoutManager.LayoutParams) layoutParams;

            // 基础宽度为容器宽度的 20%，加上边距后一行只容纳4列，再由 flex grow 填满（即一行4列）
            flexboxLayoutParams.setMargins(0, 0, 10, 10); // 设置边距
            flexboxLayoutParams.setFlexBasisPercent(0.2f); // 每行4个元素
            flexboxLayoutParams.setFlexGrow(1f);  // 允许增长，确保每项占满一行 1/4
        }
    }
}
