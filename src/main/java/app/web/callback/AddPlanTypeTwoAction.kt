package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.AddPlanViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class AddPlanTypeTwoAction(private val viewModel: AddPlanViewModel) : BindingAction {
    override fun call() {
        // Sets planLiveData to 2, the value for plan type two.
        viewModel.planLiveData.setValue(2)
    }
}
