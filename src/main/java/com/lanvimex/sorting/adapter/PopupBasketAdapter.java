/*
 * Lists sorting baskets in a popup, showing each basket's name followed by its weight and weight
 * type when a weight exists.
 */
package com.lanvimex.sorting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.SortingBasketInfo;

import java.util.List;

public class PopupBasketAdapter extends BaseQuickAdapter<SortingBasketInfo, BaseViewHolder> {

    public PopupBasketAdapter(int layoutResId, List<SortingBasketInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortingBasketInfo item) {
        // Two full-width spaces separate the name from the weight. An empty weight leaves the name
        // alone, with no trailing spaces or type text.
        String txt = item.getName() + (TextUtils.isEmpty(item.getWeight()) ? "":"　　"+
                item.getWeight() + item.getWeightTypeText());
        helper.setText(R.id.popup_item_name, txt);

        // The update view is hidden for baskets without a sorting basket id.
        helper.setGone(R.id.popup_item_update, TextUtils.isEmpty(item.getSortingBasketId()));
    }
}
