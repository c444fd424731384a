/*
 * A binding action that writes 4 straight into the view model's liveResult on the calling thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WindowViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class WindowStateAction4(private val viewModel: WindowViewModel) : BindingAction {
    override fun call() {
        viewModel.liveResult.setValue(4)
    }
}
