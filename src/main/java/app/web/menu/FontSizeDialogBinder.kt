/*
 * Binds the font size layout in a CustomDialog. It places the seek bar at the saved web font
 * size's position within 10 to 24 and shows that position as a percent, then hands changes to
 * FontSizeSeekBarListener.
 */
package app.web.menu

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zalledex.dqjdbtzs.R
import com.kongzue.dialogx.interfaces.OnBindView

class FontSizeDialogBinder(private val dialog: BottomMenuDialog) : OnBindView<CustomDialog>(R.layout.layout_font_size) {
    /**
     * If view is null, every lookup is null and nothing is set.
     */
    override fun onBind(dialog: CustomDialog?, view: View?) {
        val seekBar = view?.findViewById<SeekBar>(R.id.sb_font_size)
        val tvProgress = view?.findViewById<TextView>(R.id.tv_progress)
        val minSize = 10
        val maxSize = 24
        
        val savedSize = this.dialog.mActivity.getSharedPreferences("JUZHEN_Account_DATA", Activity.MODE_PRIVATE)
            .getInt("webview_font_size", 14)

        // Maps the size to 0 to 100 with integer division. For example, the default 14 gives (4 *
        // 100) / 14 = 28. Sizes below 10 or above 24 are clamped to 0 or 100.
        seekBar?.progress = (((savedSize - minSize) * 100 / (maxSize - minSize)).coerceIn(0, 100))

        tvProgress?.text = "${seekBar?.progress}%"
        seekBar?.setOnSeekBarChangeListener(FontSizeSeekBarListener(tvProgress, minSize, maxSize, this.dialog))
    }
}
