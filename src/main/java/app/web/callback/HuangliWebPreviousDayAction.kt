/*
 * Writes 1 to resultData; HuangliWebNextDayAction writes 2 and HuangliWebCloseAction writes 3.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HuangliWebPreviousDayAction(private val viewModel: HuangliViewModel) : BindingAction {
    override fun call() {
        viewModel.resultData.value = 1
    }
}
