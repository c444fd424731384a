package app.download.job.permission

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity

/**
 * Shows why a permission is asked for while the system request is up; the one who gets the
 * request's result dismisses [dialog].
 */
class PermissionRationale(private val reason: String) {
    var dialog: Dialog? = null

    fun show(activity: Activity) {
        dialog = AlertDialog.Builder(activity).setMessage(reason).create().apply {
            window?.setGravity(Gravity.TOP)
            show()
        }
    }
}
