package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import rx.functions.Action1

class WeatherErrorHandler(private val activity: Fragment3HuaweiHonor) : Action1<Throwable> {
    /**
     * Passes null to showChineseDate for any error; the throwable is never inspected.
     */
    override fun call(it: Throwable?) {
        activity.showChineseDate(null)
    }
}
