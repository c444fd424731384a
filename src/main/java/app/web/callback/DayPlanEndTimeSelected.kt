/*
 * Writes the date chosen in the end-time picker into the activity's end label, formatted down to
 * the minute.
 */
package app.web.callback

import android.view.View
import app.search.DateUtils
import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Date

class DayPlanEndTimeSelected(private val activity: AddDayPlanActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date, view: View?) {
        activity.binding.endLabel.text = DateUtils.formatDate(date, "yyyy年MM月dd日 HH:mm")
    }
}
