/*
 * Filters the browsing history when the keyboard's search key is pressed. Records whose title or
 * URL contains the trimmed query are shown; if none match, a no-result view replaces the list.
 */
package app.web.callback

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity

class HistorySearchEditorListener(private val activity: HistoryActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, i: Int, event: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            val str = activity.binding.editText.text.toString().trim()
            // A blank query is ignored, but the search action is still consumed.
            if (str.isNotEmpty()) {

                val list = ArrayList<RecordEntity>()
                for (record in activity.records) {
                    val r = record.title
                    // Matching is a case-sensitive substring test, and a null title or URL simply
                    // fails its check. For example, the query "news" keeps a record titled "Daily
                    // news" but not one titled "News".
                    if (r?.contains(str) == true || record.url?.contains(str) == true) {
                        list.add(record)
                    }
                }
                if (list.isEmpty()) {
                    activity.binding.recyclerView.visibility = View.GONE
                    activity.binding.textView.visibility = View.VISIBLE
                } else {
                    activity.binding.recyclerView.visibility = View.VISIBLE
                    activity.binding.textView.visibility = View.GONE
                    activity.getAdapter().setNewData(list as List<Any>)
                    activity.binding.relativeLayout.visibility = View.GONE
                    activity.showLoading(false)
                }
            }
            return true
        }
        // Other editor actions return false so their default handling runs.
        return false
    }
}
