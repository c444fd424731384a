/*
 * Adds a finished download to the local download-history table and then asks the list screen to
 * reload, so the new entry shows up at once. The DAO insert runs synchronously on whatever thread
 * calls invoke().
 */
package app.web.callback

import com.zalledex.dqjdbtzs.bean.DownloadBean
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean

class AddDownloadHistoryAction(
    private val downloadBean: DownloadBean,
    private val activity: DownloadListActivity
) {

    operator fun invoke() {
        MyRoomDatabaseWeb.getInstance().downloadFinishDao.insert(DownloadFinishBean().apply {
            this.name = downloadBean.fileName
            // A missing URL is stored as an empty string, so the URL column is never null.
            this.url = downloadBean.url ?: ""
            this.size = downloadBean.size
            // The time is taken at insert, not when the download ended.
            this.time = System.currentTimeMillis()
        })
        // Reload only after the insert, so the history query sees the new row.
        activity.getHisData()
    }
}
