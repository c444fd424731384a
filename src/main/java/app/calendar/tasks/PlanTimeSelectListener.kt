package app.calendar.tasks

import android.view.View
import app.search.DateUtils
import com.zalledex.dqjdbtzs.databinding.ActivityAddDayPlanBinding
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity
import java.util.Date
import m.h.a.c.b

// 设置开始时间回调
class PlanTimeSelectListener(val activity: AddDayPlanActivity) : b {
    /**
     * Shows the chosen start time in extraLabel. PlanSaveObserver refuses to save while that label
     * is empty.
     */
    override fun a(
        date: Date, v: View
    ) {
        (activity.binding as ActivityAddDayPlanBinding).extraLabel.text = DateUtils.formatDate(
            date,
            "yyyy年MM月dd日 HH:mm"
        )
    }
}
