/*
 * The clicked view is ignored, so every view given this listener dismisses the same dialog.
 */
package app.web.menu

import android.app.Dialog
import android.view.View

/**
 * Closes the given dialog on click (the menu dialog's container).
 */
class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
