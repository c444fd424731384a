/*
 * Handles the button of the folder-name input dialog. Empty text shows a toast. Any other text
 * starts CreateFolderCoroutine on the IO dispatcher.
 */
package app.web.callback

import android.view.View
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import util.ToastUtils
import kotlinx.coroutines.launch
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener

class FolderNameInputListener(private val activity: CollectionActivity) : OnInputDialogButtonClickListener<InputDialog> {
    override fun onClick(        dialog: InputDialog,        view: View,        s: String?): Boolean {
        var result = true
        // Only a zero-length name is rejected, so a name made only of spaces passes.
        if (s!!.length == 0) {
            ToastUtils.showToast(activity, "文件夹名称不能为空")
        } else {
            val coroutine = CreateFolderCoroutine(s, activity)
            activity.lifecycleScope.launch(Dispatchers.IO) { coroutine.createFolder() }
            result = false
        }
        // In DialogX, returning true keeps the dialog open so the user can retry. Returning false,
        // which happens once creation is launched, lets it close.
        return result
    }
}
