/*
 * Handles the almanac response for the day at time and records time as the fragment's
 * selectedTime. When the result code is 100, it parses the content into a ChineseDateBean, shows
 * it, and saves it to Room on the IO dispatcher. Any other code shows a rate-limit toast and then
 * shows null. A null response shows null and leaves selectedTime unchanged.
 */
package app.calendar.tasks

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.bean.SelfBean
import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import common.util.AppSettingsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date

class ChineseDateCallback(
    private val fragment: Fragment3HuaweiHonor,
    private val time: Long
) : rx.functions.Action1<String?> {

    override fun call(stringObject: String?) {

        if (stringObject != null) {
            var chineseDate: ChineseDateBean? = null
            val selfBean = AppSettingsHelper.fromJson(
                stringObject, SelfBean::class.java)

            // This is set before the code check, so even a rejected response moves selectedTime,
            // which code 3 in ActionStateObserver then passes on.
            fragment.selectedTime = time

            if (selfBean.code != 100) {
                if (null != fragment.mActivity) {
                    ToastUtils.showToast(
                        fragment.mActivity!!,
                        "调用频次过快，请间隔一分钟再试"
                    )
                }
            } else {
                val cdRaw = Gson().fromJson(selfBean.content, ChineseDateBean::class.java)
                chineseDate = cdRaw

                fragment.lifecycleScope.launch(
                    Dispatchers.IO
                ) {

                    // A time of 0 or less stores an empty dateStr. The call to showChineseDate
                    // below does not wait for this block.
                    cdRaw?.dateStr =
                        if (time > 0) SimpleDateFormat("yyyy-MM-dd").format(Date(time)) else ""

                    if (null != cdRaw) {
                        MyRoomDatabase.getInstance().chineseDateDao().insert(
                            cdRaw
                        )
                    }
                }
            }

            fragment.showChineseDate(
                chineseDate
            )

        } else {
            fragment.showChineseDate(null)
        }
    }
}
