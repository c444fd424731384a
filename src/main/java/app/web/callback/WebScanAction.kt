/*
 * Writes 1 to dateChange; WebMenuAction writes 2, WebDatePickAction 3 and WebAlmanacAction 4.
 */
package app.web.callback

import me.goldze.mvvmhabit.binding.command.BindingAction
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragmentViewModel

class WebScanAction(private val viewModel: WebFragmentViewModel) : BindingAction {
    override fun call() {
        viewModel.dateChange.value = 1
    }
}
