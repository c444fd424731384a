/*
 * Robolectric tests for the app's shell: the start path from the splash through the guide pager to
 * the main screen, each secondary screen opened with the extras its callers pass, and the five tab
 * fragments shown in a bare host activity. The helpers run the main looper before reading the next
 * started activity, search a view tree for a TextView by its exact text, and attach a fragment
 * with commitNow. Robolectric only records started intents, so the tests read them from the
 * shadows and build each target screen separately with buildActivity.
 */
package com.zalledex.dqjdbtzs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalnomex.tools.widgets.MyTabLayout
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.bean.ShopRecord
import com.zalledex.dqjdbtzs.databinding.ActivityAddShopRecordBinding
import com.zalledex.dqjdbtzs.databinding.Fragment4Binding
import com.zalledex.dqjdbtzs.databinding.FragmentMineBinding
import com.zalledex.dqjdbtzs.ui.HomeSplashActivity
import com.zalledex.dqjdbtzs.ui.LeadActivity
import com.zalledex.dqjdbtzs.ui.AddShopRecordActivity
import com.zalledex.dqjdbtzs.ui.WebViewActivity
import com.zalledex.dqjdbtzs.ui.fragment.Fragment2
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3
import com.zalledex.dqjdbtzs.ui.fragment.Fragment4
import com.zalledex.dqjdbtzs.ui.home.HomeFragment
import com.zalledex.dqjdbtzs.ui.mine.MineFragment
import com.zalledex.dqjdbtzs.ui.mine.SuggestionActivity
import com.zalledex.dqjdbtzs.ui.sdkInfo.SecretSettingActivity
import common.util.AppSettingsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {

    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper first so that any start the activity posted to it is recorded, then
     * takes the next started activity's class name; it is null when nothing was started.
     */
    private fun startedBy(activity: Activity): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string exactly, or
     * null; a ViewGroup's children are searched in index order.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A first run goes splash → guide; the last guide page's button stores isAppFirst and opens the main screen; a later run goes splash → main. */
    @Test
    fun startPaths() {
        val splash = HomeSplashActivity::class.java
        val lead = LeadActivity::class.java

        // A fresh run has no isAppFirst value stored, so the splash starts the guide.
        assertEquals("com.zalledex.dqjdbtzs.ui.LeadActivity", startedBy(Robolectric.buildActivity(splash).setup().get()))

        val guide = Robolectric.buildActivity(lead).setup().get()
        // The pager id comes from the com.dalnomex.tools library's resources, not from the app's
        // R.
        val pager = guide.findViewById<ViewPager>(com.dalnomex.tools.R.id.myToolsViewPager)
        assertEquals(3, pager.adapter!!.count)
        // Moving to the last of the three pages and idling lets the pager create that page, so its
        // 确定 button is in the view tree.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        findText(pager, "确定")!!.performClick()
        // The click stores isAppFirst as 1; it is read with 0 as the default.
        assertEquals(1, AppSettingsHelper.getParam(ctx, "isAppFirst", 0))
        assertEquals("com.zalledex.dqjdbtzs.ui.MainActivity", startedBy(guide))
        assertTrue(guide.isFinishing)

        // Settings persist within the test, so with the value stored by the guide a second splash
        // skips the guide.
        assertEquals("com.zalledex.dqjdbtzs.ui.MainActivity", startedBy(Robolectric.buildActivity(splash).setup().get()))
    }

    /** Each screen of this part opens with the extras its callers give, showing its layout. */
    @Test
    fun screensOpenWithTheirCallersExtras() {
        // AddShopRecordLauncher: no record; the date shows today.
        val add = Robolectric.buildActivity(AddShopRecordActivity::class.java,
            Intent(ctx, AddShopRecordActivity::class.java).putExtra("shopRecord", null as ShopRecord?)).setup().get()
        // With a null record, the form falls back to DateUtils.todayDate for its date.
        assertEquals(app.search.DateUtils.todayDate(), (add.binding as ActivityAddShopRecordBinding).dateText.text.toString())
        // ShopRecordClickListener: an existing record fills the form.
        val record = ShopRecord("伞", "25", "2025-03-07", "")
        // The third constructor argument, 2025-03-07, is the date the filled form must show.
        val edit = Robolectric.buildActivity(AddShopRecordActivity::class.java,
            Intent(ctx, AddShopRecordActivity::class.java).putExtra("shopRecord", record)).setup().get()
        val form = edit.binding as ActivityAddShopRecordBinding
        assertEquals("伞", form.nameInput.text.toString())
        assertEquals("2025-03-07", form.dateText.text.toString())
        // The date row opens the date dialog on the record's month.
        form.dateRow.performClick()
        // ShadowDialog keeps the last dialog shown, which is how the date dialog is reached.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog title is built from the record's year and month, so the date 2025-03-07 gives
        // 2025年3月.
        assertNotNull(findText(dialog.window!!.decorView, "2025年3月"))

        // MineAgreementListener / MinePrivacyListener / SecretSettingActivity: types 0, 1, 4, 5.
        for ((type, title) in listOf(0 to "用户协议", 1 to "隐私政策", 4 to "个人信息收集清单", 5 to "SDK共享清单")) {
            // Each type extra maps to one title; the test only requires that some URL was loaded,
            // not which one.
            val web = Robolectric.buildActivity(WebViewActivity::class.java,
                Intent(ctx, WebViewActivity::class.java).putExtra("type", type)).setup().get()
            assertEquals(title, web.binding.titleText.text.toString())
            assertNotNull(shadowOf(web.binding.webView).lastLoadedUrl)
        }

        val secret = Robolectric.buildActivity(SecretSettingActivity::class.java).setup().get()
        val rows = secret.findViewById<LinearLayout>(R.id.secretList)
        // The privacy settings list has six rows. The click handler sits on the row, the
        // TextView's parent, so that is what gets clicked.
        assertEquals(6, rows.childCount)
        assertNotNull(findText(rows, "位置权限"))
        (findText(rows, "SDK共享清单")!!.parent as View).performClick()
        val started = shadowOf(secret).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(5, started.getIntExtra("type", -1))

        val suggestion = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        suggestion.findViewById<View>(R.id.suggestSubmit).performClick()
        // An empty submission leaves the feedback screen open.
        assertTrue(!suggestion.isFinishing)
    }

    /**
     * Adds the fragment to android.R.id.content of a bare AppCompatActivity and commits at once,
     * then idles so view setup posted to the looper has run before the binding is read.
     */
    private fun <F : MvvmFragment<*, *>> show(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** Tabs 0-4 of the main screen each show in a host activity with their layout. */
    @Test
    fun tabFragmentsShow() {
        val home = show(HomeFragment())
        // Three platform tabs with three pages to match; the image view starts hidden.
        assertEquals(3, (home.binding.tabLayout as MyTabLayout).tabAdapter!!.data.size)
        assertEquals(3, home.binding.viewPager.adapter!!.count)
        assertEquals(View.GONE, home.binding.imageView.visibility)

        val goods = show(Fragment2())
        // Six category pages, the second titled 数码.
        assertEquals(6, goods.binding.viewPager.adapter!!.count)
        assertEquals("数码", goods.binding.viewPager.adapter!!.getPageTitle(1))

        val records = show(Fragment3())
        // The records tab's container layout launches the add form.
        records.binding.containerLayout.performClick()
        assertEquals(AddShopRecordActivity::class.java.name,
            shadowOf(records.requireActivity()).nextStartedActivity.component!!.className)

        val wheel = show(Fragment4())
        assertNotNull((wheel.binding as Fragment4Binding).myImageView)

        val mine = show(MineFragment())
        val rows = mine.binding as FragmentMineBinding
        // The third row is the privacy settings entry; the list below pairs each of the four rows
        // with the screen it must open.
        assertEquals("隐私设置", rows.thirdItemView.titleView.text.toString())
        val expected = listOf(rows.firstItemView to WebViewActivity::class.java, rows.secondItemView to WebViewActivity::class.java,
            rows.thirdItemView to SecretSettingActivity::class.java, rows.fourthItemView to SuggestionActivity::class.java)
        // Each click is checked at once, because nextStartedActivity consumes intents in the order
        // they were started.
        for ((row, target) in expected) {
            row.performClick()
            assertEquals(target.name, shadowOf(mine.requireActivity()).nextStartedActivity.component!!.className)
        }
    }
}
