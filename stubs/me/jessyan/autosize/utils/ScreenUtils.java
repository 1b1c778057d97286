// Stand-in for AndroidAutoSize's ScreenUtils: the real size of the display in pixels.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils {

    /** {width, height} of the whole display in the current orientation, system bars included. */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }
}
