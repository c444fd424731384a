/*
 * Scrolls the dialog's calendar to the current date's page without animation. It does nothing
 * while the binding is unset.
 */
package calendar.dialog

import android.view.View

// 今天点击监听
class TodayClickListener(
    private val helper: DateDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View) {
        helper.binding?.calendarView?.scrollToCurrent(false)
    }
}
