/*
 * Holds process-wide static settings for the network library: the Application, base URL, version
 * name and version code. Other classes such as SharePreferenceUtils read them back through the
 * getters, so initialize must run before those readers, because getApplication returns null until
 * it does.
 */
package com.lanvimex.net_library;

import android.app.Application;

public class XBaseRetrofitConfig {

    private static Application mApplicationContext;

    private static String baseUrl;

    private static String versionName;
    private static int versionCode;

    public static void initialize(Application application) {
        mApplicationContext = application;
    }

    public static Application getApplication() {
        return mApplicationContext;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        XBaseRetrofitConfig.baseUrl = baseUrl;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void setVersionName(String versionName) {
        XBaseRetrofitConfig.versionName = versionName;
    }

    /**
     * The int is joined to an empty string, so a code that was never set reads as "0".
     */
    public static String getVersionCode() {
        return versionCode + "";
    }

    public static void setVersionCode(int versionCode) {
        XBaseRetrofitConfig.versionCode = versionCode;
    }

}
