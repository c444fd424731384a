/*
 * Shows a confirmation dialog before a day plan is deleted, giving the dialog a confirm listener
 * that carries the item, adapter and holder.
 */
package app.ui.adapter

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.DayPlanAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb
import calendar.dialog.TipDialog

class DayPlanDeleteClickListener(
    private val adapter: DayPlanAdapter,
    private val item: DayPlanBeanWeb,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing is deleted here; deletion waits for DayPlanDeleteConfirmListener.onConfirm.
        TipDialog(adapter.context).show("确认删除吗？", DayPlanDeleteConfirmListener(item, adapter, holder))
    }
}
