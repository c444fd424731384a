/*
 * Saves a page as a starred entry in the web Room database, then shows a success toast through the
 * dialog's activity. run must be called from a coroutine. The insert runs on the caller's
 * dispatcher, and only the toast switches to the main one.
 */
package app.web.menu

import common.util.AppSettingsHelper
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectPageJob(private val url: String, private val title: String, private val dialog: BottomMenuDialog) {
    suspend fun run() {
        val collectionStarDao = MyRoomDatabaseWeb.getInstance().collectionStarDao
        val entity = CollectionStarBean()
        entity.time = System.currentTimeMillis()
        entity.url = url
        entity.name = title
        entity.folderId = -1
        collectionStarDao.insert(entity)
        // The toast is a UI call, so it is shown on the main dispatcher after the insert returns.
        withContext(Dispatchers.Main) {
            ShowCollectToastJob(dialog).run()
        }
    }

    class ShowCollectToastJob(private val dialog: BottomMenuDialog) {
        suspend fun run() {
            AppSettingsHelper.showToast(dialog.mActivity, "收藏成功")
        }
    }
}
