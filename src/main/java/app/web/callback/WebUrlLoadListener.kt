package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import m.u.a.i_2

class WebUrlLoadListener(private val fragment: MyWebViewFragment, private val url: String) : i_2 {
    override fun a(list: List<*>?, all: Boolean) {
        fragment.loadUrl(url)
    }
}
