/*
 * Forwards a tap on a card to the adapter's listener as an item click.
 */
package app.ui.adapter

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.CardAdapter

class CardPrimaryClickListener(
    private val adapter: CardAdapter,
    val viewHolder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read when the click happens, not when the listener is built.
        adapter.listener.onItemClick(viewHolder.layoutPosition)
    }
}
