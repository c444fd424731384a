/*
 * Horizontal RecyclerView used as a tab strip. Tabs come either from XML attributes at
 * construction or from initTab. initTab builds an adapter that binds each item as text or as an
 * image resource and marks the tab at currentPos as selected. bindViewPager keeps the strip in
 * step with a ViewPager through TabPageChangeListener, and tab clicks go to a TabClickListener
 * holding this layout.
 */
package com.dalnomex.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnomex.tools.R
import shared.tools.app.widgets.TabClickListener

class MyTabLayout(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {

    /**
     * This is the index of the selected tab. A change shows only after the adapter rebinds, as
     * TabPageChangeListener does with notifyDataSetChanged.
     */
    var currentPos: Int = 0

    var viewPager: ViewPager? = null
    var tabAdapter: BaseQuickAdapter<Any, BaseViewHolder>? = null
    var curPosChange: ((pos: Int) -> Unit)? = null

    init {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Tabs are built here only when both textList and viewRes are set in XML. A missing
        // textViewId stays 0, and no bind callback is passed.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.MyTabLayout)
        val viewRes = array.getResourceId(R.styleable.MyTabLayout_viewRes, 0)
        val textList = array.getResourceId(R.styleable.MyTabLayout_textList, 0)
        val textViewId = array.getResourceId(R.styleable.MyTabLayout_textViewId, 0)
        if (textList != 0 && viewRes != 0) {
            val list: MutableList<String> = context.resources.getStringArray(textList).toMutableList()
            initTab(
                textList = list,
                viewRes = viewRes,
                textViewId = textViewId,
                function = null
            )
        }
        // The array is recycled after initTab, which needs only the resource ids already read from
        // it.
        array.recycle()
    }

    fun <T : Any> initTab(textList: List<T>, @LayoutRes viewRes: Int, @IdRes textViewId: Int, function: ((holder: BaseViewHolder, t: T, isSelect: Boolean) -> Unit)?) {
        tabAdapter = object : BaseQuickAdapter<Any, BaseViewHolder>(viewRes, null) {
            override fun convert(holder: BaseViewHolder, item: Any) {

                // The view's type picks the binding: a TextView gets the item as a String, and an
                // ImageView gets it as a drawable resource id. Any other view gets only the
                // selected state and the click listener.
                val view = holder.getView<View>(textViewId)
                if (view is TextView) {
                    view.setText(item as String?)
                }
                if (view is ImageView) {
                    view.setImageResource(item as Int)
                }
                view.setSelected(holder.bindingAdapterPosition == currentPos)
                view.setOnClickListener(TabClickListener(holder, this@MyTabLayout))
                // isSelect is true only for the tab at currentPos. For example, with currentPos 2,
                // only position 2 passes true.
                function?.invoke(holder, item as T, holder.bindingAdapterPosition == currentPos)

            }
        }
        adapter = tabAdapter
        // Calling initTab again replaces the adapter and drops the old tabs.
        tabAdapter?.setList(textList)
    }

    /** Turns the pager on a tab click and moves the selection when the pager changes page. */
    fun bindViewPager(vp: ViewPager) {
        viewPager = vp
        vp.addOnPageChangeListener(TabPageChangeListener(this))
    }

}
