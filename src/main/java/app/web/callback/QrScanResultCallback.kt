/*
 * Handles the result returned by the QR-scanner screen. A URL is posted to the shared urlToOpen
 * LiveData so other code can open it, and any other outcome shows a toast. A cancelled or failed
 * scan is ignored without a message.
 */
package app.web.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import util.ToastUtils
import app.download.job.DownloadState

/**
 * 扫码界面的结果回调
 */
class QrScanResultCallback(
    private val fragment: WebFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The scanned text comes from the codedContent intent extra; if it is missing, url is
            // null.
            val url = result.data?.getStringExtra("codedContent")
            if (url.isNullOrEmpty()) {
                // Toasts are shown only while the fragment is still attached to an activity.
                fragment.mActivity?.let {
                    ToastUtils.showToast(it, "未扫描到有效二维码")
                }
            } else if (url.startsWith("http")) {
                // postValue hands the value to observers on the main thread, so this works from
                // any thread.
                DownloadState.urlToOpen.postValue(url)
            } else {
                fragment.mActivity?.let {
                    ToastUtils.showToast(it, "请扫描正确的二维码")
                }
            }
        }
    }
}
