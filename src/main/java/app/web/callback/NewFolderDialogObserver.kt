/*
 * Reacts to value 1 by opening a text-input dialog for a new folder name. FolderNameInputListener
 * handles what happens when the user presses OK.
 */
package app.web.callback

import androidx.lifecycle.Observer
import com.kongzue.dialogx.dialogs.InputDialog
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity

class NewFolderDialogObserver(
    private val activity: CollectionActivity
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value == 1) {
            InputDialog("新建文件夹", "名称", "确定", "取消")
                .apply {
                    // The dialog can't be dismissed by tapping outside or pressing back; it closes
                    // only through its buttons.
                    setCancelable(false)
                }
                .setOkButton(FolderNameInputListener(activity))
                .show()
        }
    }
}
