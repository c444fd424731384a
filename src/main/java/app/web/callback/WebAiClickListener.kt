package app.web.callback

import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.bean.WebAiBean
import android.view.View
import app.download.job.DownloadState

/**
 * A single stateless instance is shared. A tap posts the tapped item's URL to urlToOpen.
 */
object WebAiClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val date = (if (position != -1) quickAdapter.data[position] else null) as WebAiBean? ?: return
        DownloadState.urlToOpen.postValue(date.url)
    }
}
