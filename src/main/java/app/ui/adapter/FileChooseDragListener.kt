/*
 * On a long press, starts dragging the pressed row through the adapter's drag helper.
 */
package app.ui.adapter

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.FileChooseAdapter

class FileChooseDragListener(
    private val adapter: FileChooseAdapter,
    private val holder: BaseViewHolder,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // If dragHelper is null nothing happens, yet true is still returned.
        adapter.dragHelper?.startDrag(holder)
        return true
    }
}
