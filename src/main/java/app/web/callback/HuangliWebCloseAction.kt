/*
 * Shares resultData with HuangliWebPreviousDayAction (1) and HuangliWebNextDayAction (2);
 * assigning value needs the main thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HuangliWebCloseAction(private val viewModel: HuangliViewModel) : BindingAction {
    override fun call() {
        // 3 makes HuangliDateObserver close the screen.
        viewModel.resultData.value = 3
    }
}
