/*
 * Shares liveResult with WindowNewAction (1) and WindowBackAction (2), one code per window
 * command.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WindowViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class WindowCloseAllAction(private val viewModel: WindowViewModel) : BindingAction {
    override fun call() {
        // Emits 3 to liveResult observers; setValue requires the main thread.
        viewModel.liveResult.setValue(3)
    }
}
