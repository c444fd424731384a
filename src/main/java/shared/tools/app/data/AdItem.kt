/*
 * A multi-type adapter reads itemType to choose this row's view type, and the value is the same
 * for every instance.
 */
package shared.tools.app.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The ad row of a list (item type 0). */
class AdItem : MultiItemEntity {
    override val itemType: Int = 0
}
