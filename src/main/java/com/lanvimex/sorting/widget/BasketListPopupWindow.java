/*
 * Drops down a popup listing sorting baskets, with an add control beneath the list, and reports
 * the user's choice through PopupClickListener as a position and an action code. Tapping a basket
 * name sends the row position with action 0, and its update control sends the position with action
 * 1. The add control sends position -1 with action 2, and each of these taps then closes the
 * popup. While the popup is open the host activity's window is dimmed to 0.80 alpha, and the
 * dismiss listener restores full alpha.
 */
package com.lanvimex.sorting.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.PopupBasketAdapter;
import com.lanvimex.sorting.bean.SortingBasketInfo;

import java.util.List;

public class BasketListPopupWindow extends PopupWindow {
    //窗口上下文
    private final AppCompatActivity context;
    //视图
    private View view;
    /**
     * The basket list is handed to the adapter as given; the constructor does not copy it.
     */
    private List<SortingBasketInfo> data;
    private PopupClickListener popupClickListener = null;

    public BasketListPopupWindow(AppCompatActivity context, List<SortingBasketInfo> data) {
        this.context = context;
        this.data = data;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the popup supplies its own window. The layout must
        // contain the recyclerView and popup_add ids that initView looks up.
        view = inflater.inflate(R.layout.popup_basket_layout, null);

        //点击窗口外侧窗口消失
        setOutsideTouchable(true);

        //设置视图
        setContentView(view);
        // Both sizes wrap the content, so the popup takes the size of its list and add control
        // rather than a fixed size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置窗口背景为透明色
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initView();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景色
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                // Puts the activity back to full opacity, undoing the dimming applied in
                // showAsDropDown.
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    private void initView() {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(RecyclerView.VERTICAL, context.getColor(R.color.dark_primary)));
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        PopupBasketAdapter adapter = new PopupBasketAdapter(R.layout.popup_basket_item, data);
        // Only these two child views are registered, so taps elsewhere in a row raise no child
        // click.
        adapter.addChildClickViewIds(R.id.popup_item_name, R.id.popup_item_update);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter2, @NonNull View view, int pos) {
                if (popupClickListener != null) {
                    final int id = view.getId();
                    if (id == R.id.popup_item_name) {   //选择篮子
                        popupClickListener.onItemClick(pos, 0);

                    } else if (id == R.id.popup_item_update) {  //修改篮子
                        popupClickListener.onItemClick(pos, 1);

                    }
                }
                // Closes the popup after any registered child tap, whether or not a listener is
                // set.
                dismiss();
            }
        });

        view.findViewById(R.id.popup_add).setOnClickListener(v -> {
            if (popupClickListener != null) {
                // A position of -1 marks that no row is involved in this action.
                popupClickListener.onItemClick(-1, 2);
            }
            dismiss();
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Dims the activity window to 0.80 alpha once the popup appears. The dismiss listener set
        // in init resets it to 1.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        //设置背景色
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.80f;
        context.getWindow().setAttributes(params);
    }

    public void setPopupClickListener(PopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    public interface PopupClickListener {
        void onItemClick(int position, int action);
    }
}
