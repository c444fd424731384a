/*
 * Sets resultCode to 3, which ActionStateObserver turns into opening HuangliActivity for the
 * selected time.
 */
package app.calendar.tasks

import me.goldze.mvvmhabit.binding.command.BindingAction
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM

class OpenAlmanacAction(private val viewModel: Fragment3HuaweiHonorVM) : BindingAction {

    override fun call() {
        viewModel.resultCode.value = 3
    }

}
