/*
 * Queues the download of url once permission is granted, whether or not every requested permission
 * was granted; denial is not overridden.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import com.hjq.permissions.OnPermissionCallback

class DownloadPermissionCallback(private val fragment: MyWebViewFragment, private val url: String) : OnPermissionCallback {
    override fun onGranted(list: MutableList<String>?, all: Boolean) {
        fragment.queueDownload(url)
    }
}
