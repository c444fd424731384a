/*
 * Reacts to integer commands for the web view fragment: 2 reloads the current URL, and 3 shows the
 * address editor in place of the title.
 */
package app.web.callback

import android.view.View
import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment

class MyWebViewStateObserver(private val webViewFragment: MyWebViewFragment) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        if (integer == 2) {
            webViewFragment.loadCurrentUrl()
        } else if (integer == 3) {
            // Skips the view changes when the fragment is no longer attached as the value arrives.
            if (webViewFragment.isAdded && webViewFragment.context != null) {
                webViewFragment.binding.editText.visibility = View.VISIBLE
                webViewFragment.binding.titleText.visibility = View.GONE
            }
        }
    }
}
