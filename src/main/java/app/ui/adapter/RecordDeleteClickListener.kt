/*
 * Deletes a record as soon as it is tapped, with no confirmation, by running recordDeleteCoroutine
 * on an IO coroutine with the row's entity, adapter and holder.
 */
package app.ui.adapter

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.RecordAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordDeleteClickListener(
    private val bean: RecordEntity,
    private val adapter: RecordAdapter,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The scope is created per click and nothing here cancels it; IO keeps the database work
        // off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            recordDeleteCoroutine(bean, adapter, holder)
        }
    }
}
