/*
 * Connects ItemTouchHelper drag gestures to PrintEditAdapter. Only vertical drags are allowed and
 * swiping is off. Each move step passes the dragged row's binding position and the target row's
 * binding position to the adapter.
 */
package com.lanvimex.sorting.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.sorting.adapter.PrintEditAdapter;

/**
 * 拖拽排序标签行：上下拖动一格交换一次（PrintEditAdapter.changeItem 只交换相邻两项），不支持滑动删除。
 */
public class AdapterTouchCallback extends ItemTouchHelper.Callback {

    private final PrintEditAdapter adapter;

    public AdapterTouchCallback(PrintEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The second argument, 0, turns off swiping in every direction, which is why onSwiped can
        // stay empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        adapter.changeItem(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        // Returning true tells ItemTouchHelper that the move was applied, so it keeps tracking the
        // drag from the new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
