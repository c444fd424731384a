/*
 * Starts the day-plan delete once the confirmation dialog is confirmed, running
 * dayPlanDeleteCoroutine in a coroutine on the IO dispatcher.
 */
package app.ui.adapter

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.DayPlanAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb
import calendar.dialog.TipDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DayPlanDeleteConfirmListener(
    private val item: DayPlanBeanWeb,
    private val adapter: DayPlanAdapter,
    private val holder: BaseViewHolder,
) : TipDialog.OnConfirmListener {
    override fun onConfirm() {
        // The new scope is tied to no lifecycle, so nothing here cancels the job; IO keeps the
        // database call off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            dayPlanDeleteCoroutine(item, adapter, holder)
        }
    }
}
