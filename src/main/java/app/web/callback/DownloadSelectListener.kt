/*
 * Flips a download history row's select flag on tap, but only while the activity's history adapter
 * is in select mode. Outside select mode, a tap does nothing.
 */
package app.web.callback

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean

class DownloadSelectListener(private val activity: DownloadListActivity,
                             private val adapter: DownloadListActivity.DownHisAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.getHisAdapter().selectMode) {
            val date = (if (position != -1) adapter.data[position] else null) as DownloadFinishBean
            date.select = !date.select
            // Only the tapped row is redrawn to show its new state. Tapping row 2 twice sets
            // select to true and then back to false.
            adapter.notifyItemChanged(position)
        }
    }
}
