package app.calendar.tasks

import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor

class WeatherDateUpdateTask(
    val activity: Fragment3HuaweiHonor, val date: ChineseDateBean?
) : Runnable {

    override fun run() {
        // With a null date every slot prints "null", because string templates turn nulls into that
        // text.
        activity.binding.lifeTextView.text = "${date?.nyue}${date?.nri} ${date?.ganzhinian}【${date?.shengxiao}】${date?.ganzhiyue} ${date?.ganzhiri}"
    }
}
