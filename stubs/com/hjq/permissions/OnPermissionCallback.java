// Stand-in for XXPermissions' OnPermissionCallback: the outcome of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions now granted; allGranted when none of the request is denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions still denied; doNotAskAgain when the system will no longer ask for one of them. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
