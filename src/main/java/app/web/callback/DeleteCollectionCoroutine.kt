/*
 * Removes the database rows behind the activity's fileList entry at position, then has the
 * activity reload its list.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb

class DeleteCollectionCoroutine(
    private val activity: CollectionActivity, private val position: Int
) {
    fun deleteCollection() {
        // Type 0 deletes only the entry's collectionStarBean; any other type deletes the folder
        // row and all its folderFileList rows.
        if (activity.fileList[position].fileType == 0) {
            MyRoomDatabaseWeb.getInstance().collectionStarDao.delete(activity.fileList[position].collectionStarBean)
        } else {
            MyRoomDatabaseWeb.getInstance().folderDao.delete(activity.fileList[position].folderBean)
            MyRoomDatabaseWeb.getInstance().collectionStarDao.deleteList(activity.fileList[position].folderFileList)
        }
        activity.getListData()
    }
}
