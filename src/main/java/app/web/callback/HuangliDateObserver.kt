/*
 * Moves the almanac screen back or forward one day, or closes it, depending on the action code it
 * observes. It changes the activity's current time and then redraws the screen.
 */
package app.web.callback

import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * 通过user修改黄历的日期时间并更新
 */
class HuangliDateObserver(
    private val activity: HuangliActivity
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        // Code 1 means previous day, 2 means next day and 3 closes the screen; null or any other
        // value does nothing.
        when(value) {
            1 -> {
                val gc = GregorianCalendar()
                gc.timeInMillis = activity.mCurrentTime
                // Adding days through GregorianCalendar handles month and year boundaries, e.g.
                // March 1 minus one day gives the last day of February.
                gc.add(Calendar.DAY_OF_MONTH, -1)
                activity.mCurrentTime = gc.timeInMillis
                activity.refreshView()
            }
            2 -> {
                val gc = GregorianCalendar()
                gc.timeInMillis = activity.mCurrentTime
                gc.add(Calendar.DAY_OF_MONTH, 1)
                activity.mCurrentTime = gc.timeInMillis
                activity.refreshView()
            }
            3 -> {
                activity.finish()
            }

        }
    }
}
