/*
 * Handles the date lookup response for WebFragment. It records selectedTime on the fragment. On
 * code 100 it parses the content and inserts it through InsertDateCoroutine on the IO dispatcher,
 * in the fragment's lifecycleScope. In every case it ends with showChineseDate.
 */
package app.web.callback

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import com.google.gson.Gson
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.bean.SelfBean
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import util.ToastUtils
import common.util.AppSettingsHelper
import kotlinx.coroutines.launch
import rx.functions.Action1

class WebDateCallback(private val f: WebFragment, private val selectedTime: Long) : Action1<Any?> {
    override fun call(s: Any?) {
        val json = s as String?
        var date: ChineseDateBean? = null
        if (json != null) {
            val bean = AppSettingsHelper.fromJson(json, SelfBean::class.java)
            f.selectedTime = selectedTime
            if (bean.code != 100) {
                // activity is null while the fragment is detached, and then the toast is skipped.
                f.activity?.let {
                    ToastUtils.showToast(it, "调用频次过快，请间隔一分钟再试")
                }
            } else {
                date = Gson().fromJson(bean.content, ChineseDateBean::class.java)
                // Gson returns null for empty content. That null date is still passed to the
                // insert and to the display.
                f.lifecycleScope.launch(Dispatchers.IO) { InsertDateCoroutine(date, selectedTime).insertDate() }
            }
            f.showChineseDate(date)
        } else {
            f.showChineseDate(null)
        }
    }
}
