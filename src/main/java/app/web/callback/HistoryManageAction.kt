/*
 * Shares resultData with HistoryClearAction (2) and HistoryDoneAction (3); setValue must be called
 * on the main thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HistoryManageAction(private val viewModel: HistoryViewModel) : BindingAction {
    override fun call() {
        // Publishes 1 to resultData, which shows the manage bar.
        viewModel.resultData.setValue(1)
    }
}
