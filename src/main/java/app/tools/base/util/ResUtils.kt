/*
 * Static helpers over ContextCompat and the system display metrics.
 */
package app.tools.base.util

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

/** Colours from resources and dp to pixels through the display density. */
object ResUtils {
    @JvmStatic
    fun getColor(resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

    /**
     * Uses the system density, not a context's, and adding 0.5 rounds to nearest: 10 dp at density
     * 2.75 is 27.5, which gives 28 px.
     */
    @JvmStatic
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
