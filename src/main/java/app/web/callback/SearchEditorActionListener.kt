/*
 * Runs a search or opens a page when the user presses the search key on the keyboard. It turns the
 * typed text into a URL and loads it in a new MyWebViewFragment inside the fragment's web
 * container.
 */
package app.web.callback

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.TextView
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import util.ToastUtils
import java.util.regex.Pattern

/**
 * 搜索框回车时的响应
 */
class SearchEditorActionListener(
    private val fragment: WebFragment
) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
           var content = fragment.binding.searchEdit.text.toString()
           if (content.isEmpty()) {
               fragment.mActivity?.let {
                   ToastUtils.showToast(it, "请输入搜索内容")
               }
           } else {
               // Text that is not already a valid URL is either treated as a bare domain or sent
               // to a search engine.
               if (!URLUtil.isValidUrl(content)) {
                   val pattern = Pattern.compile("^[A-Za-z]+([A-Za-z0-9]*\\.[A-Za-z0-9]+)+$")
                   val matcher = pattern.matcher(content)
                   // Search text is URL-encoded, so hello world becomes hello+world.
                   content = if (matcher.matches()) "https://" + content else "https://m.baidu.com/s?word=" + java.net.URLEncoder.encode(content, "UTF-8")
               }
               fragment.binding.webContainer.visibility = View.VISIBLE
               // Each search creates a new web fragment, which replaces the one shown before.
               fragment.webFragment = MyWebViewFragment()
               val arguments: Bundle = Bundle().apply {
                   putString("url", content)
                   putInt("netType", 2)
               }
               fragment.webFragment?.arguments = arguments
               val transaction = fragment.childFragmentManager.beginTransaction()
               // The !! is safe here because webFragment was assigned just above.
               transaction.replace(R.id.web_container, fragment.webFragment!!).commit()
           }
        }
        // Returning false lets the keyboard carry out its default action as well.
        return false
    }
}
