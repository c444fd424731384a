/*
 * Opens a URL posted to the shared urlToOpen value in a new MyWebViewFragment inside the web tab's
 * container. The new fragment replaces any page fragment already there, receives the URL and
 * netType 2 through its arguments, and is stored on the web fragment.
 */
package app.web.callback

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.download.job.DownloadState
import com.svkj.basemvvm.base.BaseFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment

class WebUrlObserver(private val webFragment: WebFragment) : Observer<String?> {

    override fun onChanged(s: String?) {
        Log.e(
            BaseFragment.TAG,
            "initListener: =====" + s
        )
        // Only the shown web tab opens the URL, and uses it up so that no other tab opens it later.
        if (s!!.isNotEmpty() && !webFragment.isHidden) {
            webFragment.binding.webContainer.visibility = View.VISIBLE
            val myWebViewFragment = MyWebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", s)
            bundle.putInt("netType", 2)
            myWebViewFragment.arguments = bundle
            webFragment.webFragment = myWebViewFragment
            webFragment.childFragmentManager.beginTransaction()
                .replace(R.id.web_container, webFragment.webFragment!!).commit()
            // Resetting to the empty string triggers this observer again, and that call does
            // nothing because of the empty check.
            DownloadState.urlToOpen.value = ""
        }
    }

}
