/*
 * Shows a two-column category picker: the left list holds parent categories and the right list
 * shows the children of the currently selected parent. Rows carry two flags. The select flag marks
 * which parent is displayed, and the check flag marks what the user picked. The listeners keep
 * these flags consistent: checking a parent checks all its children, and a child click sets its
 * parent's check to whether all of its siblings are checked. selPosition names the parent whose
 * children fill childData, which the right-hand adapter draws. After each check change, the
 * checked child ids across all parents go to PopupClickListener; the activity window is dimmed
 * while shown and restored on dismiss.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.adapter.CategoryCheckAdapter;
import com.lanvimex.sorting.adapter.CategoryGroupCheckAdapter;
import com.lanvimex.sorting.bean.SortingCategoryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

// 展示 PopupWindow 列表
public class CategoryChildCheckPopupWindow extends PopupWindow {

    private final AppCompatActivity context;
    private View view;
    private List<SortingCategoryInfo> data = null;
    /**
     * Backing list of the right-hand adapter. Only its contents are replaced, never the list
     * itself, so the adapter keeps drawing the same object.
     */
    private final List<SortingCategoryInfo> childData = new ArrayList<>();
    private PopupClickListener popupClickListener = null;
    /**
     * Index into data of the parent whose children are in childData. Both parent listeners set it,
     * and the child listener reads it to update that parent's check flag.
     */
    private int selPosition = 0;

    public CategoryChildCheckPopupWindow(AppCompatActivity context, List<SortingCategoryInfo> data) {
        this.context = context;
        this.data = data;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.init();
    }

    public CategoryChildCheckPopupWindow(AppCompatActivity context, List<SortingCategoryInfo> data, int width) {
        this.context = context;
        this.data = data;
        this.setWidth(width <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width);
        this.init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popup_two_list_layout, null);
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
        // The first parent starts selected with its children shown. With an empty list nothing is
        // selected and the right column stays empty.
        int selectIndex = 0;
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect(i == selectIndex);
            }
            childData.clear();
            childData.addAll(data.get(selectIndex).getChildren());
        }

        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        // 设置适配器
        CategoryGroupCheckAdapter mGroupAdapter = new CategoryGroupCheckAdapter(R.layout.popup_list_group_check_item, data);
        mRecyclerView.setAdapter(mGroupAdapter);

        RecyclerView childRecyclerView = view.findViewById(R.id.child_recyclerView);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        childRecyclerView.setItemAnimator(new DefaultItemAnimator());
        childRecyclerView.setHasFixedSize(true);

        // 设置适配器
        CategoryCheckAdapter childAdapter = new CategoryCheckAdapter(R.layout.popup_list_check_item, childData);
        childRecyclerView.setAdapter(childAdapter);

        // Registering the checkbox id routes taps on it to the child-click listener below. Tapping
        // the box therefore checks the parent, while tapping elsewhere on the row only switches
        // which children are shown.
        mGroupAdapter.addChildClickViewIds(R.id.checkbox);
        mGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the parent already shown does nothing. Otherwise the selection moves to
                // this row and its children replace childData, without touching any check flag or
                // calling the listener.
                if (data.get(position).isSelect()) {
                    return;
                }
                selPosition = position;

                SortingCategoryInfo item = data.get(position);

                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }
                childData.clear();
                childData.addAll(item.getChildren());
                adapter.notifyDataSetChanged();

                childAdapter.notifyDataSetChanged();
            }
        });

        mGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull final View view, final int position) {
                int id = view.getId();

                // Any registered child view tap makes this parent the current one, before the id
                // is tested.
                selPosition = position;
                SortingCategoryInfo item = data.get(position);

                if (id == R.id.checkbox) {
                    // A parent checked from an unselected row also becomes the selected one, so
                    // the right column shows the children whose flags are about to change.
                    if (!data.get(position).isSelect()) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(i == position);
                        }
                    }

                    data.get(position).setCheck(!item.isCheck());
                    // item is the same object as data.get(position), so the children take the
                    // parent's new value. Checking a parent with three children checks all three,
                    // and unchecking it clears them.
                    data.get(position).getChildren().forEach(cc -> {
                        cc.setCheck(item.isCheck());
                    });
                    adapter.notifyDataSetChanged();

                    childData.clear();
                    childData.addAll(data.get(position).getChildren());
                    childAdapter.notifyDataSetChanged();
                }

                // Here the flags have already changed when a missing listener is found; only the
                // report is skipped, replaced by a toast and dismissal.
                if (popupClickListener == null) {
                    LogUtil.showToastB(context.getResources().getString(R.string.click_invalid));
                    dismiss();
                    return;
                }
                getCheckIds(item.getCategoryName(), data);
            }
        });

        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SortingCategoryInfo item = childData.get(position);
                childData.get(position).setCheck(!item.isCheck());
                childAdapter.notifyDataSetChanged();

                // The parent's check mirrors whether every shown child is checked. For example,
                // checking the last unchecked of three children checks the parent, and unchecking
                // any one clears it.
                boolean isAllChecked = childData.stream().allMatch(SortingCategoryInfo::isCheck);
                data.get(selPosition).setCheck(isAllChecked);

                // Only the selected parent row can have changed, so only that row is redrawn.
                mGroupAdapter.notifyItemChanged(selPosition);

                if (popupClickListener == null) {
                    LogUtil.showToastB(context.getResources().getString(R.string.click_invalid));
                    dismiss();
                    return;
                }

                getCheckIds(data.get(selPosition).getCategoryName(), data);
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
        void onItemClick(String groupIds, String childIds, String categoryName);
    }

    // 设置监听函数
    public void setPopupClickListener(PopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    /**
     * Walks every parent, not just the selected one, and collects checked child ids in list order.
     * For example, child 11 under the first parent and 21 and 22 under the second give "11,21,22".
     * With none checked, childIds is null rather than an empty string. Checked parent ids are
     * joined into groupIds and logged, and the callback receives null as its first argument.
     */
    private void getCheckIds(String categoryName, List<SortingCategoryInfo> data) {
        List<String> childList = new ArrayList<>();
        List<String> idList = data.stream().filter(SortingCategoryInfo::isCheck).map(SortingCategoryInfo::getProductCategoryId).collect(Collectors.toList());
        for (SortingCategoryInfo info : data) {
            List<String> list = info.getChildren().stream().filter(SortingCategoryInfo::isCheck).map(SortingCategoryInfo::getProductCategoryId).collect(Collectors.toList());
            childList.addAll(list);
        }
        String groupIds = idList.isEmpty() ? null : String.join(",", idList);
        String childIds = childList.isEmpty() ? null : String.join(",", childList);
        LogUtil.e("ids=" + groupIds + "-----------child=" + childIds);

        popupClickListener.onItemClick(null, childIds, categoryName);
    }
}
