/*
 * Starts AddDayPlanActivity through the view model's startActivity with no extras; unlike the
 * sibling actions, it does not go through resultCode.
 */
package app.calendar.tasks

import me.goldze.mvvmhabit.binding.command.BindingAction
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM

class OpenAddPlanAction(private val viewModel: Fragment3HuaweiHonorVM) : BindingAction {

    override fun call() {
        viewModel.startActivity(
            AddDayPlanActivity::class.java, null)
    }

}
