/*
 * Handles the raw response for one day's almanac data. The string is unwrapped as a SelfBean, its
 * code is checked, and its content is parsed into a ChineseDateBean. A parsed bean is queued on
 * the activity's single-thread executor for DateStrSaveTask. Every path ends in showChineseDate,
 * with null when the response was missing or rejected.
 */
package app.calendar.tasks

import com.google.gson.Gson
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.bean.SelfBean
import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
import common.util.AppSettingsHelper
import rx.functions.Action1
import util.ToastUtils
import java.util.concurrent.Executors

class HuangliDataCallback(private val activity: HuangliActivity, private val timestamp: Long) :
    Action1<String?> {
    override fun call(o: String?) {
        val s = o
        var chineseDateBean: ChineseDateBean? = null
        if (s == null) {
            activity.showChineseDate(chineseDateBean)
            return
        }
        val selfBean: SelfBean = AppSettingsHelper.fromJson(s, SelfBean::class.java)
        // The activity's day is moved to this timestamp before the code check, so it changes even
        // when the request is rejected.
        activity.days = timestamp
        if (selfBean.code != 100) {
            ToastUtils.showToast(activity, "调用频次过快，请间隔一分钟再试")
            activity.showChineseDate(chineseDateBean)
            return
        }
        // Gson returns null when content is null or empty, and then nothing is saved.
        chineseDateBean = Gson().fromJson(selfBean.content, ChineseDateBean::class.java)
        if (chineseDateBean != null) {
            // The executor is created once and then reused. Its single thread runs DateStrSaveTask
            // jobs in the order they are submitted.
            if (activity.executor == null) {
                activity.executor = Executors.newSingleThreadExecutor()
            }
            activity.executor?.execute(DateStrSaveTask(chineseDateBean, timestamp))
        }
        activity.showChineseDate(chineseDateBean)
    }
}
