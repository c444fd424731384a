/*
 * Only onGranted is overridden. isSuccess is the library's all-granted flag, so a partial grant
 * opens nothing.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.hjq.permissions.OnPermissionCallback

class ScanPermissionCallback(private val fragment: WebFragment) : OnPermissionCallback {
    /**
     * Opens the scanner only on success. The data list is ignored.
     */
    override fun onGranted(data: MutableList<String>, isSuccess: Boolean) {
        if (isSuccess) {
            fragment.openScanner()
        }
    }
}
