package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import t0.j.b

class WeatherErrorHandler(private val activity: Fragment3HuaweiHonor) : b<Throwable> {
    /**
     * Passes null to showChineseDate for any error; the throwable is never inspected.
     */
    override fun call(it: Throwable?) {
        activity.showChineseDate(null)
    }
}
