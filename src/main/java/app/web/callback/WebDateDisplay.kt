package app.web.callback

import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.databinding.FragmentWebBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment

/**
 * A null bean or null field prints as the text "null", because StringBuilder appends null that
 * way.
 */
class WebDateDisplay(private val fragment: WebFragment, private val bean: ChineseDateBean?) : Runnable {
    override fun run() {
        (fragment.binding as FragmentWebBinding).subtitleText.text = StringBuilder()
            .append(bean?.nyue).append(bean?.nri).append(' ')
            .append(bean?.ganzhinian).append('【').append(bean?.shengxiao).append('】')
            .append(bean?.ganzhiyue).append(' ').append(bean?.ganzhiri).toString()
    }
}
