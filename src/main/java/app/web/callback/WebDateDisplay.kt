package app.web.callback

import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment

/**
 * A null bean (no answer) leaves the text as it is; a null field prints as the text "null".
 */
class WebDateDisplay(private val fragment: WebFragment, private val bean: ChineseDateBean?) : Runnable {
    override fun run() {
        if (bean == null) return
        fragment.binding.subtitleText.text = StringBuilder()
            .append(bean?.nyue).append(bean?.nri).append(' ')
            .append(bean?.ganzhinian).append('【').append(bean?.shengxiao).append('】')
            .append(bean?.ganzhiyue).append(' ').append(bean?.ganzhiri).toString()
    }
}
