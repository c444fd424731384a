/*
 * Handles errors from the lookup in HuangliLoadTask by ignoring the throwable and passing null to
 * showChineseDate.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
import rx.functions.Action1

class HuangliErrorHandler(private val activity: HuangliActivity) : Action1<Throwable> {
    override fun call(it: Throwable?) {
        activity.showChineseDate(null)
    }
}
