/*
 * Wraps XXPermissions requests and reports each outcome to a BaseView. If every requested
 * permission is already held, onSuccess is called at once. Otherwise a request runs, and a partial
 * grant, a denial or a permanent denial each shows its own message. A permanent denial also opens
 * the app's permission settings page. A static click timestamp, shared by all callers and cleared
 * by recycle, throttles taps. The Bluetooth permission set is picked by SDK level.
 */
package com.lanvimex.sorting.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lanvimex.base_ui.base.BaseView;
import com.lanvimex.sorting.R;

import java.util.List;

public class PermissionUtils {
    /**
     * mLastClickTime 上一次按钮点击时间 保证频繁点击操作
     */
    private static long mLastClickTime;

    public static void recycle() {
        // After the reset, the next isFastDoubleClick call is accepted.
        mLastClickTime = 0;
    }

    /**
     * 防止快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Accepts a call, stores its time and returns true only when 2000 ms or more have passed
        // since the last accepted call. Calls inside the window return false and keep the old
        // time, so rapid taps are measured from the first accepted one. Example: last accepted
        // 10000 and now 11500 give 1500, so the result is false. Math.abs also rejects a clock
        // that moved back by less than 2000 ms.
        if (Math.abs(timeD) < 2000) {
            return false;
        } else {
            mLastClickTime = time;
            return true;
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * 申请指定权限
     *
     * @param context
     * @param baseView
     */
    public static void openPermissions(Context context, String permission, final BaseView baseView) {
        // Wraps the single permission in a one-element array for the shared request flow.
        open(context, new String[]{permission}, baseView);
    }

    /**
     * 获取指定权限
     *
     * @param context
     * @param permissions
     */
    public static void openPermissions(Context context, String[] permissions, final BaseView baseView) {
        open(context, permissions, baseView);
    }


    /**
     * 申请指定权限
     *
     * @param context
     * @param baseView
     */
    public static void openPermissions(Context context, String permission, String[] permission2, final BaseView baseView) {
        // Requests the single permission and the group together. The request is skipped when both
        // checks pass.
        if (!XXPermissions.isGranted(context, permission) || !XXPermissions.isGranted(context, permission2)) {
            XXPermissions.with(context)
                    .permission(permission)
                    .permission(permission2)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // When all is false, only part of the request was granted. onSuccess
                            // is not called, and only the partial message is shown.
                            if (!all) {
                                baseView.showMsg(context.getString(R.string.permission_partial));
                                return;
                            }
                            baseView.onSuccess();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When never is true, the denial is permanent, so the settings page is
                            // opened for the denied permissions.
                            if (never) {
                                baseView.showMsg(context.getString(R.string.permission_refuse));
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity((Context) context, permissions);
                            } else {
                                baseView.showMsg(context.getString(R.string.permission_fail));
                            }
                        }
                    });
        } else {
            baseView.onSuccess();
        }
    }


    /**
     * Uses the same flow as the combined overload, but for a single array of permissions.
     */
    private static void open(Context context, String[] permission, final BaseView baseView) {
        if (!XXPermissions.isGranted(context, permission)) {
            XXPermissions.with(context)
                    .permission(permission)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                baseView.showMsg(context.getString(R.string.permission_partial));
                                return;
                            }
                            baseView.onSuccess();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                baseView.showMsg(context.getString(R.string.permission_refuse));
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity((Context) context, permissions);
                            } else {
                                baseView.showMsg(context.getString(R.string.permission_fail));
                            }
                        }
                    });
        } else {
            baseView.onSuccess();
        }
    }


    public static String[] getBluePermission() {
        // Android 12 (API 31) and above need the runtime Bluetooth advertise, connect and scan
        // permissions. Older levels request only fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }
    }


}
