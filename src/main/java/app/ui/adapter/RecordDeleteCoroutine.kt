/*
 * Suspend delete for one record row: the Room delete runs first in the caller's context, then the
 * row removal switches to the main dispatcher.
 */
package app.ui.adapter

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [RecordDeleteClickListener]: deletes a history or search record from Room, then removes its row.
 */
suspend fun recordDeleteCoroutine(
    bean: RecordEntity,
    adapter: BaseQuickAdapter<*, *>,
    holder: BaseViewHolder,
) {
    MyRoomDatabaseWeb.getInstance().recordDao.delete(bean)
    // Adapter changes touch views, so they run on Main; layoutPosition is read there, after the
    // delete has finished.
    withContext(Dispatchers.Main) {
        adapter.remove(holder.layoutPosition)
    }
}
