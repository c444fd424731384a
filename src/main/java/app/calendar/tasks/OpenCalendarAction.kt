package app.calendar.tasks

import me.goldze.mvvmhabit.binding.command.BindingAction as ActionCallback
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM

class OpenCalendarAction(private val viewModel: Fragment3HuaweiHonorVM) : ActionCallback {

    override fun call() {
        // Value 2 makes ActionStateObserver open the date picker.
        viewModel.resultCode.value = 2
    }

}
