/*
 * On confirm, closes the helper's dialog and passes the calendar's selected date to the callback
 * as a year-month-day string.
 */
package calendar.dialog

import android.view.View

/**
 * 日期确认点击监听
 */
class DateConfirmClickListener(
    private val helper: DateDialogHelper,
    private val listener: (String) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        helper.dialog?.dismiss()
        val selectedCalendar = helper.binding?.calendarView?.selectedCalendar
        // Month and day are padded to two digits, so 3 becomes 03.
        val selectedDate = "${selectedCalendar?.year}-${
            String.format("%02d", selectedCalendar?.month)
        }-${String.format("%02d", selectedCalendar?.day)}"
        (listener)(selectedDate)
    }
}
