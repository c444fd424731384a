/*
 * One listener is built per lead page with that page's index; a click forwards the index to the
 * fragment's listener, and does nothing while that listener is null.
 */
package shared.tools.app.widgets

import android.view.View
import com.dalnomex.tools.widgets.LeadViewFragment

/** A click on a lead page hands its position to the fragment's click listener. */
class LeadClickListener(private val fragment: LeadViewFragment, private val pos: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.clickListener?.invoke(pos)
    }
}
