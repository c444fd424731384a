package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WindowViewModel
import m.h0.a.c.b.a_2

class WindowStateAction4(private val viewModel: WindowViewModel) : a_2 {
    override fun call() {
        // Emits 4 to liveResult observers; setValue requires the main thread.
        viewModel.liveResult.setValue(4)
    }
}
