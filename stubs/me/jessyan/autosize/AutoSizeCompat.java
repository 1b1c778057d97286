// Stand-in for AndroidAutoSize's AutoSizeCompat: sets DisplayMetrics so the design width fills the screen width.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.unit.Subunits;

public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
        adapt(resources, null, resources);
    }

    /** Applies to the given resources and the application's; unchanged while no design width is known. */
    static void adapt(Object target, Activity activity, Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.adaptListener != null) {
            config.adaptListener.onAdaptBefore(target, activity);
        }
        if (config.getDesignWidthInDp() > 0) {
            float density = (float) config.screenWidth / config.getDesignWidthInDp();
            // Font scale of the user stays: scaledDensity / density = fontScale.
            float fontScale = resources.getConfiguration().fontScale;
            boolean millimetres = config.getUnitsManager().getSupportSubunits() == Subunits.MM;
            apply(resources.getDisplayMetrics(), density, fontScale, millimetres);
            if (config.application != null) {
                apply(config.application.getResources().getDisplayMetrics(), density, fontScale, millimetres);
            }
            if (config.log) {
                Log.d("AutoSize", target + " density=" + density + " design=" + config.getDesignWidthInDp()
                        + "x" + config.designHeightInDp + " screen=" + config.screenWidth + "x" + config.screenHeight);
            }
        }
        if (config.adaptListener != null) {
            config.adaptListener.onAdaptAfter(target, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale, boolean millimetres) {
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        if (millimetres) {
            // TypedValue: 1mm = xdpi / 25.4 px, made equal to one design unit.
            metrics.xdpi = density * 25.4f;
        }
    }
}
