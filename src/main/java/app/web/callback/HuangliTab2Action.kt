package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HuangliTab2Action(private val viewModel: HuangliViewModel) : BindingAction {
    override fun call() {
        // Writes tab index 2 to resultData so observers switch tabs.
        viewModel.resultData.value = 2
    }
}
