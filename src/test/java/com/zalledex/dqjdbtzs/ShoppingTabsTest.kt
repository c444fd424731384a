/*
 * End-to-end Robolectric tests of the shopping tabs reached through MainActivity: goods fetched
 * over HTTP, the day-keyed search cache, the purchase record form and list, the savings wheel and
 * its history, and the rows of the last tab. Before each test, StandInServer starts on a free
 * loopback port and ApiService.host is pointed at it; the host is restored afterwards. The
 * process-wide stores are reset before each test so that one test's data cannot leak into the
 * next. Network results arrive on other threads, so waitFor polls a condition while running the
 * main looper. The layout helper measures the window at 1080 by 1920 so RecyclerViews create their
 * view holders. Tabs are switched by clicking their label text.
 */
package com.zalledex.dqjdbtzs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.search.DateUtils
import app.search.GoodsSearchRepository
import app.search.HistoryStore
import app.search.ShopRecordStore
import com.sun.net.httpserver.HttpServer
import com.zalledex.dqjdbtzs.bean.GoodItem
import com.zalledex.dqjdbtzs.databinding.ActivityAddShopRecordBinding
import com.zalledex.dqjdbtzs.databinding.DialogSelectDateBinding
import com.zalledex.dqjdbtzs.databinding.Fragment2Binding
import com.zalledex.dqjdbtzs.databinding.Fragment3Binding
import com.zalledex.dqjdbtzs.databinding.Fragment4Binding
import com.zalledex.dqjdbtzs.databinding.FragmentHomeBinding
import com.zalledex.dqjdbtzs.databinding.FragmentMineBinding
import com.zalledex.dqjdbtzs.ui.AddShopRecordActivity
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.WebViewActivity
import com.zalledex.dqjdbtzs.ui.fragment.Fragment2
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3
import com.zalledex.dqjdbtzs.ui.fragment.Fragment4
import com.zalledex.dqjdbtzs.ui.fragment.HomeTypeGoodFragment
import com.zalledex.dqjdbtzs.ui.fragment.TypeGoodFragment
import com.zalledex.dqjdbtzs.ui.home.HomeFragment
import com.zalledex.dqjdbtzs.ui.mine.MineFragment
import com.zalledex.dqjdbtzs.ui.mine.SuggestionActivity
import com.zalledex.dqjdbtzs.ui.sdkInfo.SecretSettingActivity
import common.util.AppSettingsHelper
import m.n0.net.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.time.Duration
import java.util.Calendar

/** The shopping side (tabs 0-4) from MainActivity, with the goods server on loopback. */
@RunWith(RobolectricTestRunner::class)
class ShoppingTabsTest {
    private lateinit var server: HttpServer
    /**
     * JUnit makes a new instance for each test, so this reads the host before startServer changes
     * it, and stopServer can put it back.
     */
    private val savedHost = ApiService.host
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun startServer() {
        // Port 0 asks the system for any free port; the actual port is read back from the server's
        // address.
        server = StandInServer.start(0)
        ApiService.host = "http://127.0.0.1:" + server.address.port
        // The stores are process-wide objects: a fresh start for each test.
        GoodsSearchRepository.searchCache = mutableMapOf()
        ShopRecordStore.shopRecords = mutableListOf()
        HistoryStore.history = mutableListOf()
    }

    @After
    fun stopServer() {
        server.stop(0)
        ApiService.host = savedHost
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks the condition, then sleeps 20 ms and idles the main looper each round so callbacks
     * posted from worker threads run; after 10 seconds it fails with the given label.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Without a measure and layout pass the RecyclerViews have no children, and
     * findViewHolderForAdapterPosition returns null.
     */
    private fun layout(main: MainActivity) {
        val decor = main.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /**
     * Depth-first search for the first exact text match, or null; click then fails at !! when no
     * view has that text.
     */
    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) = find(root, text)!!.performClick()

    /**
     * Builds a MainActivity, clicks the view labelled with the tab's text, then idles so the
     * fragment transaction has run.
     */
    private fun start(tab: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.window.decorView, tab)
        idle()
        return main
    }

    /**
     * The latest dialog must be an AlertDialog; idling afterwards lets the change made by its
     * positive button reach the list.
     */
    private fun pressPositive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun homeTabsShowEachPlatformsGoodsAndOpenTheDetailPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home is the tab shown at start, so no click is needed.
        val home = main.currentFragment as HomeFragment
        val binding = home.binding as FragmentHomeBinding
        val pager: ViewPager = binding.viewPager
        // Each page is reached through the adapter's getItem; the waits below read the goods
        // adapter of the page it returns.
        val page = { i: Int -> (pager.adapter as FragmentPagerAdapter).getItem(i) as HomeTypeGoodFragment }
        waitFor("京东 goods") { page(0).goodAdapter!!.data.isNotEmpty() }
        assertTrue(page(0).goodAdapter!!.data.all { it.title!!.startsWith("京东") })
        layout(main)
        assertEquals(3, binding.tabLayout.adapter!!.itemCount)
        // The layout pass just before this makes the tab views exist, so the label can be found
        // and clicked; that tab is the third page.
        click(binding.tabLayout, "1688")
        assertEquals(2, pager.currentItem)
        waitFor("1688 goods") { page(2).goodAdapter!!.data.size == 3 }
        layout(main)
        val grid = page(2).binding.root as RecyclerView
        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        // Goods prices show a ¥ sign and a decimal, as in ¥250.0.
        assertEquals("¥250.0", first.findViewById<TextView>(R.id.price).text.toString())
        first.performClick()
        // A goods click starts an ACTION_VIEW intent whose data is the item's detail_url.
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(page(2).goodAdapter!!.data[0].detail_url, view.dataString)
        // No app can view it: the toast asks for a browser.
        shadowOf(app).checkActivities(true)
        first.performClick()
        assertEquals("请安装浏览器", ShadowToast.getTextOfLatestToast())
    }

    /** The screen made again (as on rotation): the new home and category pagers show pages of their own. */
    @Test
    fun rebuiltScreenShowsItsOwnPages() {
        // The controller is kept so that recreate can rebuild the activity from saved state, as a
        // configuration change does.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Leaving the home tab before recreating means the rebuilt activity starts on another tab.
        click(controller.get().window.decorView, "分类")
        controller.recreate()
        val main = controller.get()
        click(main.window.decorView, "首页")
        idle()
        layout(main)
        val pager = ((main.currentFragment as HomeFragment).binding as FragmentHomeBinding).viewPager
        val page = (pager.adapter as FragmentPagerAdapter).getItem(0) as HomeTypeGoodFragment
        // The page must hang under the rebuilt pager itself; assertSame fails if the page belongs
        // to the destroyed screen or was never attached.
        assertSame(pager, page.view?.parent)
        waitFor("京东 goods") { page.goodAdapter!!.data.isNotEmpty() }
        click(main.window.decorView, "分类")
        idle()
        layout(main)
        val tabs = ((main.currentFragment as Fragment2).binding as Fragment2Binding).viewPager
        // The same check for the category pager's first page.
        assertSame(tabs, (tabs.adapter as FragmentPagerAdapter).getItem(0).view?.parent)
    }

    @Test
    fun categoryTabsSearchTheirKeywordOnTaobao() {
        val main = start("分类")
        val f2 = main.currentFragment as Fragment2
        val binding = f2.binding as Fragment2Binding
        val page = { i: Int -> (binding.viewPager.adapter as FragmentPagerAdapter).getItem(i) as TypeGoodFragment }
        waitFor("家电 goods") { page(0).goodAdapter!!.data.isNotEmpty() }
        assertEquals(listOf("淘宝 家电 小型空气炸锅"), page(0).goodAdapter!!.data.map { it.title })
        layout(main)
        // The tab is selected by its label; its page is index 5, the sixth.
        click(binding.tabLayout, "女装")
        waitFor("女装 goods") { page(5).goodAdapter!!.data.isNotEmpty() }
        assertEquals(listOf("淘宝 女装 连衣裙"), page(5).goodAdapter!!.data.map { it.title })
    }

    @Test
    fun goodsCacheServesTheSameDayAndDropsOtherDays() {
        var got: List<GoodItem>? = null
        // search reports through the callback, a list on success, so the test waits on the
        // callback rather than on the UI.
        GoodsSearchRepository.search("淘宝", "零食") { got = it }
        waitFor("search") { got != null }
        val today = DateUtils.todayDate()
        // After one search, today's map holds exactly one URL key (single fails otherwise), and
        // the persisted responseCacheMapStr setting contains today's date.
        val url = GoodsSearchRepository.searchCache[today]!!.keys.single()
        assertTrue((AppSettingsHelper.getParam(app, "responseCacheMapStr", "") as String).contains(today))
        // An empty result is not cached.
        var none: List<GoodItem>? = null
        GoodsSearchRepository.search("淘宝", "没有这种商品") { none = it }
        waitFor("empty search") { none != null }
        // The empty search added nothing, so today's map still holds only the first URL.
        assertEquals(1, GoodsSearchRepository.searchCache[today]!!.size)
        // Same day, server gone: served from the cache.
        server.stop(0)
        got = null
        GoodsSearchRepository.search("淘宝", "零食") { got = it }
        waitFor("cached search") { got != null }
        assertEquals("淘宝 零食 辣条大礼包", got!!.single().title)
        // Saved under another day: dropped when the cache is loaded, so the search goes to the (absent) server.
        AppSettingsHelper.putValue(app, "responseCacheMapStr", "{\"2000-01-01\":{\"$url\":\"{}\"}}")
        // Loading drops every day other than today, so the map ends up empty.
        GoodsSearchRepository.loadCache()
        assertTrue(GoodsSearchRepository.searchCache.isEmpty())
        var failed = false
        // A null result in the callback signals a failed request.
        GoodsSearchRepository.search("淘宝", "零食") { failed = it == null }
        waitFor("network failure") { failed }
    }

    @Test
    fun shopRecordsAddEditAndDelete() {
        val main = start("记账")
        val f3 = main.currentFragment as Fragment3
        val binding = f3.binding as Fragment3Binding
        layout(main)
        // An empty list shows a single placeholder row reading 暂无记录.
        assertTrue(find(binding.recyclerView, "暂无记录") != null)
        binding.containerLayout.performClick()
        // The intent the fragment started is replayed into a real AddShopRecordActivity, since
        // Robolectric only records starts.
        val add = Robolectric.buildActivity(AddShopRecordActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val form = add.binding as ActivityAddShopRecordBinding
        form.nameInput.setText("牛奶")
        form.priceInput.setText("12.5")
        form.saveButton.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isFinishing)
        idle()
        layout(main)
        val row = binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the price as typed after a ¥ sign, today's date by default, and 无备注 for an
        // empty remark.
        assertEquals("¥12.5", row.findViewById<TextView>(R.id.price).text.toString())
        assertEquals(DateUtils.todayDate(), row.findViewById<TextView>(R.id.time).text.toString())
        assertEquals("无备注", row.findViewById<TextView>(R.id.remark).text.toString())
        // Edit: the row opens the form with the record; the save updates it in place.
        row.findViewById<View>(R.id.root).performClick()
        // This intent carries the clicked record, so the form opens filled.
        val edit = Robolectric.buildActivity(AddShopRecordActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val editForm = edit.binding as ActivityAddShopRecordBinding
        assertEquals("牛奶", editForm.nameInput.text.toString())
        editForm.priceInput.setText("15")
        editForm.saveButton.performClick()
        idle()
        layout(main)
        // Saving an edit replaces the record in place: still one record, and the new price 15
        // shows as ¥15, without the decimal that goods prices get.
        assertEquals(1, ShopRecordStore.shopRecords.size)
        val edited = binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("¥15", edited.findViewById<TextView>(R.id.price).text.toString())
        // Long press → confirm → deleted, and the saved list is empty.
        edited.findViewById<View>(R.id.root).performLongClick()
        pressPositive()
        assertTrue(ShopRecordStore.shopRecords.isEmpty())
        // The delete is saved too: the shopRecordList setting holds an empty JSON array.
        assertEquals("[]", AppSettingsHelper.getParam(app, "shopRecordList", "") as String)
    }

    @Test
    fun addRecordFormChecksNameThenPriceAndTakesTheDialogsDate() {
        val add = Robolectric.buildActivity(AddShopRecordActivity::class.java,
            Intent(app, AddShopRecordActivity::class.java)).setup().get()
        val form = add.binding as ActivityAddShopRecordBinding
        // Validation checks the name first, then the price; each failure only shows a toast and
        // keeps the form open.
        form.saveButton.performClick()
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast())
        form.nameInput.setText("面包")
        form.saveButton.performClick()
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        // The date dialog: previous / next / today / confirm.
        form.dateRow.performClick()
        // The dialog's binding is found through one of its views, the calendar view.
        val dialog = DataBindingUtil.findBinding<DialogSelectDateBinding>(ShadowDialog.getLatestDialog().findViewById(R.id.calendarView))!!
        val now = Calendar.getInstance()
        // Builds the title the dialog shows; Calendar months count from 0, hence the +1, so March
        // 2025 gives 2025年3月.
        val title = { c: Calendar -> "${c.get(Calendar.YEAR)}年${c.get(Calendar.MONTH) + 1}月" }
        assertEquals(title(now), dialog.titleText.text.toString())
        dialog.previousMonthIcon.performClick()
        val prev = (now.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        assertEquals(title(prev), dialog.titleText.text.toString())
        // From the previous month, two steps forward land one month after the current one.
        dialog.nextMonthIcon.performClick()
        dialog.nextMonthIcon.performClick()
        assertEquals(title((now.clone() as Calendar).apply { add(Calendar.MONTH, 1) }), dialog.titleText.text.toString())
        // The today button brings the title back to the current month.
        dialog.todayButton.performClick()
        assertEquals(title(now), dialog.titleText.text.toString())
        dialog.previousMonthIcon.performClick()
        // The confirmed date is day 1 of the month shown; from March 2025, one step back gives
        // 2025-02-01.
        dialog.confirmButton.performClick()
        val expected = String.format("%d-%02d-01", prev.get(Calendar.YEAR), prev.get(Calendar.MONTH) + 1)
        assertEquals(expected, form.dateText.text.toString())
        form.priceInput.setText("8")
        form.saveButton.performClick()
        // The saved record keeps the dialog's date rather than today's.
        assertEquals(expected, ShopRecordStore.shopRecords.single().time)
    }

    @Test
    fun savingsWheelSpinsAddsHistoryOnTopAndDeletes() {
        val main = start("转盘")
        val f4 = main.currentFragment as Fragment4
        val binding = f4.binding as Fragment4Binding
        // The text view starts the spin; four seconds of looper time let the animation end and the
        // result be recorded.
        binding.textView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The wheel turns at least two full turns, 720 degrees.
        assertTrue(binding.myImageView.rotation >= 720f)
        assertEquals(1, HistoryStore.history.size)
        binding.textView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(2, HistoryStore.history.size)
        // Newest first: the entry at index 0 has a time greater than or equal to the one after it.
        assertTrue(HistoryStore.history[0].time >= HistoryStore.history[1].time)
        layout(main)
        val row = binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The option texts are blank in the code: the row reads the prefix alone.
        assertEquals("您的省钱计划是：", row.findViewById<TextView>(R.id.title).text.toString())
        val newest = HistoryStore.history[0]
        row.findViewById<View>(R.id.root).performLongClick()
        pressPositive()
        assertEquals(1, HistoryStore.history.size)
        assertFalse(HistoryStore.history.contains(newest))
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        // What remains is saved under historyItemListStr as a JSON array of objects.
        assertTrue((AppSettingsHelper.getParam(app, "historyItemListStr", "") as String).startsWith("[{"))
    }

    @Test
    fun recordsAndWheelHistorySurviveARestart() {
        val add = Robolectric.buildActivity(AddShopRecordActivity::class.java,
            Intent(app, AddShopRecordActivity::class.java)).setup().get()
        val form = add.binding as ActivityAddShopRecordBinding
        form.nameInput.setText("鸡蛋")
        form.priceInput.setText("20")
        form.remarkInput.setText("一盒")
        form.saveButton.performClick()
        val wheel = start("转盘")
        (wheel.currentFragment as Fragment4).binding.textView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val spun = HistoryStore.history.single().time
        // A restart: the stores are gone; the application start reads the saved JSON.
        ShopRecordStore.shopRecords = mutableListOf()
        HistoryStore.history = mutableListOf()
        // Calling onCreate again on the same application reruns its start-up loading without a new
        // process.
        app.onCreate()
        assertEquals("鸡蛋", ShopRecordStore.shopRecords.single().name)
        assertEquals("一盒", ShopRecordStore.shopRecords.single().remark)
        // The reloaded history keeps the spin's time exactly.
        assertEquals(spun, HistoryStore.history.single().time)
        val main = start("记账")
        layout(main)
        assertTrue(find((main.currentFragment as Fragment3).binding.root, "鸡蛋") != null)
    }

    @Test
    fun mineRowsOpenAgreementPrivacySettingsAndSuggestion() {
        val main = start("我的")
        val mine = (main.currentFragment as MineFragment).binding as FragmentMineBinding
        // Clicks a row and returns the intent it started; nextStartedActivity removes that intent,
        // so each check sees only its own row's start.
        val opened = { v: View -> v.performClick(); shadowOf(main).nextStartedActivity }
        var i = opened(mine.firstItemView)
        assertEquals(WebViewActivity::class.java.name, i.component!!.className)
        // The first two rows open WebViewActivity with type 0 and type 1.
        assertEquals(0, i.getIntExtra("type", -1))
        i = opened(mine.secondItemView)
        assertEquals(1, i.getIntExtra("type", -1))
        // The second intent is used to build the screen, which shows it starts with that extra.
        Robolectric.buildActivity(WebViewActivity::class.java, i).setup()
        i = opened(mine.thirdItemView)
        val secret = Robolectric.buildActivity(SecretSettingActivity::class.java, i).setup().get()
        val rows = secret.findViewById<LinearLayout>(R.id.secretList)
        assertEquals(6, rows.childCount)
        // The settings screen opened from the third row has six rows, among them 相机权限.
        assertTrue(find(rows, "相机权限") != null)
        i = opened(mine.fourthItemView)
        val suggestion = Robolectric.buildActivity(SuggestionActivity::class.java, i).setup().get()
        suggestion.findViewById<View>(R.id.suggestSubmit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // With content entered, the check passes; the submit shows 提交成功 and closes the screen.
        suggestion.findViewById<TextView>(R.id.suggestContent).text = "很好用"
        suggestion.findViewById<View>(R.id.suggestSubmit).performClick()
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(suggestion.isFinishing)
    }
}
