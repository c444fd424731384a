package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import m.u.a.i_2

class WebRefreshListener(private val fragment: WebFragment) : i_2 {
    /**
     * Opens the scanner only on success. The data list is ignored.
     */
    override fun a(data: List<*>, isSuccess: Boolean) {
        if (isSuccess) {
            fragment.openScanner()
        }
    }
}
