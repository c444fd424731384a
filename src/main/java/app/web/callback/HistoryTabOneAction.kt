package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HistoryTabOneAction(private val viewModel: HistoryViewModel) : BindingAction {
    override fun call() {
        // Publishes 1 to resultData, the value used for the first tab.
        viewModel.resultData.setValue(1)
    }
}
