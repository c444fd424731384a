/*
 * Builds the message dialog in show and keeps it in dialog. The interceptor hooks map launch to
 * show and finish to dismiss, and PermissionHelper calls show directly before a system request.
 */
package app.download.job.permission

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

/**
 * Shows why a permission is asked for while the system request is up; the one who gets the
 * request's result dismisses [dialog] (XXPermissions does it through [finishPermissionRequest]).
 */
class PermissionRationale(private val reason: String) : IPermissionInterceptor {
    /**
     * Replaced on each show, so dismiss reaches only the latest dialog; it is null until the first
     * show.
     */
    var dialog: Dialog? = null

    fun show(activity: Activity) {
        dialog = AlertDialog.Builder(activity).setMessage(reason).create().apply {
            // window is non-null once the dialog is created, and setting gravity before show makes
            // the dialog appear at the top from the start.
            window?.setGravity(Gravity.TOP)
            show()
        }
    }

    override fun launchPermissionRequest(activity: Activity, permissions: List<String>, callback: OnPermissionCallback?) =
        show(activity)

    override fun finishPermissionRequest(
        activity: Activity, permissions: List<String>, skipRequest: Boolean, callback: OnPermissionCallback?
    ) {
        // If no dialog has been shown yet, ?. makes this a no-op.
        dialog?.dismiss()
    }
}
