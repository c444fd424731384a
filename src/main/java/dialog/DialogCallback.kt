/*
 * The callback a dialog uses, with one method for the confirm choice and one for cancel.
 */
package dialog

/** The two answers of a [widget.dialog.ConfirmDialog]. */
interface DialogCallback {
    fun onConfirm()
    fun onCancel()
}
