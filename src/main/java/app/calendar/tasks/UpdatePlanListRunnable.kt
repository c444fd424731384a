/*
 * Switches between the empty view and the plan list depending on whether list is empty, then hands
 * list to planAdapter; it touches views, so it must run on the main thread.
 */
package app.calendar.tasks

import android.view.View
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor

class UpdatePlanListRunnable (
   private val list: MutableList<DayPlanBean>,
   private val fragment: Fragment3HuaweiHonor
) : Runnable {

   override fun run() {

       if (list.isEmpty()) {
           val b = fragment.binding
           b!!.emptyView.visibility = View.VISIBLE
           b.recyclerView.visibility = View.GONE
       } else {
           val b = fragment.binding
           // INVISIBLE, not GONE, so the empty view still keeps its space.
           b!!.emptyView.visibility = View.INVISIBLE
           b.recyclerView.visibility = View.VISIBLE
       }

       fragment.planAdapter.setNewData(list)
   }
}
