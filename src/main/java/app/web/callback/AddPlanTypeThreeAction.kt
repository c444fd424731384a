package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.AddPlanViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class AddPlanTypeThreeAction(private val viewModel: AddPlanViewModel) : BindingAction {
    override fun call() {
        // Sets planLiveData to 3, the value for plan type three.
        viewModel.planLiveData.setValue(3)
    }
}
