/*
 * Deletes the collection-star entity at a list position from the Room database, then removes that
 * row from the adapter on the main thread.
 */
package app.ui.adapter

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除 [CollectionStarBean] 并移除列表项的协程
 */
suspend fun collectionStarDeleteCoroutine(
    adapter: BaseQuickAdapter<*, *>,
    position: Int,
) {
    // The item at this position must be a CollectionStarBean, otherwise the cast throws.
    MyRoomDatabaseWeb.getInstance().collectionStarDao.delete(adapter.data[position] as CollectionStarBean)
    // Adapter changes run on Main; if the delete throws, the row stays in the list.
    withContext(Dispatchers.Main) {
        adapter.remove(position)
    }

}
