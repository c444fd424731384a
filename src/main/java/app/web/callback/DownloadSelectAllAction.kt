/*
 * Writes 2 to progress, the LiveData that the delete-selected (3) and cancel-select (4) actions
 * also write.
 */
package app.web.callback

import me.goldze.mvvmhabit.binding.command.BindingAction
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadViewModel

class DownloadSelectAllAction(private val viewModel: DownloadViewModel) : BindingAction {
    override fun call() {
        viewModel.progress.value = 2
    }
}
