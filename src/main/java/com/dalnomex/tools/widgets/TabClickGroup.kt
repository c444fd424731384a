/*
 * LinearLayout whose inflated children act as tabs. After inflation, each child without a tag gets
 * a TabGroupClickListener holding the children, this group and the child's index.
 */
package com.dalnomex.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import shared.tools.app.widgets.TabGroupClickListener

class TabClickGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onTabSelect: (pos: Int) -> Unit = {}


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Index i counts every child, tagged ones too, so it always matches child order.
        for ((i, view) in children.withIndex()) {
            if (view.tag == null) {
                view.setOnClickListener(TabGroupClickListener(
                    children,
                    this,
                    i
                ))
            }
        }
    }

    val tabFlag: String?
        get() = null
}
