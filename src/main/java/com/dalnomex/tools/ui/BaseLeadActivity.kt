/*
 * Base screen for a full-screen pager of images. A subclass supplies image resource ids through
 * getImgList and may override getViewFactory. onCreate wires both into a LeadAdapter on a LeadView
 * and draws the content behind a transparent status bar.
 */
package com.dalnomex.tools.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalnomex.tools.R
import com.dalnomex.tools.widgets.LeadAdapter
import com.dalnomex.tools.widgets.LeadView

abstract class BaseLeadActivity : AppCompatActivity() {

    abstract fun getImgList(): MutableList<Int>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lead = LeadView(this)
        lead.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val imgList = getImgList()
        val viewFactory = getViewFactory()
        lead.id = R.id.myToolsViewPager
        lead.setAdapter(LeadAdapter<Int>(supportFragmentManager, imgList, null, viewFactory, false))

        setContentView(lead)
        val decorView = window.decorView
        // These flags let the layout extend under the status bar, which the next line makes
        // transparent. The content still lays out as if the system bars were shown.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
    }

    open fun getViewFactory(): ((root: FrameLayout, pos: Int) -> View?)? {
        return null
    }

}
