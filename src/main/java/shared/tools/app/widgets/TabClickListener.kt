/*
 * Handles a click on one tab row: it reads the holder's adapter position at click time, stores it
 * as the layout's current position, moves the pager, notifies the callback and then rebinds all
 * tabs.
 */
package shared.tools.app.widgets

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnomex.tools.widgets.MyTabLayout

/** A tab click: selects the tab, turns the pager to it and rebinds the tabs. */
class TabClickListener(private val holder: BaseViewHolder, private val tabLayout: MyTabLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Read on each click rather than at bind time, so the index stays right after rows move;
        // it is -1 (NO_POSITION) when the holder is no longer bound.
        val pos = holder.bindingAdapterPosition
        tabLayout.currentPos = pos
        tabLayout.viewPager?.currentItem = pos
        tabLayout.curPosChange?.invoke(pos)
        // Runs last, so the rows rebind after currentPos already holds the new index.
        tabLayout.tabAdapter?.notifyDataSetChanged()
    }
}
