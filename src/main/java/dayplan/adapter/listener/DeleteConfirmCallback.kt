/*
 * On confirmation, deletes the plan from the Room database on the IO dispatcher. It then switches
 * to the main thread to show a toast and remove the row from the adapter.
 */
package dayplan.adapter.listener

import calendar.dialog.TipDialog
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean
import com.zalledex.dqjdbtzs.ui.adapter.DayPlanAdapter
import common.util.AppSettingsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteConfirmCallback(
    val item: DayPlanBean,
    val adapter: DayPlanAdapter,
    val helper: BaseViewHolder
) : TipDialog.OnConfirmListener {

    override fun onConfirm() {
        CoroutineScope(Dispatchers.IO).launch {
            MyRoomDatabase.getInstance().dayPlanDao().delete(item)
            withContext(Dispatchers.Main) {
                AppSettingsHelper.showToast(adapter.activity, "删除成功")
                // layoutPosition is read after the delete finishes, so it is the holder's current
                // position, not the one at tap time.
                adapter.remove(helper.layoutPosition)
            }
        }

    }

}
