/*
 * A long press on a collection item opens a delete confirmation; the confirm listener receives the
 * callback's adapter and position.
 */
package app.ui.adapter

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.RcyItemAdapter
import calendar.dialog.TipDialog

class RcyItemLongClickListener(private val adapter: RcyItemAdapter) : BaseQuickAdapter.OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int): Boolean {
        // Returning true marks the long press as handled.
        TipDialog(this.adapter.context).show("确认删除吗？", CollectionStarDeleteConfirmListener(adapter, position))
        return true
    }
}
