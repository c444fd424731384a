/*
 * A long press on any row switches the download history list into selection mode by showing the
 * bottom action bar and setting the adapter's selectMode.
 */
package app.web.callback

import android.annotation.SuppressLint
import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity

@Suppress("DEPRECATION")
class DownloadLongClickListener(
    private val activity: DownloadListActivity,
    private val adapter: DownloadListActivity.DownHisAdapter
) : BaseQuickAdapter.OnItemLongClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemLongClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        // The pressed position i is unused, so the whole list enters selection mode whichever row
        // was held.
        activity.binding.linearLayout.visibility = View.VISIBLE
        adapter.selectMode = true
        adapter.notifyDataSetChanged()
        return true
    }
}
