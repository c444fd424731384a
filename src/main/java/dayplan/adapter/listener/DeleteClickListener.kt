/*
 * Tapping delete only opens a TipDialog; the plan is removed later by DeleteConfirmCallback, which
 * gets the item, adapter and view holder.
 */
package dayplan.adapter.listener

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean
import com.zalledex.dqjdbtzs.ui.adapter.DayPlanAdapter
import calendar.dialog.TipDialog

class DeleteClickListener(
    val adapter: DayPlanAdapter,
    val item: DayPlanBean,
    val helper: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        TipDialog(adapter.activity).show(
            "确认删除吗？",
            DeleteConfirmCallback(item, adapter, helper)
        )
    }

}
