/*
 * Moves a saved collection item into a folder by giving it the folder's id, saving that row, and
 * reloading the collection list.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.bean.FileAdapterBean
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb

class MoveFileToFolderAction(
    private val fileItem: FileAdapterBean,
    private val folderItem: FileAdapterBean,
    private val activity: CollectionActivity
) {

    operator fun invoke() {
        val collectionStarDao = MyRoomDatabaseWeb.getInstance().collectionStarDao
        // apply changes the bean held by fileItem in place, so that item object now carries the
        // new folder id too.
        val fileData = fileItem.collectionStarBean.apply {
            this.folderId = folderItem.folderBean.id
        }
        collectionStarDao.update(fileData)
        // Reload after the update so the item shows under its new folder.
        activity.getListData()
    }
}
