// Stand-in for the Toaster library: short android.widget.Toast messages from any thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class Toaster {
    private static Application application;
    private static Handler mainHandler;

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Null or empty text shows nothing; off the main thread the toast is posted to it. */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> show(text));
        }
    }
}
