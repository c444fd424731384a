/*
 * Binding command that signals TxtReaderViewModel's observers through selectedPosition; setValue
 * must run on the main thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class TxtReaderPickFileAction(private val viewModel: TxtReaderViewModel) : BindingAction {
    override fun call() {
        // 1 opens the file picker.
        viewModel.selectedPosition.setValue(1)
    }
}
