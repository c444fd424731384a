package app.web.callback

import androidx.lifecycle.lifecycleScope
import c.a.Dispatchers
import calendar.dialog.TipDialog
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import m.p0.a.b.c.CoroutineHelper

class CollectionLoadListener(private val activity: CollectionActivity,
                             private val mode: Int) : TipDialog.OnConfirmListener {
    /**
     * On confirm, runs the deletion for this mode on the IO dispatcher, scoped to the activity's
     * lifecycle.
     */
    override fun onConfirm() {
        val coroutine = DeleteCollectionCoroutine(activity, mode)
        CoroutineHelper.launch(activity.lifecycleScope, Dispatchers.IO, null, coroutine, 2, null)
    }
}
