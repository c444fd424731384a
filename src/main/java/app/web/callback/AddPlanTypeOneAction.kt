package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.AddPlanViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class AddPlanTypeOneAction(private val viewModel: AddPlanViewModel) : BindingAction {
    /**
     * Sets planLiveData to 1, the value for plan type one.
     */
    override fun call() {
        viewModel.planLiveData.setValue(1)
    }
}
