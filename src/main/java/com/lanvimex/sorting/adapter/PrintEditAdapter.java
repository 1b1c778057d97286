/*
 * Edits the fields of a print label: each row shows a checkbox with the field name, a font label
 * and an edit control shown only for field entries. Rows can be deleted or reordered by position,
 * and a reorder notifies the optional ItemChangeClickListener.
 */
package com.lanvimex.sorting.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvimex.sorting.R;
import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;

import java.util.Collections;
import java.util.List;

public class PrintEditAdapter extends BaseQuickAdapter<PrintLabelContentInfo, BaseViewHolder> {

    private String[] fonts;
    private List<PrintLabelContentInfo> data;
    private ItemChangeClickListener listener = null;

    public PrintEditAdapter(String[] fonts, List<PrintLabelContentInfo> data) {
        super(R.layout.print_item_eidt, data);
        this.data = data;
        this.fonts = fonts;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintLabelContentInfo bean) {
        AppCompatCheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setText(bean.getName());
        checkBox.setChecked(bean.isCheck());
        // Font sizes count from 1, so size 1 shows fonts[0]; a size below 1 or above fonts.length
        // throws ArrayIndexOutOfBoundsException.
        String font = fonts[bean.getFontSize() - 1];
        helper.setText(R.id.print_item_font, font);
        // The edit control is hidden unless isField() is true.
        helper.setGone(R.id.print_item_edit, !bean.isField());
    }

    /**
     * Removes the entry from the list held here and tells the RecyclerView which position
     * disappeared; pos must be a valid index.
     */
    public void deleteItem(int pos){
        data.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * A swap matches a move only when from and to are next to each other, as in one step of a
     * drag; for example, from=2 and to=3 swap those two rows.
     */
    public void changeItem(int from, int to){
        Collections.swap(data, from, to); //只是交换现有的元素改变顺序
        notifyItemMoved(from, to);
        if(listener != null) {
            listener.showCheckedListener();
        }
    }

    public void setItemChangeClickListener(ItemChangeClickListener listener) {
        this.listener = listener;
    }

    public interface ItemChangeClickListener {
        void showCheckedListener();
    }
}
