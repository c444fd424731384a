/*
 * Tapping a saved collection item posts its URL to DownloadState.urlToOpen and then finishes the
 * host activity.
 */
package app.ui.adapter

import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.RcyItemAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean
import app.download.job.DownloadState

class RcyItemClickListener(
    private val adapter: RcyItemAdapter,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.data[position] as CollectionStarBean
        // postValue hands the value over to the main thread later, so observers may run after
        // finish() has been called.
        DownloadState.urlToOpen.postValue(item.url)
        this.adapter.context.finish()
    }
}
