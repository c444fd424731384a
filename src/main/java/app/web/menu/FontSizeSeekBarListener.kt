/*
 * Turns a released seek bar position into a web font size and stores it. It also applies the size
 * at once as text zoom when MainActivity shows a WebFragment whose web_container holds a
 * MyWebViewFragment. Only onStopTrackingTouch acts, so dragging changes nothing until the touch
 * ends.
 */
package app.web.menu

import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import common.util.AppSettingsHelper
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment

class FontSizeSeekBarListener(private val tvProgress: TextView?, minSize: Int, maxSize: Int, private val dialog: BottomMenuDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        tvProgress?.text = seekBar.progress.toString() + "%"
        // Integer math over a span of 14. With max 100, progress 0 gives 10, progress 50 gives 10
        // + 700 / 100 = 17, and progress 100 gives 24.
        val newSize = (10 + (14 * seekBar.progress) / seekBar.max)
        AppSettingsHelper.saveWebFontSize(dialog.mActivity, newSize)
        // In any other screen state the size is only saved, not applied.
        val currentFragment = (dialog.mActivity as? MainActivity)?.currentFragment
        if (currentFragment is WebFragment) {
            val childFragmentManager = (currentFragment as Fragment).childFragmentManager
            val nextFrag = childFragmentManager.findFragmentById(R.id.web_container)
            if (nextFrag is MyWebViewFragment) {
                // Any exception while applying the zoom is ignored; the size saved above remains.
                try {
                    val it2 = nextFrag as MyWebViewFragment
                    // Skips fragments that are detached or have no context.
                    if (it2.isAdded && it2.context != null) {
                        val fontScale = nextFrag.resources.displayMetrics.scaledDensity
                        // Scales against a base of 16. For example, 17 gives 106.25, which becomes
                        // 106, and 10 gives 62. The result is kept between 42 and 150.
                        val textZoom = (newSize / 16.0) * 100
                        it2.binding.webView.settings.textZoom = textZoom.toInt().coerceIn(42, 150)
                        AppSettingsHelper.saveWebFontSize(nextFrag.context, newSize)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
