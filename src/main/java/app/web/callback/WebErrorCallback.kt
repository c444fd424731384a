/*
 * Error handler for the date request: any throwable clears the date display by passing null.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import rx.functions.Action1

class WebErrorCallback(private val f: WebFragment) : Action1<Throwable?> {
    override fun call(error: Throwable?) {
        f.showChineseDate(null)
    }
}
