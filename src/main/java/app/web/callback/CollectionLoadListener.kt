package app.web.callback

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import calendar.dialog.TipDialog
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import kotlinx.coroutines.launch

class CollectionLoadListener(private val activity: CollectionActivity,
                             private val position: Int) : TipDialog.OnConfirmListener {
    /**
     * On confirm, runs the deletion for this position on the IO dispatcher, scoped to the activity's
     * lifecycle.
     */
    override fun onConfirm() {
        val coroutine = DeleteCollectionCoroutine(activity, position)
        activity.lifecycleScope.launch(Dispatchers.IO) { coroutine.deleteCollection() }
    }
}
