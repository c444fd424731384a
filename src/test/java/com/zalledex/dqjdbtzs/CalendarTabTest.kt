/*
 * Drives the calendar tab of MainActivity end to end under Robolectric, against a local HTTP
 * server on a free loopback port with ApiService.host pointed at it. Each test opens the tab
 * through tab5, then waits on idleUntil while background fetches and Room queries finish, and only
 * then asserts on the binding. Expected almanac text is built from the lunar library's Solar and
 * Lunar objects, so app and server are checked against the same calculation. Tests that stop the
 * server or answer with error codes check that failures leave earlier text in place. Shared state
 * (the database singleton, ApiService.host and WeatherState) is reset before and after every test.
 */
package com.zalledex.dqjdbtzs

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.nlf.calendar.Solar
import com.sun.net.httpserver.HttpServer
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.bean.SelfBean
import com.zalledex.dqjdbtzs.databinding.ActivityHuangliBindingImpl
import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import com.zalledex.dqjdbtzs.ui.fragment.HuangliActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import weather.state.WeatherState
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The calendar tab (MainActivity tab 5), its weather, month picker, almanac screen and day plans, with the
 *  stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class CalendarTabTest {
    private lateinit var server: HttpServer
    /**
     * Kept so tests can read the Intents MainActivity started and drive its lifecycle through
     * pause, resume and destroy.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Read when the test instance is built, before startServer replaces the host, and put back in
     * stop.
     */
    private val savedHost = ApiService.host

    @Before
    fun startServer() {
        // Closes any database left open by an earlier test before this one touches it.
        closeDatabase()
        // Port 0 lets the system choose a free port, which is read back from server.address for
        // the host URL.
        server = StandInServer.start(0)
        ApiService.host = "http://127.0.0.1:${server.address.port}"
        // The weather client's service is reset to null together with the host change.
        ApiService.weatherClient.service = null
        // A known default city and coordinates, with no weather info yet, so the tab starts from
        // Beijing.
        WeatherState.cityName.value = "北京"
        WeatherState.latitude.value = "39.9042"
        WeatherState.longitude.value = "116.4074"
        WeatherState.weatherInfo.value = null
    }

    @After
    fun stop() {
        // Stops at once, with no delay for open exchanges.
        server.stop(0)
        ApiService.host = savedHost
        closeDatabase()
    }

    /** The calendar database is a process-wide singleton: each test starts and ends with none open. */
    private fun closeDatabase() {
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null)
            ?.let { (it as MyRoomDatabase).close() }
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Waits up to 20 seconds, idling the main looper and sleeping 20 ms per round. One last idle
     * lets a result posted in the final round count. The condition is returned so callers assert
     * on it.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    /**
     * Runs work on a new single-thread executor and blocks for its result, keeping Room calls off
     * the test thread.
     */
    private fun <T> io(work: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable { work() }).get()

    private fun tab5(): Fragment3HuaweiHonor {
        // setup runs the activity through create, start and resume. The controller is kept in main
        // for later lifecycle calls.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tapping tvHistory switches MainActivity to the tab whose fragment is then read from
        // currentFragment.
        main.get().binding!!.tvHistory.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.get().currentFragment as Fragment3HuaweiHonor
    }

    /** Taps the day cell of the month on show. */
    private fun tapDay(fragment: Fragment3HuaweiHonor, day: Int) {
        val calendar = fragment.binding.calendarView
        // Children from index 1 on are read as rows of TextView day cells, and index 0 is skipped.
        val cells = (1 until calendar.childCount).flatMap { row ->
            val line = calendar.getChildAt(row) as android.view.ViewGroup
            (0 until line.childCount).map { line.getChildAt(it) as TextView }
        }
        // The first cell reading exactly "1" is the month's first day; cells before it belong to
        // the previous month. With it at index 3, day 15 is cells[17].
        val first = cells.indexOfFirst { it.text == "1" }
        cells[first + day - 1].performClick()
    }

    private fun lunarLine(y: Int, m: Int, d: Int): String {
        // Builds the expected lunarText from lunar's own result. It gives the Chinese month and
        // day, then the year in gan-zhi with its zodiac animal in 【】, then month and day in
        // gan-zhi.
        val l = Solar.fromYmd(y, m, d).lunar
        return "${l.monthInChinese}月${l.dayInChinese} ${l.yearInGanZhi}年【${l.yearShengXiao}】${l.monthInGanZhi}月 ${l.dayInGanZhi}日"
    }

    /**
     * Takes the first view whose content description matches; with none, indexing [0] throws.
     */
    private fun viewWithDescription(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }[0]

    private fun confirmLatestPicker() {
        // Clicks the first "确定" in the newest dialog, then idles so the picker's result reaches
        // the screen.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        ArrayList<View>().also { root.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tab5PagesSelectsADayAndShowsItsLunarLineAndPlansCachedForLater() {
        val fragment = tab5()
        val b = fragment.binding
        val now = Calendar.getInstance()
        // Today's lunar line must arrive first, so no answer for today can land after the later
        // steps.
        assertTrue(idleUntil { b.lunarText.text.toString() ==
            lunarLine(now[Calendar.YEAR], now[Calendar.MONTH] + 1, now[Calendar.DAY_OF_MONTH]) })

        // Pages one month ahead. The month title then shows the selected day's year and month
        // unpadded, e.g. "2024年4月".
        b.calendarView.scrollToNext(false)
        val next = b.calendarView.selectedCalendar
        assertEquals("${next.year}年${next.month}月", b.monthText.text.toString())
        // The paged-to day's answer comes first, so it can't overwrite the day tapped next.
        assertTrue(idleUntil { b.lunarText.text.toString() == lunarLine(next.year, next.month, next.day) })

        // Zero-padded like a plan's start time, e.g. "2024年04月15日 09:00". The plan is inserted
        // straight through the DAO before day 15 is tapped.
        val start = String.format("%d年%02d月%02d日 09:00", next.year, next.month, 15)
        io { MyRoomDatabase.getInstance().dayPlanDao().insert(com.zalledex.dqjdbtzs.room.entity.DayPlanBean()
            .apply { title = "体检"; startTime = start; endTime = ""; place = "医院"; remark = "" }) }
        tapDay(fragment, 15)
        assertTrue(idleUntil { b.lunarText.text.toString() == lunarLine(next.year, next.month, 15) })
        // One stored plan shows the list and makes emptyView INVISIBLE, not GONE.
        assertTrue(idleUntil { b.recyclerView.visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, b.emptyView.visibility)
        assertEquals(1, b.recyclerView.adapter!!.itemCount)
        // The almanac cache key is dashed and zero-padded, e.g. "2024-04-15". Exactly one cached
        // row shows the fetch was stored once.
        val key = String.format("%d-%02d-%02d", next.year, next.month, 15)
        assertTrue(idleUntil { io { MyRoomDatabase.getInstance().chineseDateDao().queryByDateStr(key)?.size } == 1 })

        // Server down: a day not cached leaves the line as it was (no "null"); the cached day comes from Room.
        server.stop(0)
        // Day 16 has neither plans nor a cached almanac, so the list hides and the failed fetch
        // must leave day 15's line.
        tapDay(fragment, 16)
        assertTrue(idleUntil { b.recyclerView.visibility == View.GONE })
        // Gives the failing fetch time to finish before the unchanged line is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(lunarLine(next.year, next.month, 15), b.lunarText.text.toString())
        tapDay(fragment, 14)
        Thread.sleep(300) // day 14's plan query ends before day 15's starts
        shadowOf(Looper.getMainLooper()).idle()
        // With the server still down, day 15's plan comes from Room and its lunar line from the
        // cache stored earlier.
        tapDay(fragment, 15)
        assertTrue(idleUntil { b.recyclerView.visibility == View.VISIBLE })
        assertEquals(lunarLine(next.year, next.month, 15), b.lunarText.text.toString())
    }

    @Test
    fun almanacCodeOtherThan100ToastsAndShowsNoNullText() {
        // Binds to loopback on a free port and answers every path with HTTP 200 but code 429 in
        // the body. The failure therefore lies in the app-level code field, not the HTTP status.
        val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        refusing.createContext("/") { ex ->
            val body = "{\"code\":429,\"message\":\"slow down\"}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        refusing.start()
        try {
            ApiService.host = "http://127.0.0.1:${refusing.address.port}"
            val fragment = tab5()
            // Both the tab and, below, the almanac screen must turn code 429 into this toast.
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "调用频次过快，请间隔一分钟再试" })
            assertFalse(fragment.binding.lunarText.text.contains("null"))

            val day = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 12, 0, 0) }.timeInMillis
            val intent = Intent(RuntimeEnvironment.getApplication(), HuangliActivity::class.java).putExtra("days", day)
            // Clears the tab's toast, so the wait below can only pass on one from the almanac
            // screen.
            ShadowToast.reset()
            val huangli = Robolectric.buildActivity(HuangliActivity::class.java, intent).setup().get()
            val hb = huangli.binding as ActivityHuangliBindingImpl
            // Read right after setup and compared once the refused answer is handled; it must not
            // have changed.
            val before = hb.textView2.text.toString()
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "调用频次过快，请间隔一分钟再试" })
            assertEquals(before, hb.textView2.text.toString())
        } finally {
            // Stopped in finally, so a failed assertion still frees the port; ApiService.host is
            // restored in stop.
            refusing.stop(0)
        }
    }

    @Test
    fun weatherOfTheDefaultCityWithoutPermissionIconFollowsSkycon() {
        // No location permission is granted, so the weather shown is for the default city set in
        // startServer.
        val b = tab5().binding
        assertTrue(idleUntil { b.tvTemperature.text.toString() == "23℃" })
        assertEquals("北京", b.tvCity.text.toString())
        assertEquals("多云", b.tvWeather.text.toString())
        assertEquals("东北风3级", b.tvWind.text.toString())
        assertTrue(b.tvMessage.text.startsWith("更新 "))
        // The icon is checked by the resource its drawable was made from; the server's sky
        // condition picks icon_duoyun.
        assertEquals(R.drawable.icon_duoyun, shadowOf(b.ivWeather.drawable).createdFromResId)
    }

    @Implements(Geocoder::class)
    class ShanghaiGeocoder {
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { locality = "上海"; subLocality = "黄浦区" })
    }

    @Test
    @Config(shadows = [ShanghaiGeocoder::class])
    fun refreshSpinsLocatesTheCityAndStopsSpinning() {
        val app = RuntimeEnvironment.getApplication()
        val b = tab5().binding
        // Waits for the default city first, so the later change can only come from the located
        // position.
        assertTrue(idleUntil { b.tvCity.text.toString() == "北京" })

        // Permissions, an enabled network provider and a last known location in Shanghai are all
        // set before the tap, giving the refresh a position to locate.
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737 })
        b.refreshImage.performClick()
        // A non-null animation on refreshImage means it is spinning; null again at the end means
        // it stopped.
        assertTrue(idleUntil { b.refreshImage.animation != null })
        // The weather for the located coordinates is expected as 小雨 and 26℃, with icon_yutian.
        assertTrue(idleUntil { b.tvCity.text.toString() == "上海" && b.tvWeather.text.toString() == "小雨" })
        assertEquals("26℃", b.tvTemperature.text.toString())
        assertEquals(R.drawable.icon_yutian, shadowOf(b.ivWeather.drawable).createdFromResId)
        assertTrue(idleUntil { b.refreshImage.animation == null })
    }

    /** Leaving the screen while the refresh icon spins: the spin's end reaches no detached fragment. */
    @Test
    fun leavingWhileTheRefreshSpinsCrashesNothing() {
        val b = tab5().binding
        // Copy-on-write, so exceptions added from any thread can be read here.
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val saved = Thread.getDefaultUncaughtExceptionHandler()
        // Collects uncaught exceptions instead of ending the run, so a crash after destroy becomes
        // a list entry.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            b.refreshImage.performClick()
            assertTrue(idleUntil { b.refreshImage.animation != null })
            // Tears MainActivity down while the icon is still spinning.
            main.pause().stop().destroy()
            // Two seconds let the spin's end fire after the fragment is gone, and the idle then
            // runs anything it posted.
            Thread.sleep(2000)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            // Restores the process-wide handler even when the assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(saved)
        }
    }

    @Test
    fun yearMonthPickerJumpsTheCalendar() {
        val b = tab5().binding
        val now = Calendar.getInstance()
        assertTrue(idleUntil { b.lunarText.text.toString() ==
            lunarLine(now[Calendar.YEAR], now[Calendar.MONTH] + 1, now[Calendar.DAY_OF_MONTH]) })
        b.monthText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup
        val wheels = ArrayList<NumberPicker>()
        // Walks the dialog's view tree depth-first and gathers every NumberPicker, used below as
        // the year wheel and then the month wheel.
        fun collect(v: View) {
            if (v is NumberPicker) wheels.add(v) else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        assertEquals(2, wheels.size)
        // Setting value in code does not call the change listener, so each listener is called by
        // hand through the shadow with the new value.
        wheels[0].value = 2031
        shadowOf(wheels[0]).onValueChangeListener.onValueChange(wheels[0], 0, 2031)
        wheels[1].value = 7
        shadowOf(wheels[1]).onValueChangeListener.onValueChange(wheels[1], 0, 7)
        confirmLatestPicker()
        val selected = b.calendarView.selectedCalendar
        // Confirming year 2031 and month 7 selects the 1st of that month.
        assertEquals(listOf(2031, 7, 1), listOf(selected.year, selected.month, selected.day))
        assertEquals("2031年7月", b.monthText.text.toString())
        assertTrue(idleUntil { b.lunarText.text.toString() == lunarLine(2031, 7, 1) })
    }

    @Test
    fun almanacScreenOpensForTheSelectedDayStepsAndGoesBack() {
        val fragment = tab5()
        val b = fragment.binding
        val now = Calendar.getInstance()
        assertTrue(idleUntil { b.lunarText.text.toString() ==
            lunarLine(now[Calendar.YEAR], now[Calendar.MONTH] + 1, now[Calendar.DAY_OF_MONTH]) })
        // Jumps to 10 February 2024, Chinese New Year, whose lunar line must load before lunarText
        // is tapped.
        b.calendarView.scrollToCalendar(2024, 2, 10, false, true)
        assertTrue(idleUntil { b.lunarText.text.toString() == lunarLine(2024, 2, 10) })
        b.lunarText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Intent MainActivity started is used as is, so the almanac screen gets exactly the
        // extras the tab put in.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(HuangliActivity::class.java.name, intent.component!!.className)
        val huangli = Robolectric.buildActivity(HuangliActivity::class.java, intent).setup().get()
        val hb = huangli.binding as ActivityHuangliBindingImpl
        val l = Solar.fromYmd(2024, 2, 10).lunar
        // textView2 is awaited as the sign that the day's answer is shown. The other fields are
        // then compared with lunar's values for the same day.
        assertTrue(idleUntil { hb.textView2.text.toString() == "农历${l.monthInChinese}月 ${l.dayInChinese}·${l.yearShengXiao}年·${l.season}" })
        assertEquals("2024年02月", hb.textView4.text.toString())
        assertEquals("2024-02-10 星期六", hb.textView1.text.toString())
        assertEquals("${l.yearInGanZhi}年·${l.monthInGanZhi}月·${l.dayInGanZhi}日", hb.textView3.text.toString())
        assertEquals("年:${l.yearNaYin}  |  月：·${l.monthNaYin}  |  日:${l.dayNaYin}", hb.textView10.text.toString())
        assertEquals(l.dayYi.joinToString(" "), hb.textView11.text.toString())
        assertEquals(l.dayJi.joinToString(" "), hb.textView5.text.toString())
        assertEquals("${l.solar.xingZuo}座·${l.xiu}${l.zheng}${l.animal}", hb.textView8.text.toString())
        assertEquals("⚠️   冲${l.dayChongShengXiao}(${l.dayChongGan}${l.dayChong})煞${l.daySha}  |  胎神:${l.dayPositionTai}",
            hb.textView9.text.toString())
        assertEquals("${l.pengZuGan} ${l.pengZuZhi}", hb.textView7.text.toString())
        // 10 February 2024 is Chinese New Year, so textView6 includes 春节.
        assertTrue(hb.textView6.text.contains("春节"))

        hb.mboundView1.performClick() // 前一天
        val p = Solar.fromYmd(2024, 2, 9).lunar
        assertTrue(idleUntil { hb.textView2.text.toString() == "农历${p.monthInChinese}月 ${p.dayInChinese}·${p.yearShengXiao}年·${p.season}" })
        assertEquals("2024-02-09 星期五", hb.textView1.text.toString())
        // The festival line joins the solar festivals and then the lunar ones with spaces, as the
        // server's jieri does.
        assertEquals((p.solar.festivals + p.festivals).joinToString(" "), hb.textView6.text.toString()) // 除夕

        // A failed fetch (server down) leaves the almanac as it was.
        server.stop(0)
        // The first step returns to 10 February, which was fetched before and cached. The second
        // reaches 11 February, which is not cached.
        hb.mboundView2.performClick() // 后一天 (cached)
        hb.mboundView2.performClick() // 后一天 (not cached)
        // The date line updates to Sunday the 11th even with the server down.
        assertTrue(hb.textView1.text.toString(), idleUntil { hb.textView1.text.toString() == "2024-02-11 星期日" })
        // Waits for an empty task on the activity's executor, then sleeps and idles, so any posted
        // result of the failed fetch is applied before the check.
        huangli.executor!!.submit {}.get()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // textView2 still holds 10 February's lunar line, because the failed fetch for the 11th
        // changed nothing.
        assertEquals("农历${l.monthInChinese}月 ${l.dayInChinese}·${l.yearShengXiao}年·${l.season}", hb.textView2.text.toString())

        hb.mboundView3.performClick() // 返回
        assertTrue(huangli.isFinishing)
    }

    @Test
    fun addEditAndDeleteAPlanFromTheCalendarTab() {
        val fragment = tab5()
        val b = fragment.binding
        // Waits for the first, empty plan query to finish before a plan is added.
        assertTrue(idleUntil { b.recyclerView.visibility == View.GONE })

        viewWithDescription(b.root, "添加日程").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val addIntent = shadowOf(main.get()).nextStartedActivity
        assertEquals(AddDayPlanActivity::class.java.name, addIntent.component!!.className)
        val add = Robolectric.buildActivity(AddDayPlanActivity::class.java, addIntent).setup().get()
        // Each row opens a date-time picker. Confirming it unchanged gives a label starting with
        // today's date in "yyyy年MM月dd日" form.
        add.binding.startRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirmLatestPicker()
        val today = SimpleDateFormat("yyyy年MM月dd日").format(Date())
        assertTrue(add.binding.extraLabel.text.startsWith(today))
        add.binding.endRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirmLatestPicker()
        assertTrue(add.binding.endLabel.text.startsWith(today))
        // remarkInput holds the plan title and titleInput its place, as the list row shows below.
        add.binding.remarkInput.setText("晨跑")
        add.binding.titleInput.setText("公园")
        // With a title and a start time set, tapping startValue saves, finishes the editor and
        // toasts 添加成功.
        add.binding.startValue.performClick()
        assertTrue(idleUntil { add.isFinishing })
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())

        // Pausing and resuming MainActivity is what brings the new plan into the tab's list.
        main.pause().resume()
        assertTrue(idleUntil { b.recyclerView.visibility == View.VISIBLE && b.recyclerView.adapter!!.itemCount == 1 })
        // Waits for layout, so row 0 has a view holder to read.
        idleUntil { b.recyclerView.findViewHolderForAdapterPosition(0) != null }
        var row = b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("晨跑", row.findViewById<TextView>(R.id.title_content).text.toString())
        assertEquals("公园", row.findViewById<TextView>(R.id.location).text.toString())

        // Tapping the row content opens the editor for that plan, prefilled.
        row.findViewById<View>(R.id.content).performClick()
        val editIntent = shadowOf(main.get()).nextStartedActivity
        val edit = Robolectric.buildActivity(AddDayPlanActivity::class.java, editIntent).setup().get()
        assertEquals("晨跑", edit.binding.remarkInput.text.toString())
        edit.binding.remarkInput.setText("夜跑")
        edit.binding.startValue.performClick()
        assertTrue(idleUntil { edit.isFinishing })
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        main.pause().resume()
        assertTrue(idleUntil {
            b.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.title_content)
                ?.text?.toString() == "夜跑"
        })

        row = b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // remove_plan asks first, and secondTextView in the tip dialog confirms.
        row.findViewById<View>(R.id.remove_plan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("确认删除吗？", tip.findViewById<TextView>(R.id.tv_content).text.toString())
        tip.findViewById<View>(R.id.secondTextView).performClick()
        assertTrue(idleUntil { b.recyclerView.adapter!!.itemCount == 0 })
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Deleting the last plan shows emptyView and hides the list.
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        assertEquals(View.GONE, b.recyclerView.visibility)
        // Queried by today's date in the same "yyyy年MM月dd日" form, Room holds no plan any more.
        assertTrue(io { MyRoomDatabase.getInstance().dayPlanDao().queryByDayTime(today) }.isNullOrEmpty())
    }

    @Test
    fun planNeedsATitleAndAStartTime() {
        val add = Robolectric.buildActivity(AddDayPlanActivity::class.java).setup().get()
        // Empty and whitespace-only titles both fail the title check. The start time is checked
        // only once a title is given.
        add.binding.startValue.performClick()
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast())
        add.binding.remarkInput.setText("  ")
        add.binding.startValue.performClick()
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast())
        add.binding.remarkInput.setText("会议")
        add.binding.startValue.performClick()
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast())
        // No rejected save finishes the editor; only the back image does.
        assertFalse(add.isFinishing)
        (add.binding as com.zalledex.dqjdbtzs.databinding.ActivityAddDayPlanBindingImpl).backImage.performClick()
        assertTrue(add.isFinishing)
    }

    /**
     * Asks the server directly over HTTP. The reply's content field is itself a JSON string,
     * parsed again below into ChineseDateBean.
     */
    private fun almanacOf(dateStr: String): SelfBean =
        Gson().fromJson(URL("${ApiService.host}/api/dataplatform/rl/getWuxing?dateStr=$dateStr").readText(), SelfBean::class.java)

    @Test
    fun almanacServerComputesTheDayAsLunarDoes() {
        // Chinese New Year 2024, a day in the leap second month of 2023, and a padded date
        for ((dateStr, ymd) in listOf("2024-2-10" to Triple(2024, 2, 10), "2023-4-1" to Triple(2023, 4, 1),
                "2025-01-05" to Triple(2025, 1, 5))) {
            // Each date is fetched and every field compared with lunar's own calculation for that
            // day. The padded "2025-01-05" shows padded and unpadded dates are both read.
            val answer = almanacOf(dateStr)
            assertEquals(100, answer.code)
            val bean = Gson().fromJson(answer.content, ChineseDateBean::class.java)
            val solar = Solar.fromYmd(ymd.first, ymd.second, ymd.third)
            val l = solar.lunar
            assertEquals(0, bean.id)
            assertEquals(l.monthInChinese + "月", bean.nyue)
            assertEquals(l.dayInChinese, bean.nri)
            assertEquals(l.yearInGanZhi + "年", bean.ganzhinian)
            assertEquals(l.monthInGanZhi + "月", bean.ganzhiyue)
            assertEquals(l.dayInGanZhi + "日", bean.ganzhiri)
            assertEquals(l.yearShengXiao, bean.shengxiao)
            assertEquals(l.season, bean.jijie)
            assertEquals(listOf(l.yearNaYin, l.monthNaYin, l.dayNaYin), listOf(bean.nianwuxing, bean.yuewuxing, bean.riwuxing))
            assertEquals(l.dayYi.joinToString(" "), bean.yi)
            assertEquals(l.dayJi.joinToString(" "), bean.ji)
            assertEquals(solar.xingZuo + "座", bean.xingzuo)
            assertEquals(l.xiu + l.zheng + l.animal, bean.xingxiu)
            assertEquals(l.dayPositionTai, bean.taishen)
            assertEquals((solar.festivals + l.festivals).joinToString(" "), bean.jieri)
        }
        // A day in a leap month gets a month name starting with 闰.
        assertTrue(Gson().fromJson(almanacOf("2023-4-1").content, ChineseDateBean::class.java).nyue!!.startsWith("闰"))
        assertEquals("春节", Gson().fromJson(almanacOf("2024-2-10").content, ChineseDateBean::class.java).jieri)

        // Month 13 and day 40 make no date, so the server answers with a code other than 100 and
        // no content.
        val bad = almanacOf("2024-13-40")
        assertTrue(bad.code != 100)
        assertNull(bad.content)
    }
}
