package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WindowViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction as a_2

class WindowStateAction4(private val viewModel: WindowViewModel) : a_2 {
    override fun call() {
        // Emits 4 to liveResult observers; setValue requires the main thread.
        viewModel.liveResult.setValue(4)
    }
}
