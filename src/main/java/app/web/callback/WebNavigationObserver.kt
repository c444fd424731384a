/*
 * Maps integer commands to web view history moves: 1 goes back and 2 goes forward, each only when
 * the WebView has a page in that direction. Other values are ignored.
 */
package app.web.callback

import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment

class WebNavigationObserver(private val fragment: MyWebViewFragment) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if (integer == 1) {
            if (fragment.binding.webView.canGoBack()) {
                fragment.binding.webView.goBack()
            }
        } else if (integer == 2) {
            if (fragment.binding.webView.canGoForward()) {
                fragment.binding.webView.goForward()
            }
        }
    }
}
