/*
 * Gives the history adapter the activity's records. It then shows either the list or the text
 * view: an empty record list hides the list and shows the text instead.
 */
package app.web.callback

import android.view.View
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity

class HistoryEmptyUpdater(private val activity: HistoryActivity) : Runnable {
    override fun run() {
        activity.getAdapter().setNewData(activity.records as List<Any>)
        val binding = activity.binding
        if (activity.records.size <= 0) {
            binding.recyclerView.visibility = View.GONE
            binding.textView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.textView.visibility = View.GONE
        }
    }
}
