/*
 * Rebuilds the text shader whenever the view's size changes, so the gradient spans the current
 * width. Colour changes take effect only through updateGradient.
 */
package com.zalledex.dqjdbtzs.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView whose text is painted with a horizontal gradient from [startColor] to [endColor]. */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Both are read once at construction, so they start as the text colour from the layout, and
     * the gradient stays flat until one is changed.
     */
    var startColor: Int = currentTextColor
    var endColor: Int = currentTextColor

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    /** Sets the shader for the current colours and width, then redraws. */
    fun updateGradient() {
        // A width of 0 before layout is raised to 1 so the gradient never has zero length; CLAMP
        // keeps the end colour past the right edge.
        paint.shader = LinearGradient(0f, 0f, width.coerceAtLeast(1).toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
        invalidate()
    }
}
