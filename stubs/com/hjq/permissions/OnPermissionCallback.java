// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not served): the result of a
// request. onGranted gets the granted permissions and whether all were granted; onDenied the refused
// ones and whether the system will no longer ask for them.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
