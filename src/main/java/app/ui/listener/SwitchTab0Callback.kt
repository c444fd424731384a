/*
 * Binding action that sets MainViewModel.tabIndex to 0, selecting the tab with that index.
 */
package app.ui.listener

import com.zalledex.dqjdbtzs.ui.MainViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class SwitchTab0Callback(private val mainViewModel: MainViewModel) : BindingAction {
    override fun call() {
        // 切换到tab0
        mainViewModel.tabIndex.value = 0
    }
}
