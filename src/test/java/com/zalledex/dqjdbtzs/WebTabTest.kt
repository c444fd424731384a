/*
 * Drives MainActivity's web tab under Robolectric, with ApiService pointed at a local HTTP server
 * that is started for each test and torn down afterwards. Each test builds the activity through
 * webTab, acts on the data-binding views of WebFragment or of the page fragment it hosts, then
 * pumps the main looper with idle or idleUntil. It keeps pumping until the asynchronous work
 * (server replies, Room writes, downloads) shows up in views, toasts, the Room database or
 * DownloadState. Room queries and the final close run on one executor thread, away from the main
 * looper that the tests pump. Shared static state (ApiService.host, DownloadState's live data and
 * the Room singleton) is reset in stopServer so each test starts clean.
 */
package com.zalledex.dqjdbtzs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.download.job.DownloadState
import app.download.job.DownloadUtils
import app.download.job.WebConfig
import app.search.DateUtils
import app.web.menu.BottomMenuDialog
import com.nlf.calendar.Solar
import com.yzq.zxinglibrary.android.CaptureActivity
import com.zalledex.dqjdbtzs.databinding.FragmentWebBindingImpl
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.HuangliActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.MyWebViewFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.mine.MineFragment
import com.sun.net.httpserver.HttpServer
import m.n0.net.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.net.URLEncoder
import java.time.Duration
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The web tab (tab 6) and what it opens, from MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WebTabTest {
    /**
     * Replaced in every startServer, so each test talks to its own server on its own port.
     */
    private lateinit var server: HttpServer
    /**
     * Read when JUnit constructs the test instance, before startServer rewrites the host, so
     * stopServer can put the original value back.
     */
    private val savedHost = ApiService.host
    /**
     * A getter rather than a stored value, so every access returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One thread, so the queries submitted through db and the close in stopServer run one at a
     * time in the order they were submitted.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Blocks the test thread on get() until the block has run on the io thread, and returns its
     * result; an exception inside the block reaches the test wrapped in ExecutionException.
     */
    private fun <T> db(block: MyRoomDatabaseWeb.() -> T): T = io.submit(Callable { MyRoomDatabaseWeb.getInstance().block() }).get()

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back from server.address on the
        // next line.
        server = StandInServer.start(0)
        // From here on, every request the app builds from ApiService.host goes to this local
        // server.
        ApiService.host = "http://127.0.0.1:${server.address.port}"
        removeObservers(DownloadState.urlToOpen)
    }

    @After
    fun stopServer() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0)
        ApiService.host = savedHost
        // Static live data outlives the activity, so both values are cleared here, otherwise one
        // test's download list would leak into the next test.
        DownloadState.urlToOpen.value = ""
        DownloadState.downloadList.value = ArrayList()
        // The close runs on the same thread as the queries and is awaited, so it has finished
        // before the singleton field is cleared.
        io.submit { MyRoomDatabaseWeb.database?.close() }.get()
        MyRoomDatabaseWeb.database = null
        io.shutdown()
    }

    /**
     * Runs the tasks already due on Robolectric's paused main looper; delayed tasks wait until the
     * clock advances.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 seconds. Each round runs the due main-looper tasks, then sleeps 20 ms so
     * the server and executor threads can progress; the final assert fails the test if time ran
     * out with the condition still false.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** MainActivity on tab 6, as the bottom bar selects it. */
    private fun webTab(): Pair<MainActivity, WebFragment> {
        // setup() takes the activity through create, start, resume and visible; the controller is
        // kept so tests can pause and resume it later.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The view model's tab index is set directly, and idle() then lets its observers switch to
        // the web fragment before webFragment is read.
        main.viewModel!!.tabIndex.value = 6
        idle()
        return main to main.webFragment!!
    }

    /**
     * The cast to the generated binding class exposes the mboundView fields of views that have no
     * id.
     */
    private fun WebFragment.views() = binding as FragmentWebBindingImpl

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at exactly 1080 by 4000 first; a row that still has no holder fails the !! below.
     */
    private fun rowOf(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Searches the dialog's view tree depth first and returns the first Button whose text equals
     * text exactly; if none matches, the !! fails the test.
     */
    private fun buttonOf(dialog: Dialog, text: String): Button {
        fun find(v: View): Button? = when {
            v is Button && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(dialog.window!!.decorView)!!
    }

    /**
     * setText followed by IME_ACTION_SEARCH reaches the field's editor-action listener the same
     * way the keyboard's search key would.
     */
    private fun search(web: WebFragment, text: String) {
        web.views().searchEdit.setText(text)
        web.views().searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    /**
     * The shadow records the last loadUrl call, so this reads the address the app asked for;
     * nothing is fetched over the network.
     */
    private fun loaded(web: WebFragment) = shadowOf(web.webFragment!!.binding.webView).lastLoadedUrl

    /** The page's own callbacks, as the WebView calls them once a page has loaded (Robolectric renders none). */
    private fun pageLoaded(page: MyWebViewFragment, title: String) {
        // The chrome client is called by hand with a title and 100 percent progress, in the order
        // the WebView itself would report them.
        val chrome = shadowOf(page.binding.webView).webChromeClient
        chrome.onReceivedTitle(page.binding.webView, title)
        chrome.onProgressChanged(page.binding.webView, 100)
        // Advancing the clock by 900 ms runs main-looper tasks posted with delays inside that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        // Submitting an empty task and awaiting it returns only once the page's executor reaches
        // that task, which gives the work queued earlier its turn; with a null executor nothing is
        // awaited.
        page.executor?.submit {}?.get()
    }

    private fun grantRequested(main: Activity, vararg permissions: String) {
        // Permissions are granted in the shadow first, so any check the result callback makes
        // already sees them as granted.
        shadowOf(app).grantPermissions(*permissions)
        // Reads the request code and permission list from the activity's last requestPermissions
        // call, then replies to them below with every permission granted, as the system would.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1 (a March date gives 2, then 3). Solar.fromYmd
     * builds the solar date, and its lunar form supplies the month, day, year and zodiac parts of
     * the expected text.
     */
    private fun expectedSubtitle(date: Date) = java.util.Calendar.getInstance().apply { time = date }.let {
        Solar.fromYmd(it.get(java.util.Calendar.YEAR), it.get(java.util.Calendar.MONTH) + 1, it.get(java.util.Calendar.DAY_OF_MONTH)).lunar
    }.run {
        "${monthInChinese}月$dayInChinese ${yearInGanZhi}年【$yearShengXiao】${monthInGanZhi}月 ${dayInGanZhi}日"
    }

    /** Today's lunar subtitle comes from the almanac server, is cached, and is read back from the cache. */
    @Test
    fun lunarSubtitleFromTheServerThenFromTheCacheAndTheAlmanacScreen() {
        val (main, web) = webTab()
        // The first subtitle can appear only after the server's almanac reply has arrived.
        idleUntil { web.views().subtitleText.text.isNotEmpty() }
        assertEquals(expectedSubtitle(Date()), web.views().subtitleText.text.toString())
        val today = DateUtils.formatDate(Date(), "yyyy-MM-dd")
        // The reply is cached under today's yyyy-MM-dd key; waiting for that row makes sure the
        // cached copy exists before the server is stopped.
        idleUntil { db { recordDao.findByDate(today) }.isNotEmpty() }

        // With the server stopped, the second fragment's subtitle can only come from the cache.
        server.stop(0) // a new web tab (a new window) now reads the cache
        main.onFirstGet(com.zalledex.dqjdbtzs.bean.FirstBean(3))
        idle()
        // main.webFragment is read again after onFirstGet, so this is the fragment the call left
        // in place.
        val second = main.webFragment!!
        idleUntil { second.views().subtitleText.text.isNotEmpty() }
        assertEquals(expectedSubtitle(Date()), second.views().subtitleText.text.toString())

        // The subtitle opens the almanac on the selected day; 后一天 and back work there.
        second.views().subtitleText.performClick()
        // nextStartedActivity removes the intent from the queue, so a later call returns only
        // newer starts.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(HuangliActivity::class.java.name, started.component!!.className)
        // The "days" extra carries the fragment's selectedTime, which is the day the almanac
        // screen opens on.
        assertEquals(second.selectedTime, started.getLongExtra("days", 0))
        val almanac = Robolectric.buildActivity(HuangliActivity::class.java, started).setup().get()
        val a = almanac.binding as com.zalledex.dqjdbtzs.databinding.ActivityHuangliWebBindingImpl
        idleUntil { a.lunarText.text.isNotEmpty() }
        // The almanac screen's date text starts with the same yyyy-MM-dd string as the cache key.
        assertTrue(a.dateText.text.startsWith(today))
        a.mboundView3.performClick()
        assertTrue(almanac.isFinishing)
    }

    /** The month header follows the calendar; the year-month picker scrolls the calendar to the 1st. */
    @Test
    fun monthHeaderAndYearMonthPicker() {
        val (_, web) = webTab()
        val now = java.util.Calendar.getInstance()
        // Passing false scrolls without animation, so one idle() is enough for the header to
        // update.
        web.views().calendarView.scrollToNext(false)
        idle()
        // The expected header is built from next month's first day; for example, adding a month to
        // December rolls into January of the following year, so both year and month change.
        val next = (now.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1); add(java.util.Calendar.MONTH, 1) }
        assertEquals("${next.get(java.util.Calendar.YEAR)}年${next.get(java.util.Calendar.MONTH) + 1}月", web.views().titleText.text.toString())

        // Captured before the picker opens; confirming it unchanged keeps that year and month.
        val preselected = web.views().calendarView.selectedCalendar
        web.views().titleText.performClick()
        idle()
        buttonOf(ShadowDialog.getLatestDialog(), "确定").performClick()
        idle()
        assertEquals(DateUtils.formatYearMonth(preselected.timeInMillis), web.views().titleText.text.toString())
        val selected = web.views().calendarView.selectedCalendar
        assertEquals(preselected.month, selected.month)
        // Confirming the picker selects the first day of the chosen month.
        assertEquals(1, selected.day)
    }

    /** A web day plan is added (with the calendar side's validations), listed for its day, edited, deleted. */
    @Test
    fun webDayPlansAddEditDelete() {
        val (main, web) = webTab()
        // Clicking the header starts AddDayPlanActivity, and its intent is read back below.
        web.views().headerLayout.performClick()
        idle()
        val add = Robolectric.buildActivity(AddDayPlanActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Validation runs in order: an empty title is refused first, then a missing start time.
        add.binding.startValue.performClick() // save
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast())
        add.binding.remarkInput.setText("看书")
        add.binding.startValue.performClick()
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast())
        add.binding.startRow.performClick()
        idle()
        // Confirming the time picker with its defaults sets today, as the label check on the next
        // line shows.
        buttonOf(ShadowDialog.getLatestDialog(), "确定").performClick()
        assertTrue(add.binding.extraLabel.text.startsWith(DateUtils.formatDate(Date(), "yyyy年MM月dd日")))
        add.binding.startValue.performClick()
        idleUntil { add.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())

        // Pausing and resuming the activity is expected to make the list reload the day's plans,
        // which the wait below depends on.
        controller.pause().resume()
        val list = web.views().thirdRecycler
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, list.visibility)
        // Clicking the row's centre opens the same editor, already filled in from the saved plan.
        rowOf(list, 0).findViewById<View>(R.id.web_rl_dp_center).performClick()
        val edit = Robolectric.buildActivity(AddDayPlanActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("看书", edit.binding.remarkInput.text.toString())
        edit.binding.remarkInput.setText("读报")
        edit.binding.startValue.performClick()
        idleUntil { edit.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        controller.pause().resume()
        // Waits until the adapter's first item shows the edited title, which means the edit was
        // saved and the list reloaded.
        idleUntil { (web.dayPlanAdapter!!.data[0] as com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb).title == "读报" }
        rowOf(list, 0).findViewById<View>(R.id.tv_delete).performClick()
        idle()
        // In the confirm dialog, secondTextView is the button that goes ahead with the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondTextView).performClick()
        idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // The deletion is checked in Room as well, through the same yyyy年MM月dd日 day key the plan
        // was stored under.
        assertTrue(db { dayPlanDao.findByDay(DateUtils.formatDate(Date(), "yyyy年MM月dd日")) }.isEmpty())
    }

    /** The search box's URL rules; the page opens in the in-app browser; a shop shortcut opens its site. */
    @Test
    fun searchBoxUrlRulesAndShopShortcuts() {
        val (_, web) = webTab()
        // Empty input shows a toast and creates no page fragment.
        search(web, "")
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertNull(web.webFragment)

        // An address that already has a scheme is loaded unchanged, query string included.
        search(web, "http://example.org/a?b=1")
        assertEquals("http://example.org/a?b=1", loaded(web))
        assertEquals(View.VISIBLE, web.views().webContainer.visibility)
        // The page fragment is attached inside web_container, which becomes visible.
        assertEquals(web.webFragment, web.childFragmentManager.findFragmentById(R.id.web_container))
        search(web, "example.com")
        assertEquals("https://example.com", loaded(web))
        // Other text becomes a search query; URLEncoder turns the space into + and & into %26, so
        // the & cannot split the query string.
        search(web, "天气 a&b")
        assertEquals("https://m.baidu.com/s?word=" + URLEncoder.encode("天气 a&b", "UTF-8"), loaded(web))

        // Row 1 of the shortcut list loads the address of the matching entry in
        // WebConfig.AI_SITES.
        rowOf(web.views().firstRecycler, 1).performClick()
        idle()
        assertEquals(WebConfig.AI_SITES[1].url, loaded(web))
    }

    /** The title bar shows the page title, a typed address loads, and each finished page goes to history. */
    @Test
    fun browserTitleAddressBarAndHistory() {
        val (_, web) = webTab()
        search(web, "https://example.org/")
        val page = web.webFragment!!
        pageLoaded(page, "示例页面")
        assertEquals("示例页面", page.binding.titleText.text.toString())
        // The address field stays hidden while the page title is shown.
        assertEquals(View.GONE, page.binding.editText.visibility)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webView.settings.mixedContentMode)
        val history = db { recordDao.findByType(2) }
        assertEquals("https://example.org/", history[0].url)
        assertEquals("示例页面", history[0].title)

        // Tapping the title swaps it for the editable address field.
        page.binding.titleText.performClick()
        idle()
        assertEquals(View.VISIBLE, page.binding.editText.visibility)
        page.binding.editText.setText("https://example.net/next")
        page.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://example.net/next", shadowOf(page.binding.webView).lastLoadedUrl)
        pageLoaded(page, "下一页")
        // Both visits are recorded, newest first.
        assertEquals(listOf("https://example.net/next", "https://example.org/"), db { recordDao.findByType(2) }.map { it.url })
    }

    private fun openMenu(web: WebFragment): BottomMenuDialog {
        // mboundView4 is the menu button; the dialog it shows is read back as the newest dialog.
        web.views().mboundView4.performClick()
        idle()
        return ShadowDialog.getLatestDialog() as BottomMenuDialog
    }

    /**
     * Opens a fresh menu each time and clicks the row at that adapter position.
     */
    private fun menuClick(web: WebFragment, position: Int): BottomMenuDialog =
        openMenu(web).also { rowOf(it.binding.optionList, position).performClick(); idle() }

    /** Each menu entry does its work (the toggles are tested below); the star and the window card keep the page's title after its history save. */
    @Test
    fun menuEntries() {
        val (main, web) = webTab()
        search(web, "https://example.org/")
        pageLoaded(web.webFragment!!, "示例页面")
        openMenu(web).apply {
            // The menu is placed at the bottom of the window and spans its full width.
            assertEquals(Gravity.BOTTOM to WindowManager.LayoutParams.MATCH_PARENT, window!!.attributes.let { it.gravity to it.width })
            dismiss()
        }

        // Entry 0 closes the menu and saves the star in the background, so the test waits for its
        // toast before reading Room.
        assertFalse(menuClick(web, 0).isShowing)
        idleUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        // single() also checks that exactly one star was saved.
        val star = db { collectionStarDao.getAll() }.single()
        assertEquals("https://example.org/" to "示例页面", star.url to star.name)
        // Each of these positions starts the listed screen; nextStartedActivity takes the intents
        // one at a time, in order.
        for ((position, screen) in listOf(1 to CollectionActivity::class.java, 2 to HistoryActivity::class.java,
            4 to DownloadListActivity::class.java, 5 to WindowActivity::class.java, 13 to TxtReaderActivity::class.java)) {
            menuClick(web, position)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // The last entry in the window list keeps the title of the page that was open.
        assertEquals("示例页面", MainActivity.windowList.last().title)
        menuClick(web, 11)
        // Entry 11 puts the page address on the clipboard.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://example.org/", clip.getItemAt(0).text.toString())
        menuClick(web, 12)
        // Entry 12 clears the WebView's cache.
        assertTrue(shadowOf(web.webFragment!!.binding.webView).wasClearCacheCalled())
        search(web, "https://example.org/")
        // Afterwards the WebView's last loaded address is the page's address again.
        menuClick(web, 14)
        assertEquals("https://example.org/", loaded(web))
        menuClick(web, 15)
        // Entry 15 switches MainActivity to MineFragment.
        assertTrue(main.currentFragment is MineFragment)
    }

    /** 护眼 / 无图 / 无痕 / 强力拦截 keep their own stored state, shown by the menu, and the first three act. */
    @Test
    fun menuTogglesKeepTheirStateAndTakeEffect() {
        val (main, web) = webTab()
        search(web, "https://example.org/")
        val dialog = openMenu(web)
        // All four toggles are clicked in one open menu, which stays showing afterwards.
        for (position in listOf(3, 6, 7, 9)) {
            rowOf(dialog.binding.optionList, position).performClick()
            idle()
        }
        assertTrue(dialog.isShowing)
        // The protect flag is also read straight from this preferences file to show that it is
        // stored there.
        val prefs = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
        assertTrue(common.util.AppSettingsHelper.isProtectEnabled(app))
        assertEquals(1, common.util.AppSettingsHelper.getImageLoadMode(app))
        assertTrue(common.util.AppSettingsHelper.isHistoryDisabled(app))
        assertTrue(prefs.getBoolean("protect", false))
        // With protect on, MainActivity shows its colour overlay.
        assertEquals(View.VISIBLE, main.binding!!.colorOverlay.visibility)
        assertTrue(web.webFragment!!.binding.webView.settings.blockNetworkImage)
        // With history turned off, a finished page adds no type 2 record.
        pageLoaded(web.webFragment!!, "无痕页面")
        assertTrue(db { recordDao.findByType(2) }.isEmpty())

        // Clicking row 3 again turns protect off and hides the overlay, while the other three keep
        // their state.
        rowOf(dialog.binding.optionList, 3).performClick() // 护眼 off; 强力拦截 stays on
        idle()
        dialog.dismiss()
        assertEquals(View.GONE, main.binding!!.colorOverlay.visibility)
        val again = openMenu(web)
        // The reopened menu marks each option that is on by selecting its title view; only rows 6,
        // 7 and 9 remain selected.
        val selected = (0 until 16).filter { rowOf(again.binding.optionList, it).findViewById<View>(R.id.tv_title).isSelected }
        assertEquals(listOf(6, 7, 9), selected)
    }

    private fun scanReturns(main: MainActivity, content: String) {
        // The scan screen is started for a result, and that intent is replayed here through
        // CaptureActivity.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CaptureActivity::class.java.name, intent.component!!.className)
        // The system property hands CaptureActivity the content it reports as scanned; finally
        // clears it even when setup throws, so later scans do not read an old value.
        System.setProperty(CaptureActivity.INPUT_PROPERTY, content)
        try {
            val capture = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup().get()
            // The capture activity's result code and intent are delivered back to MainActivity as
            // the system would.
            shadowOf(main).receiveResult(intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        } finally {
            System.clearProperty(CaptureActivity.INPUT_PROPERTY)
        }
        idle()
    }

    /** The scan asks for the camera (rationale shown), then opens a scanned http address or tells why not. */
    @Test
    fun qrScanAsksForTheCameraAndOpensTheScannedUrl() {
        val (main, web) = webTab()
        web.views().mboundView1.performClick()
        idle()
        // Before asking for the camera, the app shows a rationale dialog, and granting the
        // permission closes it.
        val rationale = ShadowDialog.getLatestDialog()
        assertTrue(rationale.isShowing)
        grantRequested(main, Manifest.permission.CAMERA)
        assertFalse(rationale.isShowing)
        scanReturns(main, "https://example.org/qr")
        assertEquals("https://example.org/qr", loaded(web))

        // The camera is already granted now, so the scan starts directly with no dialog.
        web.views().mboundView1.performClick()
        // Empty content gets one toast, and content that is not an http address gets another.
        scanReturns(main, "")
        assertEquals("未扫描到有效二维码", ShadowToast.getTextOfLatestToast())
        web.views().mboundView1.performClick()
        scanReturns(main, "WIFI:S:home;;")
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast())
    }

    /** A page's download asks for storage, fetches the file from the server into Downloads; a duplicate is refused. */
    @Test
    fun pageDownloadFetchesTheFileAndRefusesADuplicate() {
        val (main, web) = webTab()
        search(web, "https://example.org/")
        val page = web.webFragment!!
        // The size query parameter sets the file length the server sends, here 2048 bytes, which
        // the bean's size must match.
        val url = "${ApiService.host}/download/sample.txt?size=2048"

        // The download listener is called with an empty user agent and content disposition, a
        // text/plain MIME type and a length of 0.
        shadowOf(page.binding.webView).downloadListener.onDownloadStart(url, "", "", "text/plain", 0)
        idle()
        // A storage rationale dialog appears before the request, and granting both permissions
        // starts the download.
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the storage rationale
        grantRequested(main, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals("开始下载..", ShadowToast.getTextOfLatestToast())
        idleUntil { DownloadState.downloadList.value?.singleOrNull()?.finished == true }
        val bean = DownloadState.downloadList.value!!.single()
        assertEquals(100, bean.progress)
        assertEquals("sample.txt", bean.fileName)
        assertEquals(2048L, bean.size)
        // Exactly one MediaStore insert happens, into the public Downloads collection, under the
        // file's name.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("sample.txt", saved.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))

        // The same address again is refused with a toast, and the list keeps one entry.
        shadowOf(page.binding.webView).downloadListener.onDownloadStart(url, "", "", "text/plain", 0)
        idle()
        assertEquals("文件已在下载中", ShadowToast.getTextOfLatestToast())
        assertEquals(1, DownloadState.downloadList.value!!.size)
    }

    /** Two links started at once share the one list; a link the server answers with an error never finishes. */
    @Test
    fun twoDownloadsShareTheListAndAnErrorStatusNeverFinishes() {
        val (_, web) = webTab()
        search(web, "https://example.org/")
        // Granting in advance skips the rationale, so both downloads start straight away.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val links = shadowOf(web.webFragment!!.binding.webView).downloadListener
        // Both links start before any idling, so the two tasks run together and write into the
        // same list.
        links.onDownloadStart("${ApiService.host}/download/one.txt?size=1024", "", "", "text/plain", 0)
        links.onDownloadStart("${ApiService.host}/download/two.txt?size=1024", "", "", "text/plain", 0)
        idleUntil { DownloadState.downloadList.value?.let { it.size == 2 && it.all { bean -> bean.finished } } == true }

        links.onDownloadStart("${ApiService.host}/files/missing.txt", "", "", "text/plain", 0)
        // Waits until no download task remains, meaning the failed request has ended.
        idleUntil { DownloadUtils.downloadTasks.isEmpty() }
        // The errored entry stays in the list but is never marked finished.
        assertFalse(DownloadState.downloadList.value!!.single { it.url!!.endsWith("/missing.txt") }.finished)
    }
}
