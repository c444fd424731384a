package app.web.callback

import android.view.View
import app.download.job.DownloadState
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity

class HistoryItemClickListener(private val activity: HistoryActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val bean = adapter.data.get(position) as RecordEntity
        // The chosen record's url goes to urlToOpen observers; postValue delivers it later on
        // the main thread.
        DownloadState.urlToOpen.postValue(bean.url)
        activity.finish()
    }
}
