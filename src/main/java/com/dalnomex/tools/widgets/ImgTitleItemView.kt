/*
 * Builds the row in code with no layout file: a fixed-size icon, a weighted title and an arrow in
 * a horizontal LinearLayout. setData fills in the icon and title.
 */
package com.dalnomex.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/** A settings row: an icon, a title and an arrow at the end. */
class ImgTitleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val iconView = ImageView(context)
    val titleView = TextView(context)
    val arrowView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 24 dp to pixels, truncating: at density 2.75 this is 66 px, and the title's
        // start padding is then 33.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(iconView, LayoutParams(size, size))
        titleView.textSize = 15f
        titleView.setPadding(size / 2, 0, 0, 0)
        // Width 0 with weight 1 makes the title take the remaining space, which pushes the arrow
        // to the end.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        arrowView.text = ">"
        addView(arrowView)
    }

    fun setData(@DrawableRes icon: Int, title: String) {
        iconView.setImageResource(icon)
        titleView.text = title
    }
}
