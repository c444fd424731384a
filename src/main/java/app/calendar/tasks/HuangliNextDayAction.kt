/*
 * On each invocation, posts 2 to HuangliViewModel's chineseDateLiveData so its observer can act;
 * nothing else is touched.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.HuangliViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class HuangliNextDayAction(private val viewModel: HuangliViewModel) : BindingAction {
    override fun call() {
        // Sets state 2 at once; setValue must be called on the main thread.
        viewModel.chineseDateLiveData.setValue(2)
    }
}
