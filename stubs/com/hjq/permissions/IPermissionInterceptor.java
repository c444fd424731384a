// Stand-in for com.hjq.permissions.IPermissionInterceptor (XXPermissions, not served): told when the
// system request for the missing permissions is about to show (e.g. to show why they are needed) and
// when it has ended with the activity's result (skipRequest is false then; no request, no calls). Both
// do nothing unless overridden; XXPermissions itself makes the request.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    /**
     * This default is empty in this stub. The library's default launches the permission request
     * itself.
     */
    default void launchPermissionRequest(Activity activity, List<String> permissions, OnPermissionCallback callback) {
    }

    default void finishPermissionRequest(Activity activity, List<String> permissions, boolean skipRequest,
                                         OnPermissionCallback callback) {
    }
}
