/*
 * Binding command on AddPlanViewModel that shares planLiveData with the start-time (1) and save
 * (3) actions.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.AddPlanViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class WebPlanEndTimeAction(private val viewModel: AddPlanViewModel) : BindingAction {
    override fun call() {
        // Sets planLiveData to 2, which opens the end-time picker.
        viewModel.planLiveData.setValue(2)
    }
}
