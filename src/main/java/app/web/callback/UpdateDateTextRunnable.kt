/*
 * Redraws the almanac header from the activity's current time and then queues a LoadDateRunnable
 * to fetch that day's entry. The header shows a year-and-month title and the full date with its
 * weekday.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * 刷新年月与星期文字，再在单线程池中加载当天黄历
 */
class UpdateDateTextRunnable(
    private val activity: HuangliActivity
) : Runnable {
    override fun run() {
        val timeStr = if (activity.mCurrentTime <= 0) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(activity.mCurrentTime))
        with(activity.binding) {
            // With timeStr 2024-03-05, times becomes 2024, 03 and 05, and the title reads
            // 2024年03月.
            val times = timeStr.split("-")
            monthTitle.text = "${times[0]}年${times[1]}月"
            val date = Date(activity.mCurrentTime)
            val weekSimpleDateFormat = SimpleDateFormat("E", Locale.CHINA)
            // With the Chinese locale, E gives a short weekday such as 周二, and the replace turns
            // it into 星期二.
            dateText.text = "$timeStr ${weekSimpleDateFormat.format(date).replace("周", "星期", true)}"
            val year = times[0].toInt()
            // toInt drops the leading zero, so 03 becomes 3.
            val month = times[1].toInt()
            val day = times[2].toInt()
            val timestamp = activity.mCurrentTime

            // The executor is created once and kept on the activity. All later loads go through
            // this single thread, so they run one at a time in the order they were queued.
            if (activity.executor == null) {
                activity.executor = Executors.newSingleThreadExecutor()
            }

            activity.executor?.execute(LoadDateRunnable(timestamp, activity, year, month, day))
        }
    }
}
