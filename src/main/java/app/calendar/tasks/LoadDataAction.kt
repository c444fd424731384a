/*
 * Sets resultCode to 1, which ActionStateObserver answers by spinning the refresh icon and
 * requesting location.
 */
package app.calendar.tasks

import me.goldze.mvvmhabit.binding.command.BindingAction
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM

class LoadDataAction(private val viewModel: Fragment3HuaweiHonorVM) : BindingAction {

    override fun call() {
        viewModel.resultCode.value = 1
    }

}
