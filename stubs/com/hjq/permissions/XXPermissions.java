// Stand-in for the XXPermissions library: checks and requests runtime permissions and all-files access.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class XXPermissions {
    private static final String MANAGE_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private static int nextRequestKey;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /** context must be a ComponentActivity (AppCompatActivity) to request. */
    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(expand(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : expand(permissions)) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's system settings page, where permanently denied permissions are granted. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }

    /**
     * Asks for the denied runtime permissions in one system dialog, then for all-files access on its
     * settings page, and reports once both are answered (at once when everything is granted).
     */
    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = (ComponentActivity) context;
        List<String> runtime = new ArrayList<>();
        boolean manageStorage = false;
        for (String permission : permissions) {
            if (MANAGE_STORAGE.equals(permission)) {
                manageStorage = !granted(activity, permission);
            } else if (!granted(activity, permission)) {
                runtime.add(permission);
            }
        }
        Runnable report = () -> report(activity, callback);
        Runnable askManageStorage = !manageStorage ? report : () -> launch(activity,
                new ActivityResultContracts.StartActivityForResult(),
                new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())), report);
        if (runtime.isEmpty()) {
            askManageStorage.run();
        } else {
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                    runtime.toArray(new String[0]), askManageStorage);
        }
    }

    private void report(ComponentActivity activity, OnPermissionCallback callback) {
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (granted(activity, permission)) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
                // After a refusal the system shows no rationale only when it will not ask again;
                // the settings page of all-files access can always be opened again.
                if (!MANAGE_STORAGE.equals(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (!grantedList.isEmpty()) {
            callback.onGranted(grantedList, deniedList.isEmpty());
        }
        if (!deniedList.isEmpty()) {
            callback.onDenied(deniedList, doNotAskAgain);
        }
    }

    /** Starts input through the activity's result registry and runs then when the answer comes back. */
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      Runnable then) {
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + nextRequestKey++, contract,
                result -> {
                    launcher.get().unregister();
                    then.run();
                }));
        launcher.get().launch(input);
    }

    /** Before Android 11 all-files access does not exist; the storage permissions stand for it. */
    private static List<String> expand(String... permissions) {
        List<String> expanded = new ArrayList<>();
        for (String permission : permissions) {
            if (MANAGE_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                expanded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                expanded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                expanded.add(permission);
            }
        }
        return expanded;
    }

    private static boolean granted(Context context, String permission) {
        if (MANAGE_STORAGE.equals(permission)) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
