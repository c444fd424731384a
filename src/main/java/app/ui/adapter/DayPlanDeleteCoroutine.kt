/*
 * Deletes a day plan from the Room database, then on the main thread shows a success toast and
 * removes the row from the adapter.
 */
package app.ui.adapter

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.DayPlanAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import common.util.AppSettingsHelper

suspend fun dayPlanDeleteCoroutine(
    item: DayPlanBeanWeb,
    adapter: DayPlanAdapter,
    holder: BaseViewHolder,
) {
    // Runs on the caller's dispatcher, which is IO when started from DayPlanDeleteConfirmListener.
    MyRoomDatabaseWeb.getInstance().dayPlanDao.delete(item)
    withContext(Dispatchers.Main) {
        AppSettingsHelper.showToast(adapter.context, "删除成功")
        // The index is read from the holder after the delete has finished.
        adapter.remove(holder.layoutPosition)
    }
}
