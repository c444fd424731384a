/*
 * Shares resultData with HuangliWebPreviousDayAction (1) and HuangliWebCloseAction (3); assigning
 * value needs the main thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HuangliWebNextDayAction(private val viewModel: HuangliViewModel) : BindingAction {
    override fun call() {
        // 2 makes HuangliDateObserver go to the next day.
        viewModel.resultData.value = 2
    }
}
