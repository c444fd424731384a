/*
 * Forwards a tap on a card's secondary control to the adapter's listener as a delete request for
 * that row.
 */
package app.ui.adapter

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.CardAdapter

class CardSecondaryClickListener(
    private val adapter: CardAdapter,
    private val viewHolder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read at click time, not captured when the listener is created.
        adapter.listener.onItemDelete(viewHolder.layoutPosition)
    }
}
