/*
 * Error callback that ignores the throwable and calls showLunarDate with null.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity
import rx.functions.Action1

class HuangliErrorAction(private val activity: HuangliActivity) : Action1<Throwable> {
    override fun call(thr: Throwable?) {
        activity.showLunarDate(null)
    }
}
