package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HuangliTab3Action(private val viewModel: HuangliViewModel) : BindingAction {
    override fun call() {
        // Writes tab index 3 to resultData so observers switch tabs.
        viewModel.resultData.value = 3
    }
}
