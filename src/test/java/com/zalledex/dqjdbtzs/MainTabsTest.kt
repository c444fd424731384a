/*
 * Checks MainActivity's tab wiring and the screens it launches. Setting viewModel.tabIndex
 * directly, without clicking tab views, must show the matching fragment for each index 0–6. A
 * FirstBean(6) posted while the web tab is current must start WindowActivity. That captured
 * intent, and an empty one for HistoryActivity, are replayed into real activities to confirm each
 * binds its list adapter.
 */
package com.zalledex.dqjdbtzs

import android.content.Intent
import android.os.Looper
import com.zalledex.dqjdbtzs.bean.FirstBean
import com.zalledex.dqjdbtzs.databinding.ActivityHistoryBinding
import com.zalledex.dqjdbtzs.databinding.ActivityThewindowBinding
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.Fragment2
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import com.zalledex.dqjdbtzs.ui.fragment.Fragment4
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowActivity
import com.zalledex.dqjdbtzs.ui.home.HomeFragment
import com.zalledex.dqjdbtzs.ui.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen as the app starts it: every tab through MainViewModel.tabIndex, and the screens it opens itself. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * Drains the main looper so observers reacting to tabIndex apply their fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachTabShowsItsFragment() {
        // Tab 0 is current right after setup(), before the looper is drained.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.currentFragment is HomeFragment)
        val tabs = listOf(HomeFragment::class.java, Fragment2::class.java, Fragment3::class.java, Fragment4::class.java,
            MineFragment::class.java, Fragment3HuaweiHonor::class.java, WebFragment::class.java)
        // Going from 6 down to 0 makes every assignment differ from the current index, and the
        // loop ends back on the start tab.
        for ((index, type) in tabs.withIndex().reversed()) {
            main.viewModel!!.tabIndex.value = index
            idle()
            assertTrue("tab $index", type.isInstance(main.currentFragment))
            // isVisible also proves the fragment was shown, not only added while hidden.
            assertTrue(main.currentFragment!!.isVisible)
        }
    }

    @Test
    fun windowAndHistoryScreensOpen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 6 is the web tab; the snapshot event is posted while it is current.
        main.viewModel!!.tabIndex.value = 6
        idle()
        EventBus.getDefault().post(FirstBean(6))
        idle()
        // Robolectric records started intents instead of launching them; this one is replayed into
        // a real WindowActivity.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WindowActivity::class.java.name, started.component!!.className)
        val windows = Robolectric.buildActivity(WindowActivity::class.java, started).setup().get()
        // A non-null adapter shows the list was bound during creation.
        assertNotNull((windows.binding as ActivityThewindowBinding).recyclerView.adapter)

        // HistoryActivity is built from an empty intent, since it reads nothing from it.
        val history = Robolectric.buildActivity(HistoryActivity::class.java, Intent()).setup().get()
        assertNotNull((history.binding as ActivityHistoryBinding).recyclerView.adapter)
    }
}
