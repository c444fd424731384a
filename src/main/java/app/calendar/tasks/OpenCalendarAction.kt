/*
 * Sets resultCode to 2, which ActionStateObserver answers by showing the year-month picker.
 */
package app.calendar.tasks

import me.goldze.mvvmhabit.binding.command.BindingAction
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM

class OpenCalendarAction(private val viewModel: Fragment3HuaweiHonorVM) : BindingAction {

    override fun call() {
        viewModel.resultCode.value = 2
    }

}
