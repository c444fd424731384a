/*
 * Checks three browser pieces on their own. show adds each fragment to a bare FragmentActivity,
 * commits synchronously and drains the main looper, so views and bindings exist before any
 * assertion. Started activities are read from the host's shadow, and the menu dialog is shown
 * directly on a host without the main screen.
 */
package com.zalledex.dqjdbtzs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.menu.BottomMenuDialog
import com.zalledex.dqjdbtzs.databinding.FragmentWebBindingImpl
import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The web tab, the in-app browser and the browser menu show in a host activity. */
@RunWith(RobolectricTestRunner::class)
class BrowserFragmentsTest {
    private fun <F : Fragment> show(fragment: F): Pair<FragmentActivity, F> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction before returning, so the fragment's view and binding are
        // set up by the time show returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return host to fragment
    }

    /** The header (addPlanClick = AddDayPlanNavigator) opens the plan editor; the page container starts hidden. */
    @Test
    fun webTabShowsAndItsHeaderOpensThePlanEditor() {
        val (host, fragment) = show(WebFragment())
        val binding = fragment.binding as FragmentWebBindingImpl
        assertEquals(View.GONE, binding.webContainer.visibility)
        binding.headerLayout.performClick()
        // Drains the work the click posted before the started activity is read from the host's
        // shadow.
        ShadowLooper.idleMainLooper()
        assertEquals(AddDayPlanActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** The browser shows its "url" argument; a tap on the title (clickCommand) opens the address editor. */
    @Test
    fun browserShowsItsUrlAndTitleTapOpensTheEditor() {
        // The fragment reads its start address from the "url" argument, and netType 2 is set
        // alongside it.
        val page = MyWebViewFragment().apply { arguments = Bundle().apply { putString("url", "https://example.com/"); putInt("netType", 2) } }
        val (_, fragment) = show(page)
        assertEquals("https://example.com/", fragment.binding.editText.text.toString())
        // Made visible first, so the checks below show the tap switching it from VISIBLE to GONE
        // while the editor appears.
        fragment.binding.titleText.visibility = View.VISIBLE
        fragment.binding.titleText.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, fragment.binding.editText.visibility)
        assertEquals(View.GONE, fragment.binding.titleText.visibility)
    }

    /** The menu (WebFragmentObserver case 2) inflates with one row per WebConfig.MENU_ITEMS entry. */
    @Test
    fun menuDialogInflates() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BottomMenuDialog(host).apply { show() }
        ShadowLooper.idleMainLooper()
        // Counts adapter rows, which needs no layout, so the dialog's list never has to be
        // measured.
        assertEquals(16, dialog.binding.optionList.adapter!!.itemCount)
    }
}
