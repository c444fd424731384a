package app.web.callback

import me.goldze.mvvmhabit.binding.command.BindingAction as Callback
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragmentViewModel

class WebStateCallback4(private val viewModel: WebFragmentViewModel) : Callback {
    override fun call() {
        viewModel.dateChange.value = 4
    }
}
