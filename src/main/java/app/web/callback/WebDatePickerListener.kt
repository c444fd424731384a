/*
 * Handles a date chosen in the picker: it shows the year and month in the fragment title, then
 * scrolls the calendar view to day 1 of that month.
 */
package app.web.callback

import android.view.View
import app.search.DateUtils
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import java.util.Calendar
import java.util.Date

class WebDatePickerListener(private val fragment: WebFragment) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {
        // The date must be non-null; a null date throws before any view changes.
        fragment.binding.titleText.text = DateUtils.formatYearMonth(date!!.time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        // Calendar months are 0-based, so January becomes 1 before passing to scrollToCalendar.
        val month = calendar[Calendar.MONTH] + 1
        // 日历滚动到所选年月的第一天
        fragment.binding.calendarView.scrollToCalendar(year,month,1,false,true)
    }
}
