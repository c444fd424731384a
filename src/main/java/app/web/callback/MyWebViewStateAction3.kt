package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction as a_2

class MyWebViewStateAction3(private val viewModel: MyWebViewViewModel) : a_2 {
    override fun call() {
        // Emits 3 to stateLiveData observers; setValue requires the main thread.
        viewModel.stateLiveData.setValue(3)
    }
}
