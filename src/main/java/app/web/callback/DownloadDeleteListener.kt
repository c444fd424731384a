/*
 * Confirm handler for a delete dialog. It builds DeleteDownloadsAction over the pending list and
 * runs it on the IO dispatcher, scoped to the activity's lifecycle.
 */
package app.web.callback

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import calendar.dialog.TipDialog
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean
import kotlinx.coroutines.launch

class DownloadDeleteListener(private val activity: DownloadListActivity,
                             private val waitDeleteList: MutableList<DownloadFinishBean>) : TipDialog.OnConfirmListener {
    override fun onConfirm() {
        // The action is built on the calling thread. Only its invoke call runs inside the
        // coroutine.
        val coroutine = DeleteDownloadsAction(waitDeleteList, activity)
        activity.lifecycleScope.launch(Dispatchers.IO) { coroutine() }
    }
}
