/*
 * Runs the Room insert on whatever thread executes it; RecordAutoSaveTask hands it to a
 * single-thread executor.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity

class RecordSaveTask(private val entity: RecordEntity) : Runnable {
    override fun run() {
        MyRoomDatabaseWeb.getInstance().recordDao.insertRecord(entity)
    }
}
