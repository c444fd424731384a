/*
 * Builds the home screen with one tab and one HomeTypeGoodFragment page for each key of
 * GoodsSearchRepository.platformList, and lays the tabs out four to a grid row. The tab strip is
 * then bound to the pager. Tabs and pages come from the same key list, so tab i matches page i. Of
 * the overrides, only initView does any work.
 */
package com.zalledex.dqjdbtzs.ui.home

import com.zalledex.dqjdbtzs.BR
import android.annotation.SuppressLint
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.tools.base.util.ResUtils
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.FragmentHomeBinding
import com.zalledex.dqjdbtzs.net.utils.MyFragmentPagerAdapter
import app.search.GoodsSearchRepository
import com.zalledex.dqjdbtzs.ui.fragment.HomeTypeGoodFragment
import com.zalledex.dqjdbtzs.widget.GradientTextView

class HomeFragment : MvvmFragment<FragmentHomeBinding, HomeViewModel>() {
    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        // The keys are copied to a list once, so the tab strip, the pager adapter and each page's
        // type argument all use the same order.
        val tabList = GoodsSearchRepository.platformList.keys.toList()
        // A span count of 4 puts four tabs in each row, and extra keys wrap onto further rows; six
        // keys, for example, give a row of four and a row of two.
        binding.tabLayout.setLayoutManager(GridLayoutManager(requireActivity(), 4))
        // Runs for each tab with its selected state. A selected tab gets size 16, the tab_select
        // start and end colors and a visible line. Any other tab gets size 14, tab_normal at both
        // ends (one flat color) and a line that is invisible but still takes up space.
        binding.tabLayout.initTab(tabList, R.layout.tab_good, R.id.tv_tab_title) { helper, item, selected ->
            val textView = helper.getView<GradientTextView>(R.id.tv_tab_title)
            // 选中状态
            textView.setTextSize(if (selected) 16f else 14f)
            val startColor = if (selected) ResUtils.getColor(R.color.tab_select_start, requireActivity()) else ResUtils.getColor(R.color.tab_normal, requireActivity())
            val endColor = if (selected) ResUtils.getColor(R.color.tab_select_end, requireActivity()) else ResUtils.getColor(R.color.tab_normal, requireActivity())
            textView.startColor = startColor
            textView.endColor = endColor
            textView.updateGradient()

            // 选中状态
            helper.getView<View>(com.hhjz.adlib.R.id.line).setVisibility(if (selected) View.VISIBLE else View.INVISIBLE)
        }

        // 设置viewpager
        val fragmentList =tabList.map { HomeTypeGoodFragment().apply { arguments = bundleOf("type" to it) } }.toMutableList()
        // The pages are this fragment's children, so a rebuilt view gets pages of its own.
        binding.viewPager.setAdapter(MyFragmentPagerAdapter(childFragmentManager, tabList.toMutableList(),
            ArrayList(fragmentList)))
        // 绑定ViewPager
        binding.tabLayout.bindViewPager(binding.viewPager)

        // The image view is hidden each time the view is built.
        binding.imageView.visibility = View.GONE
    }


    /**
     * BR.homeViewModel is the data-binding id of the layout's homeViewModel variable.
     */
    override fun getBindingVariable(): Int {
        return BR.homeViewModel
    }

    override fun createViewModel(): HomeViewModel {
        return provideViewModel(HomeViewModel::class.java)
    }


    /**
     * fragment_home must contain tabLayout, viewPager and imageView, since initView reads them
     * through the generated FragmentHomeBinding.
     */
    override fun getLayoutId(): Int {
        return   R.layout.fragment_home
    }
    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {
    }

}
