/*
 * Keeps the download list screen in step with the observed downloads. On every change it toggles
 * the empty-state text and hands the adapter a fresh copy of the list.
 */
package app.web.callback

import android.view.View
import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.bean.DownloadBean
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity

@Suppress("DEPRECATION")
class DownloadListObserver(private val activity: DownloadListActivity) :
    Observer<ArrayList<DownloadBean>> {
    override fun onChanged(downloads: ArrayList<DownloadBean>) {
        activity.binding.textView4.visibility = if (downloads.isEmpty()) View.VISIBLE else View.GONE
        // A copy: a finished row leaves the shared list while the adapter binds (DownloadAdapter.convert).
        activity.downloadAdapter.setNewData(ArrayList(downloads))
    }
}
