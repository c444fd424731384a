/*
 * Builds one line from the bean and sets it on lunarText, in this order: nyue and nri joined, a
 * space, ganzhinian, shengxiao in 【】, ganzhiyue, a space, and ganzhiri.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor

class ChineseDateUpdateTask(
    val fragment: Fragment3HuaweiHonor, val date: ChineseDateBean?
) : Runnable {

    override fun run() {
        // A null date (failed fetch) leaves the line as it was.
        if (date == null) return
        // A null field inside a non-null bean is printed as the text null by the string template.
        fragment.binding.lunarText.text = "${date?.nyue}${date?.nri} ${date?.ganzhinian}【${date?.shengxiao}】${date?.ganzhiyue} ${date?.ganzhiri}"
    }
}
