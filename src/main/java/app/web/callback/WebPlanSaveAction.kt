/*
 * Shares planLiveData with WebPlanStartTimeAction (1) and WebPlanEndTimeAction (2); setValue needs
 * the main thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.AddPlanViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class WebPlanSaveAction(private val viewModel: AddPlanViewModel) : BindingAction {
    override fun call() {
        // Sets planLiveData to 3, which saves the plan.
        viewModel.planLiveData.setValue(3)
    }
}
