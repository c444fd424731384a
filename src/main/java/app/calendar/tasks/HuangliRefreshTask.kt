/*
 * Refreshes HuangliActivity's header from its days timestamp. It then queues a HuangliLoadTask on
 * the activity's single-thread executor, creating the executor on first use, so loads run one at a
 * time in order.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

class HuangliRefreshTask(val activity: HuangliActivity) : Runnable {

    override fun run() {
        val time = activity.days
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateString = if (time <= 0L) "" else dateFormat.format(Date(time))
        val strings = dateString.split("-")
        // For 2024-03-05 this shows 2024年03月.
        activity.binding.textView4.text = strings[0] + "年" + strings[1] + "月"
        val week = SimpleDateFormat("E", Locale.CHINA).format(Date(activity.days))
        // Replaces 周 with 星期, so 周二 becomes 星期二.
        activity.binding.textView1.text = dateString + " " + week.replace("周", "星期", true)
        // Year, month and day reach HuangliLoadTask as plain numbers, so 03 becomes 3.
        val y = strings[0].toInt()
        val m = strings[1].toInt()
        val d = strings[2].toInt()
        val currentTime = activity.days
        if (activity.executor == null) {
            activity.executor = Executors.newSingleThreadExecutor()
        }
        activity.executor?.execute(
            HuangliLoadTask(
                currentTime,
                activity,
                y,
                m,
                d
            )
        )
    }
}
