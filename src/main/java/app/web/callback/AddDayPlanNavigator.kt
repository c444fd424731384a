/*
 * A binding action that, when invoked, asks the given view model to start AddDayPlanActivity with
 * no extras bundle.
 */
package app.web.callback

import me.goldze.mvvmhabit.binding.command.BindingAction
import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragmentViewModel

class AddDayPlanNavigator(private val viewModel: WebFragmentViewModel) : BindingAction {
    override fun call() {
        viewModel.startActivity(AddDayPlanActivity::class.java, null)
    }
}
