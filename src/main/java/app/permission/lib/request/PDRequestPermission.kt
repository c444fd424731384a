/*
 * Process-wide mutable state exposed as plain Java fields; each new request overwrites all three.
 */
package app.permission.lib.request

import app.download.job.permission.PermissionRationale

/** The pending permission request, read by the activity that gets its result. */
object PDRequestPermission {
    @JvmField
    var permissionDialog: PermissionRationale? = null

    @JvmField
    var requestCode: Int = 0

    @JvmField
    var onGranted: (() -> Unit)? = null
}
