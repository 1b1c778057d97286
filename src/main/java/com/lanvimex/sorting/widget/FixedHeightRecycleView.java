/*
 * A RecyclerView that ignores the parent's height limit and measures itself tall enough to lay out
 * every item.
 */
package com.lanvimex.sorting.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FixedHeightRecycleView extends RecyclerView {

    public FixedHeightRecycleView(Context context) {
        super(context);
    }

    public FixedHeightRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The shift keeps the size within the 30 bits that a MeasureSpec leaves after its two mode
     * bits; Integer.MAX_VALUE >> 2 is 536870911.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 高度使用一个极大的 AT_MOST 值测量，使列表按全部内容展开
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
