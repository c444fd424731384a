package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import rx.functions.Action1

class WebErrorCallback(private val f: WebFragment) : Action1<Any?> {
    override fun call(arg0: Any?) {
        val throwable = arg0 as Throwable
        // Any error clears the date display, the same way a null response does.
        f.showChineseDate(null)
    }
}
