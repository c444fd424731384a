package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HistoryTabThreeAction(private val viewModel: HistoryViewModel) : BindingAction {
    /**
     * Publishes 3 to resultData, the value used for the third tab.
     */
    override fun call() {
        viewModel.resultData.setValue(3)
    }
}
