/*
 * Writes 4 to progress; DownloadSelectAllAction writes 2 and DownloadDeleteSelectedAction writes 3
 * to the same LiveData.
 */
package app.web.callback

import me.goldze.mvvmhabit.binding.command.BindingAction
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadViewModel

class DownloadCancelSelectAction(private val viewModel: DownloadViewModel) : BindingAction {
    override fun call() {
        viewModel.progress.value = 4
    }
}
