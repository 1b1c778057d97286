/*
 * Static wrappers over one private SharedPreferences file, opened lazily from the Application
 * stored in XBaseRetrofitConfig. Each write uses apply, so it is queued and written in the
 * background rather than committed before the method returns.
 */
package com.lanvimex.net_library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvimex.net_library.XBaseRetrofitConfig;

public class SharePreferenceUtils {
    private static SharedPreferences mSp;

    private static SharedPreferences getSharedPref(Context c) {
        // The first call opens the file and every later call reuses the cached instance. If
        // XBaseRetrofitConfig.initialize has not run, c is null and this call throws.
        if (null == mSp) {
            mSp = c.getSharedPreferences("our_yue_app", Context.MODE_PRIVATE);
        }
        return mSp;
    }


    public static void putBoolean(String key, boolean value) {
        getSharedPref(XBaseRetrofitConfig.getApplication()).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as false; getString returns null and getInt returns the caller's
     * default.
     */
    public static boolean getBoolean(String key) {
        return getSharedPref(XBaseRetrofitConfig.getApplication()).getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        getSharedPref(XBaseRetrofitConfig.getApplication()).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getSharedPref(XBaseRetrofitConfig.getApplication()).getString(key, null);
    }

    public static void putInt(String key, int value) {
        getSharedPref(XBaseRetrofitConfig.getApplication()).edit().putInt(key, value).apply();
    }

    public static int getInt(String key,int defaultValue) {
        return getSharedPref(XBaseRetrofitConfig.getApplication()).getInt(key, defaultValue);
    }

    public static void remove(String key) {
        getSharedPref(XBaseRetrofitConfig.getApplication()).edit().remove(key).apply();
    }

    /**
     * clear wipes every key in the file, not only the keys written through this class.
     */
    public static void removeAll() {
        SharedPreferences.Editor pref = getSharedPref(XBaseRetrofitConfig.getApplication()).edit();
        pref.clear();
        pref.apply();
    }
}
