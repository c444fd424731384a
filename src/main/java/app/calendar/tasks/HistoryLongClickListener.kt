/*
 * Long-pressing a history row opens a confirmation dialog whose callback, HistoryDeleteCallback,
 * gets this item; returning true marks the long press as consumed.
 */
package app.calendar.tasks

import android.view.View
import com.zalledex.dqjdbtzs.bean.HistoryItem
import widget.dialog.ConfirmDialog

class HistoryLongClickListener(
    private val item: HistoryItem
) : View.OnLongClickListener {


    override fun onLongClick(v: View?): Boolean {
        ConfirmDialog(
            v!!.context,
            "提示",
            "确定删除此项记录吗?",
            "取消",
            "确定",
            false,
            true,
            HistoryDeleteCallback(item)
        ).show()
        return true
    }

}
