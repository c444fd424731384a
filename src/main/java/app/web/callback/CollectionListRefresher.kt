/*
 * Rebuilds CollectionActivity.fileList from scratch, then hands it to the activity's adapter. Each
 * folder becomes a type-1 row that carries its matching stars. Each star with folderId -1 then
 * becomes its own type-0 row, after all the folders.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.bean.FileAdapterBean
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean

class CollectionListRefresher(private val activity: CollectionActivity,
                              private val items: List<FolderBean>,
                              private val starList: List<CollectionStarBean>) : Runnable {
    override fun run() {
        activity.fileList.clear()
        for (bean in items) {
            val filteredColl = ArrayList<CollectionStarBean>()
            // Stars attach to a folder by matching folderId to its id. For example, stars with
            // folderIds 2, 2 and 5 give folder 2 two children.
            for (i in starList) if (i.folderId == bean.id) filteredColl.add(i)
            activity.fileList.add(FileAdapterBean(1, CollectionStarBean(), bean, filteredColl))
        }
        // Stars that belong to no folder
        val filteredColl = ArrayList<CollectionStarBean>()
        // Only folderId -1 counts as loose. A star whose folderId matches no folder and is not -1
        // gets no row at all.
        for (i in starList) if (i.folderId == -1) filteredColl.add(i)
        for (bean in filteredColl) {
            activity.fileList.add(FileAdapterBean(0, bean, FolderBean(), ArrayList<CollectionStarBean>()))
        }
        activity.mAdapter.setNewData(activity.fileList)
    }
}
