/*
 * Moves the dialog's calendar to the previous page without animation. It does nothing while the
 * binding is unset.
 */
package calendar.dialog

import android.view.View

// 上一页点击监听
class PreviousPageClickListener(
    private val dialogHelper: DateDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialogHelper.binding?.calendarView?.scrollToPre(false)
    }
}
