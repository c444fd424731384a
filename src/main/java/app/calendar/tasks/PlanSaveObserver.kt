/*
 * Reacts to integer events from AddDayPlanActivity. The picker codes open a year-to-minute time
 * picker whose listener writes the chosen time back into the activity. The save code checks the
 * trimmed title and the start-time label, then runs saveDayPlan on the IO dispatcher inside the
 * activity's lifecycle scope, so the job is cancelled when the activity is destroyed.
 */
package app.calendar.tasks

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import util.ToastUtils

class PlanSaveObserver(val activity: AddDayPlanActivity) : Observer<Int> {

    override fun onChanged(o: Int?) {
        // 1 picks the start time, 2 picks the end time, 3 saves and 4 goes back. The keyboard is hidden before
        // either picker opens.
        if (o == 1) {
            (activity).setKeyboardVisible(false)
            val listener = PlanStartTimeSelectListener(activity)
            val options = PickerOptions(PickerOptions.TYPE_PICKER_TIME).apply {
                context = activity
                timeSelectListener = listener
                // The flags show year, month, day, hour and minute, and hide seconds.
                type = booleanArrayOf(true, true, true, true, true, false)
            }
            TimePickerView(options).show()
        } else if (o == 2) {
            (activity).setKeyboardVisible(false)
            val listener = PlanEndTimeSelectListener(activity)
            val options = PickerOptions(PickerOptions.TYPE_PICKER_TIME).apply {
                context = activity
                timeSelectListener = listener
                type = booleanArrayOf(true, true, true, true, true, false)
            }
            TimePickerView(options).show()
        } else if (o == 3) {
            (activity).apply {
                val remark = binding.remarkInput.text.toString().trim()
                if (remark.isEmpty()) {
                    ToastUtils.showToast(this, "请输入日程标题")
                    // This return leaves onChanged itself, because apply is inline; nothing is
                    // launched.
                    return
                }
                // An empty label is treated as no start time chosen yet.
                val begin = binding.extraLabel.text.toString()
                if (begin.isEmpty()) {
                    ToastUtils.showToast(this, "请选择开始时间")
                    return
                }
                lifecycleScope.launch(
                    Dispatchers.IO,
                ) { saveDayPlan(this@apply) }
            }
        } else if (o == 4) {
            activity.finish()
        }
    }

}
