/*
 * One listener per child, fixed to that child's index: a click walks the children in order, leaves
 * exactly that child selected and then reports the index to the group.
 */
package shared.tools.app.widgets

import android.view.View
import com.dalnomex.tools.widgets.TabClickGroup

/** Selects the clicked child of the group, deselects the others and reports the index. */
class TabGroupClickListener(
    private val children: Sequence<View>,
    private val group: TabClickGroup,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        for ((i, child) in children.withIndex()) {
            child.isSelected = i == index
        }
        // Called after the selection flags change, so the group sees the new state.
        group.onTabSelect(index)
    }
}
