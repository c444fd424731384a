/*
 * Removes one download row when clicked. An active task for the row's URL is flagged in
 * cancelledUrls, and the item is then dropped from the shared download list, which is re-posted to
 * observers.
 */
package app.web.callback

import android.view.View
import com.zalledex.dqjdbtzs.bean.DownloadBean
import app.download.job.DownloadState
import app.download.job.DownloadUtils

class DownloadDeleteClickListener(private val item: DownloadBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 检查任务是否在下载列表中，如果是，取消任务
        val url: String = item.url ?: ""
        if (DownloadUtils.downloadTasks.containsKey(url)) {
            DownloadUtils.cancelledUrls[url] = true
        }
        val downloadList = DownloadState.downloadList.value
        downloadList?.remove(item)
        DownloadState.downloadList.postValue(downloadList)
    }
}
