/*
 * Shows sorting tasks as collapsible sections, each with a category heading and a nested
 * four-column grid of its products drawn by SortingProductAdapter. Tapping a product flips its
 * check flag and calls the listener so the host can react to the new selection; tapping the header
 * flips the task's expand flag and rebinds that section. Expand and check state live on the task
 * and product objects, not in the adapter, so they persist across rebinding and view recycling.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.bean.SortingTaskProductInfo;
import com.lanvimex.sorting.widget.FixedHeightRecycleView;

import java.util.List;

public class SortingExpandAdapter extends RecyclerView.Adapter<SortingExpandAdapter.ViewHolder> {

    private Context context;
    private List<SortingTaskProductInfo> taskList;

    public SortingExpandAdapter(Context context, List<SortingTaskProductInfo> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_item_sorting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SortingTaskProductInfo info = taskList.get(position);
        SortingCategoryInfo categoryInfo = info.getSubProductCategory();
        // The parent category name comes from the first product, so every task must have at least
        // one product or get(0) throws.
        SortingTaskProductDetailInfo sortingDetailInfo = info.getProducts().get(0);
        SortingCategoryInfo firstCategory = sortingDetailInfo.getFirstProductCategory();
        holder.nameTv.setText(String.format("%s:", firstCategory.getCategoryName()));
        holder.childNameTv.setText(categoryInfo.getCategoryName());
        // When isExpand is true the grid is hidden, the label shows the expand string and the
        // arrow turns 180 degrees; false shows the grid with the shrink label and the arrow at 0.
        if (info.isExpand()) {
            holder.expandTv.setText(context.getString(R.string.expand));
            holder.recyclerView.setVisibility(View.GONE);
            holder.expandImg.animate().rotation(180f);
        } else {
            holder.expandTv.setText(context.getString(R.string.shrink));
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.expandImg.animate().rotation(0f);
        }
        // A new layout manager and child adapter are built on every bind, so the grid always shows
        // the current product list of this task.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerView.setHasFixedSize(true);
        SortingProductAdapter adapter = new SortingProductAdapter(context, info.getProducts());
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                // Toggles the check flag on the product at the tapped position, redraws only that
                // cell, then notifies the listener if one is set.
                SortingTaskProductDetailInfo productInfo = info.getProducts().get(pos);
                productInfo.setCheck(!productInfo.isCheck());
                adapter.notifyItemChanged(pos);
                if (listener != null) {
                    listener.showCheckedListener();
                }
            }
        });

        holder.ll_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is toggled on the task first so the rebind reads the new state; the
                // rebind uses the position captured when this row was bound.
                info.setExpand(!info.isExpand());
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * Holds the header views and nested grid of a section so binding does no view lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView expandTv;
        private final AppCompatTextView nameTv;
        private final AppCompatTextView childNameTv;
        private final FixedHeightRecycleView recyclerView;
        private final AppCompatImageView expandImg;
        private final View ll_expand;

        public ViewHolder(View view) {
            super(view);
            expandTv = view.findViewById(R.id.tv_expand);
            nameTv = view.findViewById(R.id.tv_name);
            childNameTv = view.findViewById(R.id.tv_child_name);
            recyclerView = view.findViewById(R.id.recycler_fixed);
            expandImg = view.findViewById(R.id.expand_img);
            ll_expand = view.findViewById(R.id.ll_expand);
        }
    }

    //货品点击接口(子RecyclerView的item)
    private SortingItemClickListener listener = null;

    /**
     * Only one listener is kept; setting another replaces it, and null turns the notifications
     * off.
     */
    public void setSortingItemClickListener(SortingItemClickListener itemClick) {
        this.listener = itemClick;
    }

    /**
     * Called after any product check toggle in any section, with no arguments, so the host has to
     * read the check flags from the task list itself.
     */
    public interface SortingItemClickListener {
        void showCheckedListener();
    }
}
