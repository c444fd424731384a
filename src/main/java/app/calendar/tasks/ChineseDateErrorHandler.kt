/*
 * Serves as an RxJava error callback for the fragment: instead of surfacing the failure, it sends
 * the fragment down its ordinary display path with no date.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import rx.functions.Action1

class ChineseDateErrorHandler(private val fragment: Fragment3HuaweiHonor) : Action1<Throwable> {
    /**
     * Passes null to showChineseDate for any error; the throwable is never inspected.
     */
    override fun call(it: Throwable?) {
        fragment.showChineseDate(null)
    }
}
