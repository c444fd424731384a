/*
 * Binding command for CollectionViewModel; listLiveData is set through value, so call it on the
 * main thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class NewFolderAction(private val viewModel: CollectionViewModel) : BindingAction {
    override fun call() {
        // Writes 1 to listLiveData, which opens the new-folder dialog.
        viewModel.listLiveData.value = 1
    }
}
