/*
 * Shares planLiveData with WebPlanEndTimeAction (2) and WebPlanSaveAction (3); setValue must be
 * called on the main thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.AddPlanViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class WebPlanStartTimeAction(private val viewModel: AddPlanViewModel) : BindingAction {
    /**
     * Sets planLiveData to 1, which opens the start-time picker.
     */
    override fun call() {
        viewModel.planLiveData.setValue(1)
    }
}
