package com.zalledex.dqjdbtzs.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listener.LeadSkipClickListener
import com.dalnomex.tools.ui.BaseLeadActivity
import com.zalledex.dqjdbtzs.R
import app.tools.base.util.ResUtils

class LeadActivity: BaseLeadActivity() {

    // Adds the confirm button to the last guide page only
    private inner class PageButtonFactory : Function2<FrameLayout, Int, View?> {

        override fun invoke(layout: FrameLayout, position: Int): View? {
            // Index 2 is the third image in getImgList; if that list changes length, this index
            // must change with it to stay on the last page.
            if (position != 2) {
                return null
            }

            val confirm = TextView(layout.getContext()).apply {
                text = "确定"
                setTextColor(ResUtils.getColor(R.color.color_white, context))
                textSize = 19f
                gravity = android.view.Gravity.CENTER
                // Throws instead of showing the button without its drawable.
                background = ContextCompat.getDrawable(context ?: throw RuntimeException("context is null"), R.drawable.kj_btd)!!

                // 133 x 38 dp, centred horizontally and raised 80 dp from the bottom edge.
                layoutParams = FrameLayout.LayoutParams(ResUtils.dp(133), ResUtils.dp(38)).apply {
                    gravity = android.view.Gravity.CENTER_HORIZONTAL or android.view.Gravity.BOTTOM
                    bottomMargin = ResUtils.dp(80)

                    setMarginStart(ResUtils.dp(31))
                    setMarginEnd(ResUtils.dp(31))
                }
            }

            confirm.setOnClickListener(LeadSkipClickListener(confirm, this@LeadActivity))
            return confirm
        }
    }

    /**
     * Created once, so every getViewFactory call returns the same factory.
     */
    private val buttonFactory = PageButtonFactory()

    override fun getViewFactory(): ((FrameLayout, Int) -> View?)? {
        return buttonFactory
    }

    override fun getImgList(): MutableList<Int> {
        return mutableListOf(
            R.drawable.order_lead_img_1,
            R.drawable.order_lead_img_2,
            R.drawable.order_lead_img_3
        )
    }
}
