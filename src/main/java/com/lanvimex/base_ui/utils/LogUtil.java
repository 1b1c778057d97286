package com.lanvimex.base_ui.utils;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.hjq.toast.Toaster;
import com.lanvimex.base_ui.BaseApp;
import com.lanvimex.base_ui.R;

/**
 * Logging and toasts. Log messages may be null (String.valueOf), as Log rejects a null message.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void exception(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }

    /**
     * Logs the object as JSON, or as text when Gson cannot read it by reflection (e.g. a Bitmap on a JVM with modules).
     */
    public static void objToString(Object obj) {
        try {
            Log.d(TAG, new Gson().toJson(obj));
        } catch (JsonIOException e) {
            Log.d(TAG, String.valueOf(obj));
        }
    }

    public static void showToast(String msg) {
        Toaster.show(msg);
    }

    /**
     * 醒目提示: white text on a black box in the middle of the screen (layout toast_layout).
     */
    public static void showToastB(String msg) {
        TextView view = (TextView) LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.toast_layout, null);
        view.setText(msg);
        Toast toast = new Toast(BaseApp.getInstance());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
