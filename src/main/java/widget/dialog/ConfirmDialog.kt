/*
 * Wraps a platform AlertDialog. show builds a new dialog from the stored texts and flags, wires
 * the buttons to the optional callback and keeps the shown dialog in dialog so it can be dismissed
 * later.
 */
package widget.dialog

import android.app.AlertDialog
import android.content.Context
import dialog.DialogCallback

/**
 * A title, a message, a cancel and an ok button. [cancelable] lets Back and a touch outside close
 * the dialog without an answer; [showCancel] shows the cancel button.
 */
class ConfirmDialog(
    private val context: Context,
    private val title: String,
    private val message: String,
    private val cancelText: String,
    private val confirmText: String,
    private val cancelable: Boolean,
    private val showCancel: Boolean,
    private val callback: DialogCallback?
) {
    var dialog: AlertDialog? = null

    fun show() {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(confirmText) { _, _ -> callback?.onConfirm() }
        // Without showCancel the dialog has only the ok button, so no button ever reaches the
        // callback's onCancel.
        if (showCancel) {
            builder.setNegativeButton(cancelText) { _, _ -> callback?.onCancel() }
        }
        // Each show replaces the stored reference, so dialog points only at the latest dialog.
        dialog = builder.show()
    }
}
