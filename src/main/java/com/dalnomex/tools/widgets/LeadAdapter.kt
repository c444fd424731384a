/*
 * Pager adapter that builds a fresh LeadViewFragment for each page and maps any pager position
 * back into imgList.
 */
package com.dalnomex.tools.widgets

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One [LeadViewFragment] a guide image: the page gets its index as `pos` and its image as
 * `positionImg`, and the view factory and click listener are handed on to it. With [loop] the
 * pages repeat without end.
 */
class LeadAdapter<T>(
    fm: FragmentManager,
    private val imgList: MutableList<T>,
    private val clickListener: ((pos: Int) -> Unit)?,
    private val viewFactory: ((root: FrameLayout, pos: Int) -> View?)?,
    private val loop: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Looping reports Int.MAX_VALUE pages. An empty list reports 0 pages, so the pager never
     * requests an item and the modulo never divides by zero.
     */
    override fun getCount(): Int = if (loop && imgList.isNotEmpty()) Int.MAX_VALUE else imgList.size

    override fun getItem(position: Int): Fragment {
        // Example: with three images, position 7 gives pos 1.
        val pos = position % imgList.size
        return LeadViewFragment().also {
            it.arguments = Bundle().apply {
                putInt("pos", pos)
                // The element must be an Int at run time, or this cast throws ClassCastException.
                putInt("positionImg", imgList[pos] as Int)
            }
            it.viewFactory = viewFactory
            it.clickListener = clickListener
        }
    }
}
