package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction as a_2

class HistoryStateAction2(private val viewModel: HistoryViewModel) : a_2 {
    override fun call() {
        // Emits 2 to resultData observers; setValue requires the main thread.
        viewModel.resultData.setValue(2)
    }
}
