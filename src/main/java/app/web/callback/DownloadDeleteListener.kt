package app.web.callback

import androidx.lifecycle.lifecycleScope
import c.a.Dispatchers
import calendar.dialog.TipDialog
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean
import m.p0.a.b.c.CoroutineHelper

class DownloadDeleteListener(private val activity: DownloadListActivity,
                             private val waitDeleteList: MutableList<DownloadFinishBean>) : TipDialog.OnConfirmListener {
    /**
     * After the user confirms, deletes the pending downloads on the IO dispatcher within the
     * activity's lifecycle scope.
     */
    override fun onConfirm() {
        val coroutine = DeleteDownloadsAction(waitDeleteList, activity)
        CoroutineHelper.launch(activity.lifecycleScope, Dispatchers.IO, null, coroutine, 2, null)
    }
}
