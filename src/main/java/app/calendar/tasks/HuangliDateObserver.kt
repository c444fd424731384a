/*
 * Maps integer events onto the almanac activity. Codes 1 and 2 move activity.days back or forward
 * one calendar day and reload. Code 3 closes the screen, and any other value, null included, is
 * ignored.
 */
package app.calendar.tasks

import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
import java.util.Calendar
import java.util.GregorianCalendar

class HuangliDateObserver(
    private val activity: HuangliActivity
) : Observer<Int> {

    override fun onChanged(o: Int?) {
        if (o == 1) {
            // 前一天
            val calendar: Calendar = GregorianCalendar()
            calendar.timeInMillis = activity.days
            // Calendar.add rolls over month and year, so 1 March steps back to the last day of
            // February.
            calendar.add(Calendar.DATE, -1)
            activity.days = calendar.timeInMillis
            activity.refreshData()
        } else if (o == 2) {
            // 后一天
            val calendar: Calendar = GregorianCalendar()
            calendar.timeInMillis = activity.days
            calendar.add(Calendar.DATE, 1)
            activity.days = calendar.timeInMillis
            activity.refreshData()
        } else if (o == 3) {
            activity.finish()
        }
    }

}
