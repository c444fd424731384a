/*
 * Bound to a view as a command; each invocation pushes 3 into resultLiveData, and LiveData
 * notifies observers again on every repeat.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.AddPlanViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class AddPlanSaveAction(private val viewModel: AddPlanViewModel) : BindingAction {
    /**
     * Sets state 3 at once; setValue must be called on the main thread.
     */
    override fun call() {
        viewModel.resultLiveData.setValue(3)
    }
}
