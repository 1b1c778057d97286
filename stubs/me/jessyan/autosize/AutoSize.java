// Stand-in for AndroidAutoSize's AutoSize: reads the design size from the manifest and adapts every activity.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.autosize.utils.ScreenUtils;

public class AutoSize {

    /**
     * Takes design_width_in_dp / design_height_in_dp from the application meta-data and the
     * display size, then adapts each activity as it is created (listener gets it as target and activity).
     */
    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.application = application;
        int[] screenSize = ScreenUtils.getScreenSize(application);
        config.setScreenWidth(screenSize[0]);
        config.setScreenHeight(screenSize[1]);
        Bundle metaData;
        try {
            metaData = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (metaData != null) {
            config.setDesignWidthInDp(metaData.getInt("design_width_in_dp"))
                    .setDesignHeightInDp(metaData.getInt("design_height_in_dp"));
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every created activity is adapted here; unlike AndroidAutoSize, this stub offers
                // no opt-out through CancelAdapt or CustomAdapt.
                AutoSizeCompat.adapt(activity, activity, activity.getResources());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
