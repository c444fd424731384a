package app.web.callback

import me.goldze.mvvmhabit.binding.command.BindingAction as Callback
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadViewModel

class DownloadStateCallback3(private val viewModel: DownloadViewModel) : Callback {
    override fun call() {
        viewModel.progress.value = 3
    }
}
