/*
 * Moves the dialog's calendar to the next page without animation. It does nothing while the
 * binding is unset.
 */
package calendar.dialog

import android.view.View

// 下一页点击监听
class NextPageClickListener(
    private val helper: DateDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View) {
        helper.binding?.calendarView?.scrollToNext(false)
    }
}
