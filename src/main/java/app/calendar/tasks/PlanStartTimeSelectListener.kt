/*
 * Callback for a pickerview time picker that writes the picked Date, formatted as text, into the
 * add-plan activity's extraLabel.
 */
package app.calendar.tasks

import android.view.View
import app.search.DateUtils
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity
import java.util.Date
import com.bigkoo.pickerview.listener.OnTimeSelectListener

// 设置开始时间回调
class PlanStartTimeSelectListener(val activity: AddDayPlanActivity) : OnTimeSelectListener {
    /**
     * Shows the chosen start time in extraLabel. PlanSaveObserver refuses to save while that label
     * is empty.
     */
    override fun onTimeSelect(
        date: Date, v: View
    ) {
        // Keep this pattern identical to the end-time listener's so both labels read the same way.
        activity.binding.extraLabel.text = DateUtils.formatDate(
            date,
            "yyyy年MM月dd日 HH:mm"
        )
    }
}
