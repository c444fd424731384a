/*
 * The base listener highlights, saves and applies one fixed colour index, and each subclass only
 * supplies that index. Option 0's variant also dismisses the picker dialog after the base work.
 */
package app.web.menu

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zalledex.dqjdbtzs.ui.MainActivity
import common.util.AppSettingsHelper

/**
 * Colour-picker option [index] (0..4, MainActivity.applyColorPosition): marks it selected, stores it
 * as "ColorPosition" (read again at start) and applies it to the main screen.
 */
open class ModeIndexClickListener(
    private val dialog: BottomMenuDialog,
    private val views: List<TextView>,
    private val index: Int
) : View.OnClickListener {
    /**
     * The option row is highlighted first, then the index is saved, then applied. Outside
     * MainActivity the index is saved but not applied.
     */
    override fun onClick(v: View?) {
        BottomMenuDialog.selectColorIndex(dialog, index, views)
        AppSettingsHelper.putValue(dialog.mActivity, "ColorPosition", index)
        (dialog.mActivity as? MainActivity)?.applyColorPosition(index)
    }
}

/** Option 0 also closes the colour picker. */
class ModeIndex0DialogClickListener(dialog: BottomMenuDialog, views: List<TextView>, private val picker: CustomDialog) :
    ModeIndexClickListener(dialog, views, 0) {
    /**
     * super runs first, so index 0 is saved and applied before the picker closes.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        picker.dismiss()
    }
}

/**
 * Each of these differs only in the index it passes up, and none of them closes the picker.
 */
class ModeIndex1ClickListener(dialog: BottomMenuDialog, views: List<TextView>) : ModeIndexClickListener(dialog, views, 1)
class ModeIndex2ClickListener(dialog: BottomMenuDialog, views: List<TextView>) : ModeIndexClickListener(dialog, views, 2)
class ModeIndex3ClickListener(dialog: BottomMenuDialog, views: List<TextView>) : ModeIndexClickListener(dialog, views, 3)
class ModeIndex4ClickListener(dialog: BottomMenuDialog, views: List<TextView>) : ModeIndexClickListener(dialog, views, 4)
