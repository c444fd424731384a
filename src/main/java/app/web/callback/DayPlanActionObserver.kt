/*
 * Reacts to action codes arriving through an observed value on AddDayPlanActivity. Code 4 closes
 * the screen. Codes 1 and 2 open a time picker whose listener writes the chosen date into the
 * start or end label. Code 3 checks the title and the start label, then starts the save off the
 * main thread. Null and any other integer do nothing.
 */
package app.web.callback

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import kotlinx.coroutines.launch
import util.ToastUtils

// 1: pick the start time, 2: pick the end time, 3: validate and save the plan
class DayPlanActionObserver(private val activity: AddDayPlanActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val type = o as Int?
        if (type == 4) return activity.finish()
        if (type == null || type != 1) {
            if (type == null || type != 2) {
                if (type != null && type == 3) {
                    val binding = activity.binding
                    // The title is trimmed, so input made only of spaces counts as missing. The
                    // start label is not trimmed.
                    if (binding.remarkInput.text.toString().trim().isEmpty()) {
                        ToastUtils.showToast(activity, "请输入日程标题")
                        return
                    }
                    if (binding.extraLabel.text.toString().isEmpty()) {
                        ToastUtils.showToast(activity, "请选择开始时间")
                        return
                    }
                    val scope = activity.lifecycleScope
                    // The save runs on the IO dispatcher in the activity's lifecycle scope, so it
                    // is cancelled if the activity is destroyed first.
                    scope.launch(Dispatchers.IO) { SaveDayPlanCoroutine(activity).savePlan() }
                }
            } else {
                activity.showLoading(false)
                val listener = DayPlanEndTimeSelected(activity)
                val options = PickerOptions(PickerOptions.TYPE_PICKER_TIME)
                options.context = activity
                options.timeSelectListener = listener
                // Year, month, day, hour and minute columns are shown and seconds are hidden,
                // which matches the minute-level format the listeners write.
                options.type = booleanArrayOf(true, true, true, true, true, false)
                TimePickerView(options).show()
            }
        } else {
            activity.showLoading(false)
            val listener = DayPlanStartTimeSelected(activity)
            val options = PickerOptions(PickerOptions.TYPE_PICKER_TIME)
            options.context = activity
            options.timeSelectListener = listener
            options.type = booleanArrayOf(true, true, true, true, true, false)
            TimePickerView(options).show()
        }
    }
}
