/*
 * Starts the downloads that the web view hands off. If the fragment is attached and both storage
 * permissions are already held, the URL is queued at once. Otherwise, XXPermissions asks for both
 * permissions with a rationale interceptor. DownloadPermissionCallback then gets the result along
 * with the same URL.
 */
package app.web.callback

import android.webkit.DownloadListener
import app.download.job.permission.PermissionRationale
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import com.hjq.permissions.XXPermissions

class WebDownloadListener(private val fragment: MyWebViewFragment) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // A download offered while the fragment is detached is dropped without any request.
        if (!fragment.isAdded) return
        if (fragment.context != null) {
            try {
                val hasPermission: Boolean
                hasPermission = XXPermissions.isGranted(fragment.context!!, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                if (hasPermission) {
                    fragment.queueDownload(url)
                } else {
                    // Ask for storage access first; the download starts from the permission callback
                    val request = XXPermissions.with(fragment.context!!)
                    request.permission("android.permission.READ_EXTERNAL_STORAGE")
                    request.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    request.interceptor(PermissionRationale("获取存储权限用于下载文件"))
                    request.request(DownloadPermissionCallback(fragment, url))
                }
            } catch (e: Exception) {
            }
        }
    }
}
