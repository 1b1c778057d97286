package com.lanvimex.sorting;

import android.content.Context;
import android.content.res.Configuration;

import com.lanvimex.base_ui.BaseApp;
import com.lanvimex.net_library.XBaseRetrofitConfig;
import com.lanvimex.sorting.utils.AppUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URL and application must be set before anything uses networking or
        // SharePreferenceUtils. That is why they come straight after super.onCreate().
        // -Dtenant.api.url points the app at another server (tests, the stand-in in stubs/).
        XBaseRetrofitConfig.setBaseUrl(System.getProperty("tenant.api.url", "https://tenant-api.example"));
        XBaseRetrofitConfig.initialize(this);
        XBaseRetrofitConfig.setVersionName(AppUtils.getPackageVersionName(this));
        XBaseRetrofitConfig.setVersionCode(AppUtils.getPackageVersionCode(this));
        // The channel is the app name string. Version and package come from the installed package.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(getString(R.string.app_name));
        strategy.setAppVersion(AppUtils.getPackageVersionName(this));
        strategy.setAppPackageName(AppUtils.getPackageName(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
