package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.HuangliViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction as a_2

class HuangliStateThreeAction(private val viewModel: HuangliViewModel) : a_2 {
    override fun call() {
        // Sets state 3 at once; setValue must be called on the main thread.
        viewModel.chineseDateLiveData.setValue(3)
    }
}
