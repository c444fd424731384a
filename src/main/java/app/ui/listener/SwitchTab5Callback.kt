/*
 * Binding action that sets MainViewModel.tabIndex to 5, selecting the tab with that index.
 */
package app.ui.listener

import com.zalledex.dqjdbtzs.ui.MainViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class SwitchTab5Callback(private val mainViewModel: MainViewModel) : BindingAction {
    override fun call() {
        // 切换到tab5
        mainViewModel.tabIndex.value = 5
    }

}
