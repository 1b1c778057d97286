/*
 * Lists product groups, each with its name, a category count and a wrapping grid of its
 * categories. For each bound group it builds a fresh FlexboxLayoutManager and
 * GroupSortingChildAdapter over the group's category list. A click on a category is forwarded to
 * the single GroupItemClickListener with the category's index and the owning group.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.GroupSortingInfo;
import com.lanvimex.sorting.widget.FixedHeightRecycleView;

import java.util.List;

public class GroupSortingAdapter extends RecyclerView.Adapter<GroupSortingAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference rather than copied, and getItemCount reads its size on each call, so
     * callers that change the list must notify the adapter.
     */
    private List<GroupSortingInfo> dataList;//要显示的大类

    /**
     * Read at click time rather than at bind time, so a listener set after rows are bound still
     * receives clicks. Clicks are dropped while it is null.
     */
    private GroupItemClickListener listener = null;

    public GroupSortingAdapter(Context context, List<GroupSortingInfo> data) {
        this.dataList = data;
        this.context = context;
    }

    @Override
    public GroupSortingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_sorting_item, parent, false);
        return new GroupSortingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupSortingAdapter.ViewHolder holder, int position) {
        GroupSortingInfo info = dataList.get(position);
        holder.tv_name.setText(info.getGroupName());
        String totalTxt = context.getString(R.string.category_total) + info.getCountCategorys();
        holder.tv_num.setText(totalTxt);
        // 设置 FlexBoxLayout 的布局管理器
        if (info.getCategorys() != null && !info.getCategorys().isEmpty()){
            holder.recyclerView.setVisibility(View.VISIBLE);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); // 设置布局方向为水平
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP); // 设置换行模式
            holder.recyclerView.setLayoutManager(flexboxLayoutManager);
            // A new child adapter and layout manager are created on every bind, replacing whatever
            // the recycled holder had.
            GroupSortingChildAdapter adapter = new GroupSortingChildAdapter(context, info.getCategorys());
            holder.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    if (listener != null){
                        // i is the position within this group's categories, not within the outer
                        // list, so the receiver identifies the group through info.
                        listener.onGroupItemClickListener(i, info);
                    }
                }
            });
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface GroupItemClickListener {
        void onGroupItemClickListener(int position, GroupSortingInfo info);
    }

    public void setGroupItemClickListener(GroupItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the three views, looked up once per inflated row, so binding avoids repeated lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_name;
        private final AppCompatTextView tv_num;
        private final FixedHeightRecycleView recyclerView;

        public ViewHolder(View v) {
            super(v);
            tv_name = (AppCompatTextView) v.findViewById(R.id.tv_name);
            tv_num = (AppCompatTextView) v.findViewById(R.id.tv_num);
            recyclerView = (FixedHeightRecycleView) v.findViewById(R.id.recycler_fixed);
        }
    }
}
