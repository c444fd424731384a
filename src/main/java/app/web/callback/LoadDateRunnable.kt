/*
 * Loads the almanac entry for one date. It first looks for a cached row keyed by a yyyy-MM-dd
 * string. If there is none, it asks AppSettingsHelper on an IO thread and sends the result or
 * error to the activity on the main thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import common.util.AppSettingsHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 按日期从本地数据库读取黄历，没有时再通过 AppSettingsHelper 获取
 */
class LoadDateRunnable(
    private val timestamp: Long,
    private val activity: HuangliActivity,
    private val year: Int,
    private val month: Int,
    private val day: Int
) : Runnable {
    override fun run() {
        // A non-positive timestamp gives an empty key, so the cache lookup simply finds nothing
        // for it.
        val timeStr = if (timestamp <= 0) "" else SimpleDateFormat("yyyy-MM-dd").format(Date(timestamp))
        val results = MyRoomDatabaseWeb.getInstance().recordDao.findByDate(timeStr)
        if (!results.isNullOrEmpty()) {
            activity.mCurrentTime = timestamp
            // Only the first matching row is shown when there are several for one date.
            activity.showLunarDate(results[0])
        } else {
            // This query string has no zero padding, e.g. 2024-3-5, unlike the cache key
            // 2024-03-05.
            AppSettingsHelper.queryChineseDate("$year-$month-$day")
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                HuangliResultCallback(activity, timestamp),
                HuangliErrorAction(activity)
            )
        }
    }
}
