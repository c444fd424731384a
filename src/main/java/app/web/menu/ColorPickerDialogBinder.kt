/*
 * Binds the color mode layout inside a DialogX CustomDialog. It reads the saved ColorPosition
 * (default 0) from the JUZHEN_Account_DATA preferences and marks the matching option as selected.
 * Each of the five options then gets a click listener that receives the bottom menu dialog and the
 * full option list.
 */
package app.web.menu

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zalledex.dqjdbtzs.R
import com.kongzue.dialogx.interfaces.OnBindView

class ColorPickerDialogBinder(private val dialog: BottomMenuDialog) : OnBindView<CustomDialog>(R.layout.layout_color_picker) {
    /**
     * The parameter dialog is the CustomDialog; this.dialog is the BottomMenuDialog given to the
     * constructor.
     */
    override fun onBind(dialog: CustomDialog, view: View) {
        val tvModePlatform = view.findViewById<TextView>(R.id.tv_mode_platform)
        val tvModeLight = view.findViewById<TextView>(R.id.tv_mode_light)
        val tvModeQQ = view.findViewById<TextView>(R.id.tv_mode_qq)
        val tvModeDarl = view.findViewById<TextView>(R.id.tv_mode_darl)
        val tvModeAuto = view.findViewById<TextView>(R.id.tv_mode_auto)

        // The order of this list fixes the index each option stands for, from 0 (platform) to 4
        // (auto). The saved ColorPosition indexes into it.
        val allTextViews = listOf(tvModePlatform, tvModeLight, tvModeQQ, tvModeDarl, tvModeAuto)

        BottomMenuDialog.selectColorIndex(this.dialog, this.dialog.context.getSharedPreferences("JUZHEN_Account_DATA", Activity.MODE_PRIVATE).getInt("ColorPosition", 0), allTextViews)

        // Only the first option's listener also receives the CustomDialog.
        tvModePlatform.setOnClickListener(ModeIndex0DialogClickListener(this.dialog,  allTextViews, dialog))
        tvModeLight.setOnClickListener(ModeIndex1ClickListener(this.dialog, allTextViews))
        tvModeQQ.setOnClickListener(ModeIndex2ClickListener(this.dialog, allTextViews))
        tvModeDarl.setOnClickListener(ModeIndex3ClickListener(this.dialog, allTextViews))
        tvModeAuto.setOnClickListener(ModeIndex4ClickListener(this.dialog, allTextViews))
    }
}
