package app.calendar.tasks

import binding.command.ActionCallback
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM

class OpenAlmanacAction(private val viewModel: Fragment3HuaweiHonorVM) : ActionCallback {

    override fun call() {
        // Value 3 makes ActionStateObserver open HuangliActivity.
        viewModel.resultCode.value = 3
    }

}
