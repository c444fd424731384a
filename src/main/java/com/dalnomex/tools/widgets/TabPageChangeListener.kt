/*
 * Keeps a MyTabLayout in step with its pager. On each selected page it stores the position,
 * scrolls the strip there, and rebinds every tab so the selection moves.
 */
package com.dalnomex.tools.widgets

import androidx.viewpager.widget.ViewPager

class TabPageChangeListener(val tabLayout: MyTabLayout) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        tabLayout.currentPos = position
        tabLayout.smoothScrollToPosition(position)
        tabLayout.tabAdapter?.notifyDataSetChanged()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
