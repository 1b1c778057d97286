/*
 * Shows a drop-down multi-select list of sorting categories over a dimmed activity window. The
 * constructor inflates the list layout, and initView hands the caller's list to a
 * CategoryCheckAdapter. The click handler toggles the check flag on those same item objects, so
 * the adapter draws the new state. Each tap rebuilds the comma-joined ids and names of every
 * checked entry and reports them through PopupClickListener. Showing via showAsDropDown sets the
 * activity window alpha to 0.8, and the dismiss listener restores it to 1.
 */
package com.lanvimex.sorting.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.CategoryCheckAdapter;
import com.lanvimex.sorting.bean.SortingCategoryInfo;

import java.util.ArrayList;
import java.util.List;

// 展示 PopupWindow 列表
public class CategoryCheckPopupWindow extends PopupWindow {

    /**
     * Kept as the activity rather than a plain context because the dimming code needs its Window.
     */
    private final AppCompatActivity context;
    private View view;
    private List<SortingCategoryInfo> data;
    private PopupClickListener popupClickListener = null;

    public CategoryCheckPopupWindow(AppCompatActivity context, List<SortingCategoryInfo> data) {
        this.context = context;
        // The same list reference is stored here and given to the adapter, so check flags set on
        // its items are visible to anyone else holding the list.
        this.data = data;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.init();
    }

    public CategoryCheckPopupWindow(AppCompatActivity context, List<SortingCategoryInfo> data, int width) {
        this.context = context;
        this.data = data;
        // Zero or negative widths fall back to WRAP_CONTENT. For example, width 0 gives a
        // wrap-content popup and width 600 a 600-pixel one.
        this.setWidth(width <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width);
        this.init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popup_list_layout, null);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set, here fully transparent, together with outside-touchable,
        // so a tap outside the popup closes it.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView();

        // 监听窗口的隐藏事件
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 隐藏窗口时恢复透明度
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    private void initView() {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new MyDividerItemDecoration(1, context.getColor(R.color.light_light)));
        recyclerView.setHasFixedSize(true);

        // 设置适配器
        CategoryCheckAdapter customAdapter = new CategoryCheckAdapter(R.layout.popup_list_check_item, data);
        recyclerView.setAdapter(customAdapter);

        customAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Without a listener the tap changes nothing: a toast is shown and the popup
                // closes before any check flag is toggled.
                if (popupClickListener == null) {
                    LogUtil.showToastB(context.getResources().getString(R.string.click_invalid));
                    dismiss();
                    return;
                }

                SortingCategoryInfo item = data.get(position);
                data.get(position).setCheck(!item.isCheck());

                // Checked entries are gathered in list order, so ids and names stay paired by
                // position.
                List<String> nameList = new ArrayList<>();
                List<String> idList = new ArrayList<>();
                for (SortingCategoryInfo info : data) {
                    if (info.isCheck()) {
                        idList.add(info.getProductCategoryId());
                        nameList.add(info.getCategoryName());
                    }
                }

                // A single checked id is passed as is, and several are joined, e.g. ids 3 and 7
                // give "3,7". With nothing checked both strings are empty, since joining an empty
                // list yields an empty string.
                popupClickListener.onItemClick(idList.size() == 1 ? idList.get(0) : String.join(",", idList), String.join(",", nameList));
                // The list is redrawn after the callback so the toggled row shows its new state.
                customAdapter.notifyDataSetChanged();
            }
        });
    }

    // 显示弹窗
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.8f; // 设置窗口透明度为80%
        context.getWindow().setAttributes(lp);
    }

    // 定义点击弹窗列表事件的回调接口
    public interface PopupClickListener {
        void onItemClick(String idList, String nameList);
    }

    // 设置监听函数
    public void setPopupClickListener(PopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

}
