/*
 * Removes a set of finished-download records in one DAO call, then reloads the download history
 * screen.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean

class DeleteDownloadsAction(
    private val downloads: List<DownloadFinishBean>,
    private val activity: DownloadListActivity
) {

    operator fun invoke() {
        // toMutableList() hands the DAO a new list rather than the caller's list.
        MyRoomDatabaseWeb.getInstance().downloadFinishDao.deleteList(downloads.toMutableList())
        // The reload runs after the delete, so removed rows no longer appear.
        activity.getHisData()
    }
}
