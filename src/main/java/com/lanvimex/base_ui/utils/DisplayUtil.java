/*
 * Converts between dp, sp and pixels using the context's display metrics.
 */
package com.lanvimex.base_ui.utils;

import android.content.Context;

/**
 * dp/sp/px conversion by the context's display metrics.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest, e.g. 10dp at density 2.75 gives 27.5 + 0.5
        // = 28px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
