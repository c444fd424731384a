/*
 * Maps integer states from an observed value onto the history screen. State 1 shows the relative
 * layout. State 3 calls showLoading(false) and hides that layout. State 2 opens a full-width
 * delete confirmation whose confirm button triggers a RecordDeleteClickListener holding a
 * HistoryItemCallback for this activity. Null and other integers are ignored.
 */
package app.web.callback

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.web.menu.DeleteDialog
import app.web.menu.DismissClickListener
import app.web.menu.RecordDeleteClickListener
import com.zalledex.dqjdbtzs.databinding.DialogDeleteBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity

class HistoryStateObserver(private val activity: HistoryActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val state = o as Int?
        if (state == null || state != 1) {
            if (state == null || state != 2) {
                if (state != null && state == 3) {
                    activity.showLoading(false)
                    activity.binding.relativeLayout.visibility = View.GONE
                }
            } else {
                val dialog = DeleteDialog(activity)
                val listener = HistoryItemCallback(activity)
                // The dialog and its layout are created once and reused
                if (dialog.dialog == null) {
                    val inflater = LayoutInflater.from(activity)
                    dialog.binding = DialogDeleteBinding.inflate(inflater)
                    dialog.dialog = Dialog(dialog.context)
                    dialog.dialog!!.setContentView(dialog.binding!!.root)
                    // Tapping outside the dialog or pressing back dismisses it, as the cancel
                    // button does.
                    dialog.dialog!!.setCanceledOnTouchOutside(true)
                    dialog.dialog!!.setCancelable(true)
                    dialog.binding!!.cancelButton.setOnClickListener(DismissClickListener(dialog))
                }
                // The confirm listener is set on every open, outside the setup block, so each
                // showing carries a fresh callback.
                dialog.binding!!.confirmButton.setOnClickListener(RecordDeleteClickListener(dialog, listener))
                dialog.dialog!!.show()
                val window = dialog.dialog!!.window
                if (window != null) {
                    // With no background drawable, the window's default frame is gone. The layout
                    // parameters are then assigned back, so the window applies the full-screen
                    // width.
                    window.setBackgroundDrawable(null)
                    val attributes = window.attributes
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                    window.attributes = attributes
                }
            }
        } else {
            activity.binding.relativeLayout.visibility = View.VISIBLE
        }
    }
}
