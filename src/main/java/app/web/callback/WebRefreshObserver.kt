/*
 * Any posted value, whether true, false or null, reapplies the image-blocking setting and then
 * reloads the current URL.
 */
package app.web.callback

import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment

class WebRefreshObserver(private val fragment: MyWebViewFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.applyImageBlocking()
        fragment.loadCurrentUrl()
    }
}
