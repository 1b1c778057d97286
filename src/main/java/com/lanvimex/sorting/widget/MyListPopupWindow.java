/*
 * Shows a list of strings, one row each, in a popup placed above a target view. The constructors
 * store the data and width, then init inflates the popup layout and initView wires a RecyclerView
 * with an adapter over that same list. A row tap hands its position and text to the registered
 * PopupClickListener and closes the popup; with no listener it shows a toast instead and still
 * closes. showTopLocation measures the content before showing it so the popup's bottom can sit at
 * the target's top.
 */
package com.lanvimex.sorting.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.ListItemTvAdapter;

import java.util.Arrays;
import java.util.List;

public class MyListPopupWindow extends PopupWindow {
    private final Context context;
    private View view;               //popup 的view

    private List<String> data = null;

    private PopupClickListener popupClickListener = null;      //list 点击监听

    /**
     * 构建
     *
     * @param context    context
     * @param dataStr    列表数据
     * @param popupWidth 需要的宽度
     */
    public MyListPopupWindow(Context context, String[] dataStr, int popupWidth) {
        this.context = context;
        // Arrays.asList gives a fixed-size list backed by dataStr, so the adapter reads the
        // caller's array.
        this.data = Arrays.asList(dataStr);
        // A zero or negative width falls back to WRAP_CONTENT, which showTopLocation then measures
        // without a width limit.
        setWidth(popupWidth > 0 ? popupWidth : WindowManager.LayoutParams.WRAP_CONTENT);
        init();
    }

    /**
     * 构建
     *
     * @param context    context
     * @param data       点击数据
     * @param popupWidth 需要的宽度
     */
    public MyListPopupWindow(Context context, List<String> data, int popupWidth) {
        this.context = context;
        this.data = data;
        setWidth(popupWidth > 0 ? popupWidth : WindowManager.LayoutParams.WRAP_CONTENT);
        init();
    }

    /**
     * view 初始化
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popup_list_layout, null);
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable, so only the inflated layout's own look shows.
        setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    /**
     * view 内容初始化
     */
    private void initView() {
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addItemDecoration(new MyDividerItemDecoration(1, context.getColor(R.color.light_light)));
        rv.setHasFixedSize(true);
        ListItemTvAdapter adapter = new ListItemTvAdapter(R.layout.popup_list_item, data);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (popupClickListener == null) {
                    LogUtil.showToastB(context.getResources().getString(R.string.click_invalid));
                    dismiss();
                    return;
                }
                // The position indexes the same list the adapter was given, so it picks out the
                // tapped row's text.
                popupClickListener.onItemClick(position, data.get(position));
                dismiss();
            }
        });
    }

    /**
     * 在目标View上方弹出，尽量在左侧边对齐
     *
     * @param target 目标
     */
    public void showTopLocation(View target) {
        // Example: a target with top 1500 gives roomH = 1500, and the popup's top is placed at 1500
        // minus the measured popup height.
        Rect rect = new Rect();
        target.getGlobalVisibleRect(rect);
        // WRAP_CONTENT is negative, so a positive getWidth() means a fixed width, and the content
        // is measured to exactly that width.
        view.measure(getWidth() > 0
                        ? View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured with unlimited height, this is the height of the whole list.
        int h2 = view.getMeasuredHeight();
        int roomH = rect.top;
        //当弹出框的高度大于上方的空余的像素
        // y变负的就行了
        int y = roomH - h2;
        // rect holds screen coordinates from getGlobalVisibleRect, used here as offsets from the
        // window's top-left corner.
        showAtLocation(target, Gravity.TOP | Gravity.START, rect.left, y);

    }

    public interface PopupClickListener {
        void onItemClick(int position, String str);
    }

    public void setPopupClickListener(PopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }
}
