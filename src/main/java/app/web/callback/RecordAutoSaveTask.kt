package app.web.callback

import android.text.TextUtils
import common.util.AppSettingsHelper
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity
import java.util.concurrent.Executors

class RecordAutoSaveTask(private val fragment: MyWebViewFragment) : Runnable {
    override fun run() {
        fun isNotNullOrEmpty(str: String?): Boolean {
            return !TextUtils.isEmpty(str)
        }
        if (isNotNullOrEmpty(fragment.title) && isNotNullOrEmpty(fragment.url) &&
            (fragment.lastTitle != fragment.title || fragment.lastUrl != fragment.url || System.currentTimeMillis() - fragment.lastSaveTime > 2000L)
        ) {
            if (!AppSettingsHelper.isHistoryDisabled(fragment.context) && isNotNullOrEmpty(fragment.url) && fragment.url?.startsWith("http") == true) {
                "保存链接-》mRecordTitle:" + fragment.title + "    text->" + fragment.binding.titleText.text
                fragment.lastTitle = fragment.title!!
                fragment.lastUrl = fragment.url!!
                fragment.lastSaveTime = System.currentTimeMillis()
                val recordEntity = RecordEntity(
                    System.currentTimeMillis(),
                    fragment.url,
                    fragment.title,
                    2,
                    fragment.netType
                )
                if (fragment.executor == null) {
                    fragment.executor = Executors.newSingleThreadExecutor()
                }
                fragment.executor!!.execute(RecordSaveTask(recordEntity))
                fragment.title = ""
            }
        }
    }
}
