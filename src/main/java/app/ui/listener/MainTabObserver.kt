/*
 * Turns a tab index into a fragment shown in MainActivity. Each index from 0 to 6 maps to one
 * fragment slot on the activity, which is filled on first use and reused on later switches. After
 * the fragment is shown, every change except the first one also requests an interstitial ad,
 * throttled through the lastLoadTime held on the AdHelper instance. The activity's firstRun flag
 * is read and then cleared on every call.
 */
package app.ui.listener

import android.view.View
import androidx.lifecycle.Observer
import com.hhjz.adlib.HHADSDK
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.Fragment2
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import com.zalledex.dqjdbtzs.ui.fragment.Fragment4
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.home.HomeFragment
import com.zalledex.dqjdbtzs.ui.mine.MineFragment
import app.search.AdCallback
import app.search.AdHelper

/**
 * 底部tab切换监听
 */

class MainTabObserver(private val activity: MainActivity) : Observer<Int> {

    override fun onChanged(integer: Int) {
        // Only indexes 0 to 6 assign this; any other value reaches showFragment as null and the !!
        // there throws.
        var fragment: MvvmFragment<*, *>? = null
        when (integer) {
            0 -> {
                // Created only on first selection and kept on the activity, so switching back
                // shows the same instance with its state.
                if (null == activity.homeFragment) {
                    activity.homeFragment = HomeFragment()
                }
                fragment = activity.homeFragment
            }

            1 -> {
                if (null == activity.tabFragment2) {
                    activity.tabFragment2 = Fragment2()
                }
                fragment = activity.tabFragment2
            }

            2 -> {
                if (null == activity.tabFragment3) {
                    activity.tabFragment3 = Fragment3()
                }
                fragment = activity.tabFragment3
            }

            3 -> {
                if (null == activity.tabFragment4) {
                    activity.tabFragment4 = Fragment4()
                }
                fragment = activity.tabFragment4
            }

            4 -> {
                if (null == activity.mineFragment) {
                    activity.mineFragment = MineFragment()
                }
                fragment = activity.mineFragment
            }

            5 -> {
                if (null == activity.tabFragment3HuaweiHonor) {
                    activity.tabFragment3HuaweiHonor = Fragment3HuaweiHonor()
                }
                fragment = activity.tabFragment3HuaweiHonor
            }

            6 -> {
                // 在切换销毁
                if (activity.currentFragment is WebFragment) {
                    activity.webFragment?.apply {
                        webFragment = null
                        binding.webContainer.visibility = View.GONE
                    }
                }

                if (null == activity.webFragment) {
                    activity.webFragment = WebFragment()
                }
                fragment = activity.webFragment
            }
        }

        // 展示fragment
        MainActivity.showFragment(activity, fragment!!)

        // 非首次切换时加载插屏广告，500ms 内不重复加载
        if (!activity.firstRun) {
            val adHelper = AdHelper.getInstance()
            val currentTimeMillis = System.currentTimeMillis()
            // Example: with lastLoadTime at 0, a switch at 300 ms skips the ad and leaves the time
            // unchanged, so a switch at 600 ms loads again.
            if (currentTimeMillis - adHelper.lastLoadTime > 500L) {
                // Stamped before the load starts, so the 500 ms window counts from the request,
                // not from when the ad finishes.
                adHelper.lastLoadTime = currentTimeMillis
                // The ad key offsets the tab by 4, e.g. tab 2 passes "cp6".
                HHADSDK.loadInner(
                    activity,
                    "cp${integer + 4}",
                    "首页点击TAB切换展示插屏",
                    AdCallback(adHelper, null)
                )
            }
        }
        activity.firstRun = false
    }
}
