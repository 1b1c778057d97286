/*
 * Static helpers that read this app's package data from PackageManager, such as its name, version
 * name, version code and manifest meta-data, with fixed fallbacks logged through LogUtil when the
 * lookup fails. They also switch the app locale and guess from window and display heights whether
 * the soft keyboard is open. Other helpers map device status codes and weight units to localized
 * strings. No state is shared, and getMetaInt is the only method that builds on another, turning a
 * getMetaValue string into a mipmap resource id.
 */
package com.lanvimex.sorting.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.sorting.R;

import java.util.Locale;

public class AppUtils {

    /**
     * Reads the name back from PackageInfo for the context's own package. If that lookup throws,
     * the exception is logged and the fixed name below is returned.
     */
    public static String getPackageName(Context activity) {
        String appName;
        PackageManager manager = activity.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            appName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.exception(e);
            appName = "com.lanvimex.sorting";
        }
        return appName;
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param context
     * @return 当前应用的版本名称
     */
    public static String getPackageVersionName(Context context) {

        PackageManager manager = context.getPackageManager();
        String name;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the version name falls back to "v1.0".
            LogUtil.exception(e);
            name = "v1.0";
        }
        return name;
    }

    /**
     * 获取应用程序版本号
     *
     * @param context
     * @return 当前应用的版本号
     */
    public static int getPackageVersionCode(Context context) {

        PackageManager manager = context.getPackageManager();
        int versionCode;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the version code falls back to 1.
            LogUtil.exception(e);
            versionCode = 1;
        }
        return versionCode;
    }

    /**
     * Returns null when either argument is null, when the lookup fails, when the app has no
     * meta-data bundle, or when the key is absent or not stored as a string.
     */
    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            // The GET_META_DATA flag is needed to fill ai.metaData; without it the bundle stays
            // null and every key yields null.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.exception(e);
        }
        return apiKey;
    }

    /**
     * Treats the meta-data string as a mipmap resource name and returns its id. The result is 0
     * when the key is missing or no mipmap has that name, because getIdentifier returns 0 for
     * unknown names.
     */
    public static int getMetaInt(Context context, String metaKey) {
        String value = getMetaValue(context, metaKey);
        LogUtil.d(value);
        int i = 0;
        if (value != null) {
            i = context.getResources().getIdentifier(value, "mipmap", context.getPackageName());
        }

        return i;
    }

    public static void switchLanguage(Context context, String language) {
        // 获取Resources对象
        Resources res = context.getResources();
        // 获取Configuration对象
        Configuration config = res.getConfiguration();
        // 设置语言环境
        Locale newLocale = new Locale(language);
        // Setting the JVM default as well makes code that reads Locale.getDefault() follow the new
        // language.
        Locale.setDefault(newLocale);
        config.setLocale(newLocale);
        // The context returned here is not kept. The lasting effects are the new default Locale
        // and the updated Configuration applied to the Resources obtained from getResources().
        context.createConfigurationContext(config);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }


    public static String getDeviceModel() {
        // Yields a brand and a model joined by a comma, with no space.
        return Build.BRAND + "," + Build.MODEL;
    }


    /**
     * The keyboard height is the decor view height minus the bottom of the visible frame, minus
     * any navigation bar. Any nonzero result counts as showing. Example: decor 2400, visible
     * bottom 1380 and bar 120 give 900, so the method returns true.
     */
    public static boolean isSoftShowing(AppCompatActivity activity) {

        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        int screenHeight = window.getDecorView().getHeight();
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        //获取屏幕的高度
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //给DisplayMetrics对象赋值
        display.getMetrics(displayMetrics);
        // getMetrics reports the app's usable height. getRealMetrics later reports the full
        // display height, and the difference is taken as the navigation bar height. Example: 2400
        // real minus 2280 usable gives 120.
        int OtherActivityHeight = displayMetrics.heightPixels;

        // This refills the same DisplayMetrics object, so the usable height must be read before
        // this call.
        display.getRealMetrics(displayMetrics);
        //虚拟导航栏高度
        int BottomHeight = 0;
        int Height = displayMetrics.heightPixels;
        if (Height > OtherActivityHeight) {
            BottomHeight = Height - OtherActivityHeight;
        }

        int keyboardHeight = screenHeight - rect.bottom - BottomHeight;
        // 键盘高度不为0即视为软键盘显示
        return keyboardHeight != 0;
    }


    /**
     * Codes 0, 1, 2, 3 and 16 have their own messages. Every other code falls through to the same
     * connect_failed text as code 1.
     */
    public static String getDeveiceResourcesString(Context context, int data) {
        if (data == 0) {
            return context.getString(R.string.connect_success);
        } else if (data == 1) {
            return context.getString(R.string.connect_failed);
        } else if (data == 2) {
            return context.getString(R.string.detection_usb);
        } else if (data == 3) {
            return context.getString(R.string.open_bluetooth);
        } else if (data == 16) {
            return context.getString(R.string.change_ports);
        }
        return context.getString(R.string.connect_failed);
    }

    public static String[] getWeightUnit(Context context) {
        // The array order is g, kg_unit, smj, lb, and that order fixes each label's index.
        return new String[]{context.getString(R.string.g),
                context.getString(R.string.kg_unit),
                context.getString(R.string.smj),
                context.getString(R.string.lb)};
    }
}
