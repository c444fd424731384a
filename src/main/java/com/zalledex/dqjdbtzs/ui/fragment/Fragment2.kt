/*
 * Shows a tabbed pager of product categories. One list of six labels drives both the tab titles
 * and the pages. Each page is a TypeGoodFragment that gets its label as the "search" argument. The
 * tab layout is then bound to the pager so tabs and pages stay in step.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import com.zalledex.dqjdbtzs.BR
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.tools.base.util.ResUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.Fragment2Binding
import com.zalledex.dqjdbtzs.net.utils.MyFragmentPagerAdapter
import com.zalledex.dqjdbtzs.widget.GradientTextView

class Fragment2 : MvvmFragment<Fragment2Binding, BaseViewModel>() {

    override fun getLayoutId() = R.layout.fragment_2

    override fun initData() {
    }

    override fun initView(view: View?) {
        val initTabSource = listOf("家电", "数码", "零食", "手机", "男装", "女装")
        // Restyles a tab by selection state: selected tabs get 16sp text, an orange gradient and a
        // visible underline, while unselected tabs get 14sp text, black at both gradient ends and
        // an INVISIBLE underline that still keeps its space.
        binding.tabLayout.initTab(initTabSource,R.layout.tab_item,R.id.title) { holder: BaseViewHolder, item: String, isSelected: Boolean ->
            val tv = holder.getView<GradientTextView>(R.id.title)
            tv.setTextSize(if(isSelected) 16f else 14f)
            tv.startColor = if(isSelected) ResUtils.getColor(R.color.c_eb5a22, this.requireActivity()) else ResUtils.getColor(R.color.black, this.requireActivity())
            tv.endColor = if(isSelected) ResUtils.getColor(R.color.c_ff6c37, this.requireActivity()) else ResUtils.getColor(R.color.black, this.requireActivity())
            tv.updateGradient()
            holder.getView<View>(R.id.line).visibility = if(isSelected)View.VISIBLE else View.INVISIBLE
        }
        binding.viewPager.setAdapter(MyFragmentPagerAdapter(
            childFragmentManager,
            arrayListOf<String>().apply {
                // Titles and fragments come from the same list in the same order, so tab i's title
                // always matches fragment i.
                addAll(initTabSource)
            },
            arrayListOf<Fragment>().apply {
                initTabSource.forEach {
                    add(TypeGoodFragment().apply {
                        // Each fragment receives its own category label under the "search" key.
                        arguments = bundleOf("search" to it)
                    })
                }
            }))

        binding.tabLayout.bindViewPager(binding.viewPager)
    }

    /**
     * A plain BaseViewModel is used, and this screen keeps no state in it.
     */
    override fun getBindingVariable(): Int = BR.baseViewModel

    override fun createViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }
}
