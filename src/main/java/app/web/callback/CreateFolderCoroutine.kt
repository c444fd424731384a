/*
 * Inserts a new folder row through the shared database's folder DAO, then asks the activity to
 * reload its list.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean

class CreateFolderCoroutine(
    private val folderName: String, private val activity: CollectionActivity
) {

    fun createFolder() {
        val folderDao = MyRoomDatabaseWeb.getInstance().folderDao
        val folderBean = FolderBean()
        folderBean.folderName = folderName
        // Creation time in epoch milliseconds, taken when the row is built.
        folderBean.time = System.currentTimeMillis()
        folderDao.insert(folderBean)
        activity.getListData()
    }
}
