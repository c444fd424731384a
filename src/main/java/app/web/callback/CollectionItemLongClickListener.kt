/*
 * Handles a long press on a collection list item by asking the user to confirm deletion. The
 * actual delete is left to CollectionLoadListener, which gets the pressed position.
 */
package app.web.callback

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import calendar.dialog.TipDialog

class CollectionItemLongClickListener(private val activity: CollectionActivity) : BaseQuickAdapter.OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        TipDialog(activity.context).show("确认删除吗？", CollectionLoadListener(activity, position))
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true
    }

}
