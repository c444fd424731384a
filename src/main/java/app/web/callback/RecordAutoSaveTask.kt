/*
 * Writes the fragment's current page to browsing history. A record needs a non-empty title, a URL
 * starting with http and history not disabled. It also needs either a changed page or more than
 * two seconds since the last save.
 */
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
        // Example: with the same title and URL saved 1500 ms ago, the page is skipped; at 2500 ms
        // it is saved again.
        if (isNotNullOrEmpty(fragment.pageTitle) && isNotNullOrEmpty(fragment.currentUrl) &&
            (fragment.lastTitle != fragment.pageTitle || fragment.lastUrl != fragment.currentUrl || System.currentTimeMillis() - fragment.lastSaveTime > 2000L)
        ) {
            if (!AppSettingsHelper.isHistoryDisabled(fragment.context) && isNotNullOrEmpty(fragment.currentUrl) && fragment.currentUrl?.startsWith("http") == true) {
                fragment.lastTitle = fragment.pageTitle!!
                fragment.lastUrl = fragment.currentUrl!!
                fragment.lastSaveTime = System.currentTimeMillis()
                val recordEntity = RecordEntity(
                    System.currentTimeMillis(),
                    fragment.currentUrl,
                    fragment.pageTitle,
                    2,
                    fragment.netType
                )
                // The executor is created once and reused, so inserts run one at a time.
                if (fragment.executor == null) {
                    fragment.executor = Executors.newSingleThreadExecutor()
                }
                fragment.executor!!.execute(RecordSaveTask(recordEntity))
                // Clearing pageTitle makes later runs skip until a new title is set.
                fragment.pageTitle = ""
            }
        }
    }
}
