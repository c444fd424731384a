/*
 * Keeps the pending request in PDRequestPermission's shared fields before calling the system, so
 * the result handler can check the code, dismiss the dialog and run onGranted. Those fields hold
 * one request at a time; a second call before the first returns overwrites them.
 */
package app.permission.core.request

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.download.job.permission.PermissionRationale
import app.permission.lib.request.PDRequestPermission

/**
 * Asks for the permissions of a request type (200: location). When they are all granted the
 * callback runs at once; otherwise the reason is shown, the callback is kept in
 * [PDRequestPermission] and the system request goes out with the type as its request code.
 */
object PermissionHelper {
    const val LOCATION = 200

    /**
     * Any type other than LOCATION maps to no permissions; all over an empty array is true, so for
     * such a type the callback runs at once with no dialog.
     */
    private fun permissionsOf(type: Int): Array<String> = when (type) {
        LOCATION -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else -> emptyArray()
    }

    @JvmStatic
    fun requestPermission(activity: Activity, type: Int, reason: String = "", callback: () -> Unit) {
        val permissions = permissionsOf(type)
        // Every permission must be granted to skip the request; if fine location is denied but
        // coarse is granted, both are still requested.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback()
            return
        }
        // MainActivity reads the result through this dialog's context, so it is always shown.
        PDRequestPermission.permissionDialog = PermissionRationale(reason).also { it.show(activity) }
        // The type doubles as the request code, so the result handler can compare the incoming
        // code with requestCode.
        PDRequestPermission.requestCode = type
        PDRequestPermission.onGranted = callback
        ActivityCompat.requestPermissions(activity, permissions, type)
    }
}
