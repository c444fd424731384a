/*
 * Feeds a ViewPager one fragment per page from two parallel lists, holding both lists without
 * copying them. The count comes from fragments alone, so titles needs at least as many entries, or
 * getPageTitle throws for the extra pages.
 */
package com.zalledex.dqjdbtzs.net.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** One page a fragment, titled by the title of the same index. */
class MyFragmentPagerAdapter(
    fm: FragmentManager,
    private val titles: MutableList<String>,
    private val fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
