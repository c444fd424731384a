/*
 * Handles a date lookup response for HuangliActivity. It parses the JSON wrapper, and on code 100
 * parses its content as a ChineseDateBean. That bean is queued for saving through
 * WebDateStrSaveTask and also shown.
 */
package app.web.callback

import com.google.gson.Gson
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.bean.SelfBean
import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity
import util.ToastUtils
import common.util.AppSettingsHelper
import rx.functions.Action1
import java.util.concurrent.Executors

class HuangliResultCallback(private val activity: HuangliActivity, private val selectedTime: Long) : Action1<Any?> {
    override fun call(s: Any?) {
        val json = s as String?
        var date: ChineseDateBean? = null
        if (json != null) {
            val bean = AppSettingsHelper.fromJson(json, SelfBean::class.java)
            // mCurrentTime is updated for every non-null response, including one rejected with a
            // code other than 100.
            activity.mCurrentTime = selectedTime
            if (bean.code != 100) {
                ToastUtils.showToast(activity, "调用频次过快，请间隔一分钟再试")
            } else {
                date = Gson().fromJson(bean.content, ChineseDateBean::class.java)
                if (date != null) {
                    // The executor is created on first use and kept on the activity. Being
                    // single-threaded, it runs save tasks one at a time, in the order they were
                    // submitted.
                    if (activity.executor == null) {
                        activity.executor = Executors.newSingleThreadExecutor()
                    }
                    val executor = activity.executor
                    executor?.execute(WebDateStrSaveTask(date, selectedTime))
                }
            }
            // date is still null when the code is not 100 or the content parses to nothing, so the
            // display is refreshed either way.
            activity.showLunarDate(date)
        } else {
            activity.showLunarDate(null)
        }
    }
}
