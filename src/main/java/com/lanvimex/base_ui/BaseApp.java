/*
 * Application entry point that keeps itself in a static field for getInstance, initialises the
 * Toaster library, and sets up AutoSize screen adaptation with its logging off. Before each
 * adaptation, the listener gives AutoSize the activity's real screen size and a design size that
 * follows the activity's orientation.
 */
package com.lanvimex.base_ui;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;

import com.hjq.toast.Toaster;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.utils.ScreenUtils;

public class BaseApp extends Application {

    private static BaseApp myApplication;

    @Override
    public void onCreate() {
        super.onCreate();

        myApplication = this;

        //Toast
        Toaster.init(this);

        //屏幕适配
        AutoSize.initCompatMultiProcess(this);
        //AndroidAutoSize 运行时日志开关
        AutoSizeConfig.getInstance().setLog(false);
        //AndroidAutoSize 屏幕适配监听器
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Without an activity there is no screen or configuration to measure, so the
                // global settings are left as they are.
                if (activity == null) {
                    return;
                }
                //使用以屏幕物理尺寸为基准的自定义适配单位
                AutoSizeConfig.getInstance().getUnitsManager().setSupportSubunits(Subunits.MM);
                // Screen size is read from the activity each time, so the adapted width and height
                // follow the current display.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                // Design size swaps with orientation: landscape uses 1280 by 800 dp and portrait
                // uses 800 by 1280.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(1280).setDesignHeightInDp(800);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(800).setDesignHeightInDp(1280);
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });

    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApp getInstance() {
        return myApplication;
    }

}
