/*
 * Fills HuangliActivity's almanac views from one ChineseDateBean. A null bean leaves every view
 * unchanged.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity

class HuangliUpdateTask(
    val date: ChineseDateBean?, val activity: HuangliActivity
) : Runnable {

    override fun run() {
        date?.let {
            // Each template joins several bean fields, and the separators and labels are part of
            // the displayed text.
            activity.binding.textView2.text = "农历${date.nyue} ${date.nri}·${date.shengxiao}年·${date.jijie}"
            activity.binding.textView3.text = "${date.ganzhinian}·${date.ganzhiyue}·${date.ganzhiri}"
            activity.binding.textView10.text = "年:${date.nianwuxing}  |  月：·${date.yuewuxing}  |  日:${date.riwuxing}"

            activity.binding.textView11.text = date.yi
            activity.binding.textView5.text = date.ji
            activity.binding.textView8.text = date.xingzuo + "·" + date.xingxiu
            activity.binding.textView9.text = "⚠️   ${date.xiangchong}  |  胎神:${date.taishen}"
            activity.binding.textView7.text = date.pengzu

            // A null or empty jieri shows the 暂无节日信息 placeholder instead of blank text.
            if (date.jieri.isNullOrEmpty()) {
                activity.binding.textView6.text = "暂无节日信息"
            } else {
                activity.binding.textView6.text = date.jieri
            }
        }
    }
}
