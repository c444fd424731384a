package app.calendar.tasks

import me.goldze.mvvmhabit.binding.command.BindingAction as ActionCallback
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM

class LoadDataAction(private val viewModel: Fragment3HuaweiHonorVM) : ActionCallback {

    override fun call() {
        // Value 1 makes ActionStateObserver spin the refresh icon and request location permission.
        viewModel.resultCode.value = 1
    }

}
