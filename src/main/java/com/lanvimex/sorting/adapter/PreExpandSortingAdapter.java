/*
 * Displays product categories as rows, each with a checkbox, an expand/collapse toggle and a
 * nested three-column grid of the category's SKUs drawn by PreSortingAdapter. All check and expand
 * state lives in the PreSortingInfo and ProductSkuInfo beans. Click handlers change those beans
 * and ask the adapter to rebind, so the views only ever mirror bean state. Every SKU or category
 * check change also calls the optional PreItemClickListener, so the host screen can recount the
 * selection.
 */
package com.lanvimex.sorting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.bean.PreSortingProductsInfo;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.widget.FixedHeightRecycleView;

import java.util.List;

/**
 * Each row owns its own child grid and child adapter, both rebuilt on every bind, so nothing from
 * a recycled row's previous category carries over.
 */
public class PreExpandSortingAdapter extends RecyclerView.Adapter<PreExpandSortingAdapter.ViewHolder> {

    private Context context;
    private List<PreSortingProductsInfo.PreSortingInfo> products;
    /**
     * Optional; it stays null until setPreItemClickListener is called, and each callback site
     * checks for null first.
     */
    private PreItemClickListener listener = null;

    public PreExpandSortingAdapter(Context context, List<PreSortingProductsInfo.PreSortingInfo> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public PreExpandSortingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_item, parent, false);
        return new PreExpandSortingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreExpandSortingAdapter.ViewHolder holder, int position) {
        // The bean is captured by the click handlers below, so clicks always change the category
        // that was bound at this position.
        PreSortingProductsInfo.PreSortingInfo bean = products.get(position);
        holder.checkBox.setText(bean.getCategoryName());
        holder.checkBox.setChecked(bean.isCheck());
        // When isExpand() is true the nested grid is GONE, the label uses R.string.expand and the
        // arrow turns to 180 degrees; otherwise the grid is shown and the arrow goes back to 0.
        if (bean.isExpand()) {
            holder.expandTv.setText(context.getString(R.string.expand));
            holder.recyclerView.setVisibility(View.GONE);
            holder.expandImg.animate().rotation(180);
        } else {
            holder.expandTv.setText(context.getString(R.string.shrink));
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.expandImg.animate().rotation(0f);
        }
        // A new GridLayoutManager and PreSortingAdapter are made on every bind, so
        // PreSortingAdapter reads its preference again each time a row is bound.
        GridLayoutManager mGirdLayoutMggr = new GridLayoutManager(context, 3);
        holder.recyclerView.setLayoutManager(mGirdLayoutMggr);
        holder.recyclerView.setHasFixedSize(true);
        // The child adapter gets the bean's own SKU list, so checking a cell changes the same
        // ProductSkuInfo objects the category toggle loops over.
        PreSortingAdapter adapter = new PreSortingAdapter(context,R.layout.pre_list_item, bean.getProductSkuList());
        holder.recyclerView.setAdapter(adapter);
        // A cell tap flips that SKU's check flag and redraws only that cell, leaving the category
        // checkbox as it is.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                ProductSkuInfo info = bean.getProductSkuList().get(pos);
                info.setCheck(!info.isCheck());
                adapter.notifyItemChanged(pos);
                if(listener != null) {
                    listener.showCheckedListener();
                }
            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category's new state is pushed to every SKU, so a tap on an unchecked
                // category checks all of its SKUs, and a tap on a checked one clears them all.
                boolean check = !bean.isCheck();
                bean.setCheck(check);
                for(ProductSkuInfo info : bean.getProductSkuList()) {
                    info.setCheck(check);
                }
                // Rebinding the whole row redraws the checkbox and builds a fresh child grid that
                // shows the new SKU states.
                PreExpandSortingAdapter.this.notifyItemChanged(position);
                if(listener != null) {
                    listener.showCheckedListener();
                }
            }
        });

        // A tap flips the expand flag; the view change happens only through the rebind that
        // notifyItemChanged triggers.
        holder.ll_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpand = bean.isExpand();
                bean.setExpand(!isExpand);
                PreExpandSortingAdapter.this.notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binds don't search the view
     * tree again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatCheckBox checkBox;
        private final AppCompatTextView expandTv;
        private final FixedHeightRecycleView recyclerView;
        private final AppCompatImageView expandImg;
        private final View ll_expand;

        public ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            expandTv = view.findViewById(R.id.tv_expand);
            recyclerView = view.findViewById(R.id.recycler_fixed);
            expandImg = view.findViewById(R.id.expand_img);
            ll_expand = view.findViewById(R.id.item_expand_ll);
        }
    }

    public void setPreItemClickListener(PreItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Host callback with no arguments; the receiver must read check state from the beans itself.
     */
    public interface PreItemClickListener {
        void showCheckedListener();
    }

}
