/*
 * Shows a drop-down multi-select list of customer groups in which the first entry acts as an "all"
 * choice that excludes the others. The caller's list goes to a CustomerCheckAdapter, and the click
 * handler edits check flags on those same items. It then reports the chosen group ids and a
 * display title through PopupClickListener. The activity window is dimmed to 0.8 while the popup
 * is shown via showAsDropDown and restored to full opacity on dismiss.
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
import com.lanvimex.sorting.adapter.CustomerCheckAdapter;
import com.lanvimex.sorting.bean.CustomerGroupInfo;

import java.util.ArrayList;
import java.util.List;

// 展示 PopupWindow 列表
public class CustomerCheckPopupWindow extends PopupWindow {

    private final AppCompatActivity context;
    private View view;
    /**
     * The click handler treats entry 0 as the "all" entry. The list is stored and handed to the
     * adapter as the same reference.
     */
    private List<CustomerGroupInfo> data;
    private PopupClickListener popupClickListener = null;

    public CustomerCheckPopupWindow(AppCompatActivity context, List<CustomerGroupInfo> data) {
        this.context = context;
        this.data = data;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.init();
    }

    public CustomerCheckPopupWindow(AppCompatActivity context, List<CustomerGroupInfo> data, int width) {
        this.context = context;
        this.data = data;
        // Non-positive widths fall back to WRAP_CONTENT.
        this.setWidth(width <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width);
        this.init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popup_list_layout, null);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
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
        CustomerCheckAdapter customAdapter = new CustomerCheckAdapter(R.layout.popup_list_check_item, data);
        recyclerView.setAdapter(customAdapter);

        customAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener is checked before any flag changes, so with none set the tap only
                // shows a toast and closes the popup.
                if (popupClickListener == null) {
                    LogUtil.showToastB(context.getResources().getString(R.string.click_invalid));
                    dismiss();
                    return;
                }

                CustomerGroupInfo item = data.get(position);
                data.get(position).setCheck(!item.isCheck());

                // Default title, kept when no specific group ends up checked or when "all" is
                // chosen.
                String title = context.getResources().getString(R.string.customer_group);

                // 避免点击全部时，其他也选中为选择
                if (position != 0) {
                    // Picking a specific group always unchecks entry 0 before the loop, so that
                    // entry's id never joins the list.
                    data.get(0).setCheck(false);

                    List<String> idList = new ArrayList<>();
                    for (CustomerGroupInfo info : data) {
                        if (info.isCheck()) {
                            idList.add(info.getCustomerGroupId());
                            // The title is overwritten on each match, so it ends as the name of
                            // the last checked group in list order. For example, with groups at
                            // positions 2 and 5 checked, ids a and b are reported as "a,b" and the
                            // title is the name at position 5.
                            title = info.getCustomerGroupName();
                        }
                    }

                    // One id is passed alone. With none checked, the joined string is empty and
                    // the title stays the default.
                    popupClickListener.onItemClick(idList.size() == 1 ? idList.get(0) : String.join(",", idList), title);
                } else {
                    // Checking the "all" entry reports a null id list with the default title and
                    // clears every other entry. Unchecking it reports nothing.
                    if (item.isCheck()) {
                        // 点击全部时，其他不需要被选择
                        popupClickListener.onItemClick(null, title);

                        for (int i = 1; i < data.size(); i++) {
                            data.get(i).setCheck(false);
                        }
                    }
                }

                // All rows are redrawn because any number of flags may have changed.
                adapter.notifyDataSetChanged();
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
        void onItemClick(String customerGroupIds, String groupName);
    }

    // 设置监听函数
    public void setPopupClickListener(PopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

}
