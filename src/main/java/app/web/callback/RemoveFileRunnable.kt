package app.web.callback

import com.zalledex.dqjdbtzs.bean.FileAdapterBean
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity

class RemoveFileRunnable(
    private val activity: CollectionActivity,
    private val fileItem: FileAdapterBean
) : Runnable {
    /**
     * Removes the item from the in-memory list only, then redraws the whole adapter.
     */
    override fun run() {
        activity.fileList.remove(fileItem)
        activity.mAdapter.notifyDataSetChanged()
    }
}
