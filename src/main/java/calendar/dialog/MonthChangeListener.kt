/*
 * Sets the dialog title to the year and month now shown, and does nothing while the binding is
 * null.
 */
package calendar.dialog

import com.haibin.calendarview.CalendarView

// 月份变化监听
class MonthChangeListener(
    private val helper: DateDialogHelper
) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        helper.binding?.titleText?.text = "$year" + "年" + month + "月"
    }
}
