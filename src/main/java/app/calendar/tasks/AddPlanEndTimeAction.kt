/*
 * Bound to a view as a command; each invocation pushes 2 into AddPlanViewModel's resultLiveData,
 * and whatever observes it decides what 2 triggers.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.AddPlanViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class AddPlanEndTimeAction(private val viewModel: AddPlanViewModel) : BindingAction {
    /**
     * Sets state 2 at once; setValue must be called on the main thread.
     */
    override fun call() {
        viewModel.resultLiveData.setValue(2)
    }
}
