/*
 * Handles the keyboard search action in the address field. Non-blank text replaces the edit box
 * with a title showing that text, and the web view loads it as given.
 */
package app.web.callback

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment

class UrlEditorActionListener(private val fragment: MyWebViewFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val binding = fragment.binding
            val url = binding.editText.text.toString().trim()
            if (url.isNotEmpty()) {
                binding.titleText.text = url
                binding.editText.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE

                // If the fragment is detached, the load is skipped, though the title has already
                // changed.
                if (fragment.isAdded && fragment.context != null && !url.isEmpty()) {
                    fragment.currentUrl = url
                    binding.webView.loadUrl(url)
                }
            }
            // A search action is reported as handled even for blank input, so nothing else acts on
            // it. Other actions return false.
            handled = true
        }
        return handled
    }
}
