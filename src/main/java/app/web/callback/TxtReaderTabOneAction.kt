package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class TxtReaderTabOneAction(private val viewModel: TxtReaderViewModel) : BindingAction {
    override fun call() {
        // Tab one maps to 1 here, not 0.
        viewModel.selectedPosition.setValue(1)
    }
}
