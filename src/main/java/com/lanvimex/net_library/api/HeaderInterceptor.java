package com.lanvimex.net_library.api;

import android.text.TextUtils;

import com.lanvimex.net_library.XBaseRetrofitConfig;
import com.lanvimex.net_library.utils.SharePreferenceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds token, language and app version to every request. Read per request, as the token is
 * stored only at login, after the client is built.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = SharePreferenceUtils.getString("app_token");
        // Before login there is no token, and the header is left out
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        // Same mapping as the login's lang field: only zh_Hant is zh_TW
        String language = SharePreferenceUtils.getString("language");
        builder.header("lang", "zh_Hant".equals(language) ? "zh_TW" : "zh_CN");
        builder.header("versionName", XBaseRetrofitConfig.getVersionName());
        builder.header("versionCode", XBaseRetrofitConfig.getVersionCode());
        return chain.proceed(builder.build());
    }
}
