/*
 * Loads the almanac entry for one day, first from the Room table keyed by a yyyy-MM-dd string. If
 * no row is found, it falls back to an Rx query run on the io scheduler, whose result reaches
 * HuangliDataCallback or HuangliErrorHandler on the main thread.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
import java.text.SimpleDateFormat
import java.util.Date
import common.util.AppSettingsHelper

class HuangliLoadTask(
    val timestamp: Long,
    val activity: HuangliActivity,
    val year: Int,
    val month: Int,
    val day: Int
) : Runnable {

    override fun run() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // A zero or negative timestamp gives an empty key.
        val dateString = if (timestamp <= 0L) "" else dateFormat.format(Date(timestamp))
        val dayPlan = MyRoomDatabase.getInstance().chineseDateDao().queryByDateStr(dateString)
        if (!dayPlan.isNullOrEmpty()) {
            activity.days = timestamp
            activity.showChineseDate(dayPlan[0])
        } else {
            // No stored entry for this day: load it asynchronously
            AppSettingsHelper.queryChineseDate("$year-$month-$day")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    HuangliDataCallback(activity, timestamp),
                    HuangliErrorHandler(activity)
                )
        }
    }
}
