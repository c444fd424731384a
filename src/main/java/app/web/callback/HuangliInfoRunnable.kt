/*
 * Copies fields of a ChineseDateBean into the activity's bound text views when run; a null bean
 * leaves every view unchanged.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity

class HuangliInfoRunnable(private val bean: ChineseDateBean?, private val activity: HuangliActivity) : Runnable {
    override fun run() {
        // 更新UI显示
        bean?.let {
            // Each view gets a string template of several bean fields, and Kotlin renders a null
            // field as the text null.
            activity.binding.lunarText.text = "农历${it.nyue} ${it.nri}·${it.shengxiao}年·${it.jijie}"
            activity.binding.ganzhiText.text = "${it.ganzhinian}·${it.ganzhiyue}·${it.ganzhiri}"
            activity.binding.wuxingText.text = "年:${it.nianwuxing}  |  月：·${it.yuewuxing}  |  日:${it.riwuxing}"
            activity.binding.yiText.text = it.yi
            activity.binding.jiText.text = it.ji
            activity.binding.constellationText.text = "${it.xingzuo}·${it.xingxiu}"
            activity.binding.conflictText.text = "\u26a0\ufe0f   ${it.xiangchong}  |  胎神:${it.taishen}"
            activity.binding.pengzuText.text = it.pengzu
            // A null or empty jieri shows a fixed placeholder text instead of a blank holiday
            // line.
            if (it.jieri.isNullOrEmpty()){
                activity.binding.holidayText.text = "暂无节日信息"
            }else{
                activity.binding.holidayText.text =  it.jieri
            }
        }
    }
}
