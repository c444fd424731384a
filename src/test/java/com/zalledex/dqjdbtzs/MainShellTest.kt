/*
 * Starts the real MainActivity under Robolectric and drives it the way a user or the app would:
 * clicking tab labels, pressing Back, posting FirstBean events on the default EventBus, or
 * delivering permission results. It then checks fragments, view visibility, shared preferences,
 * toasts and started intents. Ad placements are observed only through HHADSDK log lines, so
 * nothing has to be displayed. Static state shared between tests (the bus singleton,
 * MainActivity.windowList and AdHelper.lastLoadTime) is reset before each test. Every activity
 * started through start() is destroyed after the test, so tests can run in any order.
 */
package com.zalledex.dqjdbtzs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.permission.core.request.PermissionHelper
import app.permission.lib.request.PDRequestPermission
import app.download.job.permission.PermissionRationale
import app.search.DateUtils
import app.search.AdHelper
import app.search.GoodsSearchRepository
import com.dalnomex.tools.utils.AppDetectionService
import com.hhjz.adlib.base.BaseSplashCustomActivity
import com.zalledex.dqjdbtzs.bean.FirstBean
import com.zalledex.dqjdbtzs.databinding.ActivityMainBinding
import com.zalledex.dqjdbtzs.databinding.FragmentWebBinding
import com.zalledex.dqjdbtzs.ui.HomeSplashActivity
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.Fragment2
import com.zalledex.dqjdbtzs.ui.fragment.Fragment4
import com.zalledex.dqjdbtzs.ui.fragment.HomeTypeGoodFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.home.HomeFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.security.Permission
import java.time.Duration

/** The main shell as the app starts it (tabs, back, overlay, permissions, windows, start-up events, detection service). */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * The Robolectric application, used for shared preferences, system services and granting or
     * denying permissions on its shadow.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * Runs every task queued on the main looper. Fragment transactions and posted events only take
     * effect after this, which is why most steps call it before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Controllers of every MainActivity started through start(). destroy() walks this list so no
     * activity outlives its test and stays subscribed to the bus.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Creates, starts and resumes MainActivity and records its controller. It then drains the
     * looper so start-up events have already run when the test looks.
     */
    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get().also { idle() }
    private fun ui(main: MainActivity) = main.binding as ActivityMainBinding
    private fun web(f: WebFragment) = f.binding as FragmentWebBinding
    /**
     * Messages logged under the HHADSDK tag, in the order they were logged; tests identify ad
     * placements by these strings.
     */
    private fun ads() = ShadowLog.getLogsForTag("HHADSDK").map { it.msg }
    /**
     * Calls onKeyDown directly with a Back key-down and returns its result; true means the
     * activity consumed the key.
     */
    private fun back(main: MainActivity) = main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    /**
     * Depth-first search returning the first TextView whose whole text equals the given string, or
     * null. Tabs are found by label this way, so a changed label fails at the caller's !! rather
     * than here.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Opens a page in the web tab the way its search box does (a loopback address, nothing is fetched). */
    private fun openPage(f: WebFragment) {
        // Setting the text and then dispatching IME_ACTION_SEARCH goes through the fragment's
        // editor-action listener, as a keyboard search would.
        web(f).searchEdit.setText("http://127.0.0.1:1/")
        web(f).searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(View.VISIBLE, web(f).webContainer.visibility)
    }

    @Before
    fun reset() {
        // A main screen left by another test class stays registered on the shared bus: start from a fresh bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // windowList is static and outlives any one activity; windowsBridge counts its entries, so
        // it must start empty.
        MainActivity.windowList.clear()
        // With the last load at 0, the first tab switch in a test is far outside the 500 ms
        // throttle and always logs its interstitial.
        AdHelper.lastLoadTime = 0L
    }

    @After
    fun destroy() = started.forEach { it.destroy() }

    /** The tab views switch fragments (made once, the old one hidden); one tab-switch interstitial per 500 ms; tab 6 again closes the page. */
    @Test
    fun tabsSwitchWithThrottledInterstitial() {
        val main = start()
        val root = ui(main).root
        // The first switch logs a TAB interstitial and sets the throttle time. The second switch
        // follows at once, so it is suppressed.
        findText(root, "分类")!!.performClick()
        findText(root, "转盘")!!.performClick()   // within 500 ms of the last load
        idle()
        assertTrue(main.currentFragment is Fragment4)
        assertTrue(main.tabFragment2!!.isHidden)
        val tabAds = { ads().filter { "TAB" in it } }
        // Exactly one TAB line: the throttle dropped the second switch.
        assertEquals(listOf("cp5 首页点击TAB切换展示插屏: ads off"), tabAds())

        val goods = main.tabFragment2
        // Shifting the last load back 501 ms puts the next switch just past the window. For
        // example, a load at T and a switch at T+501 is beyond T+500, so a second line is logged.
        AdHelper.lastLoadTime -= 501
        findText(root, "分类")!!.performClick()
        idle()
        // The same Fragment2 instance is shown again, so fragments are reused, not rebuilt.
        assertSame(goods, main.currentFragment)
        assertEquals(2, tabAds().size)

        ui(main).tvWeb.performClick()
        idle()
        val tab = main.currentFragment as WebFragment
        openPage(tab)
        // Tapping the web tab while it is already current closes its open page instead of
        // switching: the container goes GONE and the inner webFragment is cleared.
        ui(main).tvWeb.performClick()
        idle()
        assertSame(tab, main.currentFragment)
        assertEquals(View.GONE, web(tab).webContainer.visibility)
        assertNull(tab.webFragment)
    }

    /** Back closes an open page first, then goes to tab 0, then asks for a second press; within 2 s it exits. */
    @Test
    fun backKey() {
        val main = start()
        ui(main).tvWeb.performClick()
        idle()
        val tab = main.currentFragment as WebFragment
        openPage(tab)
        // With a page open, the first Back is consumed by closing that page and stays on the web
        // tab.
        assertTrue(back(main))
        assertSame(tab, main.currentFragment)
        assertEquals(View.GONE, web(tab).webContainer.visibility)
        // With no page open, Back returns to tab 0 instead of prompting.
        assertTrue(back(main))
        idle()
        assertTrue(main.currentFragment is HomeFragment)

        // On tab 0 the first press only shows the exit prompt and records lastBackPressTime.
        assertTrue(back(main))
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast())
        main.lastBackPressTime -= 2001   // the second press comes too late: the prompt again
        assertTrue(back(main))
        assertFalse(main.isFinishing)

        // checkExit throws, so the process exit the activity attempts becomes a catchable
        // exception carrying the status. The empty checkPermission overrides allow everything
        // else, including removing this manager afterwards.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkPermission(perm: Permission?, context: Any?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // This press is within 2 s of the previous prompt, so it triggers the exit; reaching
            // fail() means no exit was attempted.
            back(main)
            fail("no exit")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            // Removed in finally so an assertion failure here cannot leave exits blocked for later
            // tests.
            System.setSecurityManager(null)
        }
        // finish() has run before the exit call.
        assertTrue(main.isFinishing)
    }

    /** After switching windows, Back closes the page of the window shown. */
    @Test
    fun backClosesTheShownWindowsPage() {
        val main = start()
        ui(main).tvWeb.performClick()
        idle()
        val first = main.currentFragment as WebFragment
        openPage(first)
        // FirstBean(6) records the current window at position 0, and FirstBean(3) then opens a
        // second window with its own WebFragment.
        EventBus.getDefault().post(FirstBean(6))
        EventBus.getDefault().post(FirstBean(3))
        idle()
        // Type 5 with position 0 brings back the first window, whose page is still open.
        EventBus.getDefault().post(FirstBean(type = 5, position = 0))
        idle()
        assertSame(first, main.currentFragment)
        // Back closes the page of the fragment now shown, not the newest window's.
        assertTrue(back(main))
        assertEquals(View.GONE, web(first).webContainer.visibility)
        assertSame(first, main.currentFragment)
    }

    /** ColorPosition 0-4 gives no tint or one of four; with no network the cover shows and hides the tint. */
    @Test
    fun colourOverlayAndNoNetworkCover() {
        // The list index is the stored ColorPosition; null means the overlay stays hidden.
        val tints = listOf(null, "#A9000000", "#9EE8E0E0", "#8FC1F1C1", "#747AD7F3")
        for ((pos, tint) in tints.withIndex()) {
            // commit() writes synchronously, so the value is stored before the next activity reads
            // it at start-up.
            ctx.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putInt("ColorPosition", pos).commit()
            // A fresh activity each round, since the tint is applied when the screen starts.
            val overlay = ui(start()).colorOverlay
            if (tint == null) {
                assertEquals(View.GONE, overlay.visibility)
            } else {
                assertEquals(View.VISIBLE, overlay.visibility)
                assertEquals(Color.parseColor(tint), (overlay.background as ColorDrawable).color)
            }
        }
        assertEquals(View.GONE, ui(start()).networkLayout.visibility)

        // With no active network info, the next activity started sees itself as offline.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = ui(start())
        assertEquals(View.VISIBLE, offline.networkLayout.visibility)
        // The cover shows and the tint is hidden, although ColorPosition is still 4 from the loop.
        assertEquals(View.GONE, offline.colorOverlay.visibility)
    }

    /** A location request through PermissionHelper; its result dismisses the reason and runs the callback once granted. */
    @Test
    fun permissionResultRunsTheGrantedCallback() {
        val main = start()
        var granted = 0
        // The request shows a rationale dialog, held statically as
        // PDRequestPermission.permissionDialog.
        PermissionHelper.requestPermission(main, PermissionHelper.LOCATION, "定位") { granted++ }
        val dialog = PDRequestPermission.permissionDialog!!.dialog!!
        assertTrue(dialog.isShowing)
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(ctx).grantPermissions(*perms)
        // Zeros in the grant array are PERMISSION_GRANTED, matching the grants already set on the
        // shadow.
        main.onRequestPermissionsResult(PermissionHelper.LOCATION, perms, intArrayOf(0, 0))
        assertFalse(dialog.isShowing)
        // The callback ran exactly once.
        assertEquals(1, granted)
    }

    /** Each kind of denial writes its own flag in JUZHEN_KEYBOARD_DATA; another request code writes none. */
    @Test
    fun permissionDenialFlags() {
        val main = start()
        val flags = ctx.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE)
        var granted = 0
        // Sets PDRequestPermission's static state as a request leaves it (a shown rationale,
        // request code 7, a counting callback), then delivers an all-denied result for the given
        // code.
        fun result(code: Int, vararg perms: String) {
            PDRequestPermission.permissionDialog = PermissionRationale("").also { it.show(main) }
            PDRequestPermission.requestCode = 7
            PDRequestPermission.onGranted = { granted++ }
            val denied = IntArray(perms.size) { PackageManager.PERMISSION_DENIED }
            main.onRequestPermissionsResult(code, arrayOf(*perms), denied)
        }
        // Code 8 does not match the stored 7, so no flag is written.
        result(8, Manifest.permission.CAMERA)
        assertTrue(flags.all.isEmpty())

        result(7, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        result(7, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The storage pair writes deniedSdcard and the location pair writes denied.
        assertEquals(setOf("deniedSdcard", "denied"), flags.all.keys)

        // In the next steps the outcome follows the shadow's granted state, not the denied result
        // array. Audio is granted here, so only the camera flag is added.
        shadowOf(ctx).grantPermissions(Manifest.permission.RECORD_AUDIO)
        result(7, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertEquals(setOf("deniedSdcard", "denied", "deniedCamera"), flags.all.keys)
        result(7, Manifest.permission.RECORD_AUDIO)
        // RECORD_AUDIO alone, granted on the shadow, runs onGranted although its result entry says
        // denied.
        assertEquals(1, granted)
        shadowOf(ctx).denyPermissions(Manifest.permission.RECORD_AUDIO)
        result(7, Manifest.permission.RECORD_AUDIO)
        assertTrue(flags.getBoolean("deniedAudio", false))
    }

    /** FirstBean 3 / 4 / 5 / 6; each new window gets the next position, a later snapshot replaces its own. */
    @Test
    fun windowsBridge() {
        val main = start()
        ui(main).tvWeb.performClick()
        idle()
        val first = main.currentFragment as WebFragment
        // Posts a snapshot event and returns the position extra of the activity it started, or -1
        // if the extra is absent.
        fun snapshot(): Int {
            EventBus.getDefault().post(FirstBean(6))
            idle()
            return shadowOf(main).nextStartedActivity.getIntExtra("position", -1)
        }
        assertEquals(0, snapshot())
        EventBus.getDefault().post(FirstBean(3))
        idle()
        val second = main.currentFragment as WebFragment
        assertNotSame(first, second)
        assertEquals(1, snapshot())
        // A second snapshot of the same window keeps position 1 and replaces the entry rather than
        // appending, so the list stays at 2.
        assertEquals(1, snapshot())
        assertEquals(2, MainActivity.windowList.size)
        assertSame(second, MainActivity.windowList[1].fragment)

        // Type 5 selects the window at the given position.
        EventBus.getDefault().post(FirstBean(type = 5, position = 0))
        idle()
        assertSame(first, main.currentFragment)
        assertEquals(0, snapshot())
        assertSame(first, MainActivity.windowList[0].fragment)

        // FirstBean(4) empties windowList and shows a brand-new WebFragment.
        EventBus.getDefault().post(FirstBean(4))
        idle()
        assertTrue(MainActivity.windowList.isEmpty())
        val fresh = main.currentFragment as WebFragment
        assertTrue(fresh !== first && fresh !== second)
    }

    /** A first run without consent and with ads off seeds today's goods cache, and the home tab shows it (a tap opens the product); with consent nothing is seeded. */
    @Test
    fun firstRunSeedsTheGoodsCache() {
        // searchCache is static; it is emptied at the start and again at the end so no other test
        // sees seeded goods.
        GoodsSearchRepository.searchCache = mutableMapOf()
        // With agree already stored, the splash treats the run as consented and seeds nothing.
        ctx.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit()
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        assertTrue(GoodsSearchRepository.searchCache.isEmpty())

        // Clearing the preferences removes agree, so the next splash runs as a first run.
        ctx.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().clear().commit()
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        // Seeded under today's date key with three entries across types; two of them belong to the
        // type checked below.
        assertEquals(3, GoodsSearchRepository.searchCache[DateUtils.todayDate()]!!.size)
        val main = start()
        // The home fragment's child list fragment whose type matches.
        val jd = main.homeFragment!!.childFragmentManager.fragments.filterIsInstance<HomeTypeGoodFragment>().first { it.type == "京东" }
        assertEquals(listOf("京东商品一", "京东商品二"), jd.goodAdapter!!.data.map { it.title })
        val grid = jd.binding.root as androidx.recyclerview.widget.RecyclerView
        // A unit-test RecyclerView has not been laid out, so it holds no view holders. Measuring
        // and laying it out at 1080×1920 binds the first rows; without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap starts an activity whose data is the first product's link.
        assertEquals("https://item.example/jd/1", shadowOf(main).nextStartedActivity.dataString)
        GoodsSearchRepository.searchCache = mutableMapOf()
    }

    /** The main screen hears the privacy agree (cold-start interstitial 3) and the splash's hot-start event (interstitial 2). */
    @Test
    fun agreeAndHotStartInterstitials() {
        start()
        // Starting the main screen logs only the cold-start placement.
        assertEquals(listOf("cp3 首页冷启动展示插屏: ads off"), ads())
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java)
        // hotLaunch is private in BaseSplashCustomActivity. It is set by reflection before setup()
        // so the splash takes its hot-start path and posts the event to the running main screen.
        BaseSplashCustomActivity::class.java.getDeclaredField("hotLaunch").apply { isAccessible = true }.setBoolean(splash.get(), true)
        splash.setup()
        idle()
        assertEquals("cp2 首页热启动展示插屏: ads off", ads().last())
    }

    /** The detection service starts in the foreground (its notification has a small icon, its type is in the manifest) and records the foreground app each interval. */
    @Test
    fun appDetectionService() {
        // Only create() is called; the foreground notification already exists afterwards.
        val controller = Robolectric.buildService(AppDetectionService::class.java).create()
        val service = controller.get()
        assertNotNull(shadowOf(service).lastForegroundNotification.smallIcon)
        val info = ctx.packageManager.getServiceInfo(android.content.ComponentName(ctx, AppDetectionService::class.java), 0)
        assertTrue(info.foregroundServiceType != 0)
        // Advancing the main looper by one interval runs the periodic check once, which records
        // the test's own package as the foreground app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppDetectionService.intervalMillis))
        assertEquals(ctx.packageName, service.currentApp)
        assertTrue(AppDetectionService.runningApps.contains(ctx.packageName))
        controller.destroy()
    }
}
