package app.calendar.tasks

import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
import t0.j.b

class HuangliErrorHandler(private val activity: HuangliActivity) : b<Throwable> {
    /**
     * Passes null to showChineseDate for any failure; the throwable is never inspected.
     */
    override fun call(it: Throwable?) {
        activity.showChineseDate(null)
    }
}
