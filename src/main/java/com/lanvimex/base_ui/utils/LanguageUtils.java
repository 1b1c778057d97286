package com.lanvimex.base_ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.lanvimex.net_library.utils.SharePreferenceUtils;

import java.util.Locale;

/**
 * App language, stored in pref "language" as "zh-Hans", "english" or "zh_Hant"; none means
 * simplified Chinese.
 */
public class LanguageUtils {

    /**
     * Context of the screen with the stored language.
     */
    public static Context attachBaseContext(Context newBase) {
        String language = SharePreferenceUtils.getString("language");
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        if ("english".equals(language)) {
            locale = Locale.ENGLISH;
        } else if ("zh_Hant".equals(language)) {
            locale = Locale.TRADITIONAL_CHINESE;
        }
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        return newBase.createConfigurationContext(configuration);
    }

    /**
     * 切换语言并重启应用: stores the language, then starts cls as a new task and closes activity.
     */
    public static void switchLanguage(String language, Activity activity, Class<?> cls) {
        SharePreferenceUtils.putString("language", language);
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
