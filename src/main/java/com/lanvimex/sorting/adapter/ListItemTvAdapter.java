/*
 * Shows each string of the list in the R.id.textView of the item layout the caller passes, so that
 * layout must contain a view with that id.
 */
package com.lanvimex.sorting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;

import java.util.List;

public class ListItemTvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListItemTvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textView, item);
    }
}
