/*
 * Lists each ProductsInfo in a dialog row with the product name and the completed quantity
 * followed by its sorting unit. The row is highlighted when the item's choose flag is set.
 */
package com.lanvimex.sorting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.ProductsInfo;

import java.util.List;

public class CustomerBoxDialogAdapter extends BaseQuickAdapter<ProductsInfo, BaseViewHolder> {
    public CustomerBoxDialogAdapter( List<ProductsInfo> data) {
        super( R.layout.dialog_box_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductsInfo item) {
        helper.setText(R.id.box_item_name,item.getProductName());
        // The unit is appended with no separator; for example, 2.5 and kg give 2.5kg.
        helper.setText(R.id.box_item_num,item.getCompletedQuantity().toPlainString()+ item.getSortingUnit());
        helper.itemView.setBackgroundResource(item.isChoose()?R.color.light_light_primary:R.color.transparent);
    }
}
