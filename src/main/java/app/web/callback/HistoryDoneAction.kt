/*
 * Shares resultData with HistoryManageAction (1) and HistoryClearAction (2), each command writing
 * its own code.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HistoryDoneAction(private val viewModel: HistoryViewModel) : BindingAction {
    /**
     * Publishes 3 to resultData, which ends the manage mode.
     */
    override fun call() {
        viewModel.resultData.setValue(3)
    }
}
