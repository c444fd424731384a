package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import rx.functions.Action1

class WebErrorCallback(private val f: WebFragment) : Action1<Throwable?> {
    override fun call(arg0: Throwable?) {
        val throwable = arg0 as Throwable
        // Any error clears the date display, the same way a null response does.
        f.showChineseDate(null)
    }
}
