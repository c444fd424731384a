package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class CollectionTab1Action(private val viewModel: CollectionViewModel) : BindingAction {
    override fun call() {
        // Writes 1 to listLiveData so observers switch to that tab.
        viewModel.listLiveData.value = 1
    }
}
