/*
 * Binding command that turns a data-binding call into a stateLiveData event for
 * MyWebViewViewModel's observers.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

class MyWebViewEditUrlAction(private val viewModel: MyWebViewViewModel) : BindingAction {
    override fun call() {
        // Emits 3 to stateLiveData observers; setValue requires the main thread.
        viewModel.stateLiveData.setValue(3)
    }
}
