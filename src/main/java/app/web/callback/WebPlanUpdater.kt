/*
 * Shows the day plans. An empty list shows iconImage and hides thirdRecycler, and a non-empty list
 * does the reverse. Either way, the adapter then receives the list.
 */
package app.web.callback

import android.view.View
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb

class WebPlanUpdater(private val list: List<DayPlanBeanWeb>, private val fragment: WebFragment) : Runnable {
    override fun run() {
        if (list.isEmpty()) {
            fragment.binding.iconImage.visibility = View.VISIBLE
            fragment.binding.thirdRecycler.visibility = View.GONE
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            fragment.binding.iconImage.visibility = View.INVISIBLE
            fragment.binding.thirdRecycler.visibility = View.VISIBLE
        }
        fragment.dayPlanAdapter?.setNewData(list)
    }
}
