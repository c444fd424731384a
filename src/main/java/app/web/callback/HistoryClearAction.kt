/*
 * One of three HistoryViewModel commands sharing resultData: HistoryManageAction writes 1, this
 * one writes 2 and HistoryDoneAction writes 3.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HistoryClearAction(private val viewModel: HistoryViewModel) : BindingAction {
    override fun call() {
        // Emits 2 to resultData observers; setValue requires the main thread.
        viewModel.resultData.setValue(2)
    }
}
