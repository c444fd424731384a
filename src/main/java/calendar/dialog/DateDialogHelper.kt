/*
 * Shared holder for the date dialog and its binding, read by the listeners. Both stay null until
 * assigned.
 */
package calendar.dialog

import android.app.Dialog
import android.content.Context
import com.zalledex.dqjdbtzs.databinding.DialogSelectDateBinding

class DateDialogHelper(
    val context: Context,
) {
    var dialog: Dialog? = null
    var binding: DialogSelectDateBinding? = null

}
