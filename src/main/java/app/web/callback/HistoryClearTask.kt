/*
 * Deletes the given records through the Room record DAO, then reloads the activity's list. The
 * reload comes second so that it sees the deletion.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity

class HistoryClearTask(private val records: List<RecordEntity>, private val activity: HistoryActivity) {
    suspend fun run() {
        MyRoomDatabaseWeb.getInstance().recordDao.deleteList(records.toMutableList())
        activity.loadListData()
    }
}
