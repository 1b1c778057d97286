/*
 * Reserves a fixed gap below each list item and, when built with a colour, fills the gaps between
 * visible items with that colour; getItemOffsets makes the space and onDraw paints into it.
 */
package com.lanvimex.sorting.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null when the one-argument constructor is used, which onDraw takes as the signal to draw
     * nothing.
     */
    private Paint paint; //分割线画笔
    private int dividerHeight; //分割线的高度

    /**
     * 构造器
     *
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public MyDividerItemDecoration(int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();//创建画笔
        paint.setColor(dividerColor);//设置画笔颜色
        paint.setStyle(Paint.Style.FILL);//设置画笔样式，实心
    }

    /**
     * 构造器  没有设置分割线颜色 所以不绘制而是直接空出height像素作为padding
     *
     * @param dividerHeight 分割线高度
     */
    public MyDividerItemDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) return;
        int left = parent.getPaddingLeft();//分割线距离左侧边界
        int right = parent.getWidth() - parent.getPaddingRight();//分割线距离右侧边界
        // Stops one short of the child count, so the gap under the last visible child stays
        // unpainted; with dividerHeight 1 and a child bottom of 120, the strip covers 120 to 121.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View view = parent.getChildAt(i);       //每一个item布局
            int top = view.getBottom();             //每个item底部，即分割线距离item顶部高度
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);//绘制矩形
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every item including the last, so each item adds dividerHeight to the list
        // whether or not a colour is set.
        outRect.set(0, 0, 0, dividerHeight);//设置底部Item的4个边偏移量
    }
}
