/*
 * Handles the confirm click of a history delete dialog. It dismisses the dialog, maps the checked
 * radio button to an age range and filters the activity's records by age. It then clears the
 * matches on the IO dispatcher through HistoryClearTask, or shows a toast when none match. A null
 * callback leaves the dismiss as the only effect.
 */
package app.web.menu

import android.view.View
import androidx.lifecycle.lifecycleScope
import util.ToastUtils
import app.web.callback.HistoryClearTask
import app.web.callback.HistoryItemCallback
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordDeleteClickListener(private val dialog: DeleteDialog, private val callback: DeleteDialog.Callback?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dialog.dismiss()
        // A missing check (-1) or any other id falls back to 0.
        val n = when (dialog.binding.radioGroup.checkedRadioButtonId) {
            R.id.rb_1 -> 1
            R.id.rb_2 -> 2
            R.id.rb_3 -> 3
            else -> 0
        }
        callback?.let { cb ->
            val activity = (cb as HistoryItemCallback).activity
            val currentTime = System.currentTimeMillis()

            // 0: last hour, 1: last day, 2: last week, 3: everything
            val filter: List<RecordEntity> = when (n) {
                // Ages are in milliseconds, and a record exactly at the limit counts as inside it.
                0 -> activity.records.filter { (currentTime - it.time) <= 60 * 60 * 1000 }
                1 -> activity.records.filter { (currentTime - it.time) <= 24 * 60 * 60 * 1000 }
                // The week is 604,800,000 ms, which still fits in an Int.
                2 -> activity.records.filter { (currentTime - it.time) <= 7 * 24 * 60 * 60 * 1000 }
                3 -> activity.records.toList()
                else -> emptyList()
            }

            if (filter.isNotEmpty()) {
                // Filtering runs on the caller's thread and only the clearing runs on IO, in the
                // activity's lifecycleScope.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    HistoryClearTask(filter, activity).run()
                }
            } else {
                ToastUtils.showToast(activity, "没有可删除的记录")
            }
        }
    }
}
