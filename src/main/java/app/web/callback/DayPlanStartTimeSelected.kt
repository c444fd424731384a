/*
 * Writes the date chosen in the start-time picker into extraLabel. Saving checks that label and
 * refuses an empty one, so filling it unblocks the save.
 */
package app.web.callback

import android.view.View
import app.search.DateUtils
import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Date

class DayPlanStartTimeSelected(private val activity: AddDayPlanActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, view: View?) {
        activity.binding.extraLabel.text = DateUtils.formatDate(date, "yyyy年MM月dd日 HH:mm")
    }
}
