/*
 * Callback for a pickerview time picker: formats the picked Date as year, month and day with
 * hour:minute, and writes it to the add-plan activity's endLabel.
 */
package app.calendar.tasks

import android.view.View
import app.search.DateUtils
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity
import java.util.Date
import com.bigkoo.pickerview.listener.OnTimeSelectListener

// 设置终止时间回调
class PlanEndTimeSelectListener(private val activity: AddDayPlanActivity) : OnTimeSelectListener {
    /**
     * Shows the chosen end time in endLabel, using the same pattern as the start-time label.
     */
    override fun onTimeSelect(
        date: Date, v: View?
    ) {
        // HH is the 24-hour clock, so a pick at 3:05 in the afternoon shows as 15:05.
        activity.binding.endLabel.text = DateUtils.formatDate(
            date, "yyyy年MM月dd日 HH:mm"
        )
    }
}
