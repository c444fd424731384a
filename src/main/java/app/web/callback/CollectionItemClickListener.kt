package app.web.callback

import android.app.Activity
import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.bean.FileAdapterBean
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import app.download.job.DownloadState

class CollectionItemClickListener(private val activity: CollectionActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val host: Activity = activity
        val date = adapter.data[position] as FileAdapterBean
        // Folder rows (type 1) ignore taps. A star tap posts its URL to urlToOpen and closes
        // this screen.
        if (date.fileType != 1) {
            DownloadState.urlToOpen.postValue(date.collectionStarBean.url)
            host.finish()
        }
    }
}
