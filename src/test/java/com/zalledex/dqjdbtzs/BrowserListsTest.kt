/*
 * Drives the browser's collection, download, history and window screens end to end. Each test
 * opens the main screen on the web tab, taps a browser menu entry and starts the activity from the
 * intent the app produced. It then acts on rows and dialogs and checks both the views and the Room
 * tables. Shared process state (EventBus, the DownloadState LiveData, MainActivity.windowList, the
 * database) is reset before each test, and started screens are torn down after it in reverse
 * order. Database access runs through io, and idleUntil pumps the looper until background results
 * arrive, failing after 10 s.
 */
package com.zalledex.dqjdbtzs

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.download.job.DownloadState
import app.download.job.DownloadUtils
import app.web.menu.BottomMenuDialog
import com.zalledex.dqjdbtzs.bean.FileAdapterBean
import com.zalledex.dqjdbtzs.databinding.ActivityHistoryBinding
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity
import com.sun.net.httpserver.HttpServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/** Drops every observer of [data], as screens left open by earlier tests still observe the process-wide state. */
@Suppress("UNCHECKED_CAST")
internal fun <T> removeObservers(data: androidx.lifecycle.LiveData<T>) {
    // Reads the private observer map through reflection; the key of each entry is the observer
    // itself.
    val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as Iterable<*>
    // The keys are collected into a list before any removal, so removeObserver never changes the
    // map while it is being iterated.
    observers.map { (it as Map.Entry<*, *>).key as androidx.lifecycle.Observer<T> }.forEach { data.removeObserver(it) }
}

/** The browser's lists (collections, downloads, history, windows), each opened from the browser menu. */
@RunWith(RobolectricTestRunner::class)
class BrowserListsTest {
    /**
     * A getter rather than a stored value: every use calls getInstance again, so the instance
     * close() shuts is never kept in a field of this test.
     */
    private val db get() = MyRoomDatabaseWeb.getInstance()

    /** Room refuses the main thread (the test's thread), so test reads and writes run on another one. */
    private fun <T> io(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()
    /**
     * Holds the HTTP server of the download tests so close() can stop it; it stays null in tests
     * that start none.
     */
    private var standIn: HttpServer? = null

    @Before
    fun clearShared() {
        // Screens left open by earlier test classes still listen to the process-wide bus and download list.
        val bus = EventBus.getDefault()
        (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>)
            .keys.toList().forEach { bus.unregister(it) }
        // The subscriber keys above were copied with toList because unregister edits the map being
        // read. Observers are removed before the values below are reset, so a leftover screen does
        // not react to the reset.
        removeObservers(DownloadState.downloadList)
        removeObservers(DownloadState.urlToOpen)
        // Blocks until the tables are empty, so rows from an earlier test never show in this
        // test's lists.
        io { db.clearAllTables() }
        DownloadState.urlToOpen.value = ""
        DownloadState.downloadList.value = ArrayList()
        MainActivity.windowList.clear()
    }

    @After
    fun close() {
        // Screens started last are destroyed first; runCatching keeps one failing teardown from
        // skipping the rest and the server and database cleanup after it.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // stop(0) closes the server without waiting for open exchanges to finish.
        standIn?.stop(0)
        MyRoomDatabaseWeb.database?.close()
        MyRoomDatabaseWeb.database = null
        MainActivity.windowList.clear()
    }

    /**
     * Runs every task due now on the main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work on IO threads posts back to it), at most 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Checked once more after the loop, so a timeout fails here with a message and not at a
        // later, less clear assertion.
        assertTrue("condition not met in time", done())
    }

    /** Every screen a test starts; all are closed after it, so none still observes the shared state in the next test. */
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<out Activity>>()

    /**
     * visible() attaches the window, so views are laid out and isShown can be true, which textView
     * and several assertions rely on.
     */
    private fun <A : Activity> start(type: Class<A>, intent: android.content.Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().visible().also { started.add(it) }.get()

    private fun startMainOnWebTab(): MainActivity {
        val main = start(MainActivity::class.java)
        // Switches the shared view model's tab index; idle runs the switch, so currentFragment is
        // the web tab that later casts expect.
        main.viewModel!!.tabIndex.value = 6
        idle()
        return main
    }

    /** Taps entry [position] of the browser menu (as WebFragmentObserver case 2 shows it). */
    private fun tapMenu(main: MainActivity, position: Int) {
        // The dialog is built and shown directly on the main screen; idle lets its list lay out so
        // the holder for the row exists.
        val menu = BottomMenuDialog(main).apply { show() }
        idle()
        // The !! fails here if the row at position was not laid out.
        menu.binding.optionList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Opens the screen behind menu entry [position] with the intent the app starts it with. */
    private fun <A : Activity> openFromMenu(position: Int, type: Class<A>, main: MainActivity = startMainOnWebTab()): A {
        tapMenu(main, position)
        // Takes the intent the tap started, so later reads see only newer intents; the class check
        // ties the menu position to its screen.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Started with the app's own intent, so any extras it carries reach the screen.
        return start(type, intent)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Up to 40 rounds of 50 ms, 2 s of looper time in all; otherwise a removed row's holder
        // could still be found at its old position.
        repeat(40) { if (list.isAnimating) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } // a removal's animation ends first
        // The list is measured 1080 px wide and up to 4000 px tall, so every row of these short
        // lists is laid out; a row beyond that height would have no holder and the !! below would
        // fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Lists the tree depth-first, each parent before its children.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * Takes the first shown TextView whose text equals text exactly; first throws when none
     * matches, so the test fails at the lookup.
     */
    private fun textView(root: View, text: String) = views(root).first { it is TextView && it.text.toString() == text && it.isShown } as TextView

    /** Confirms the latest TipDialog ("确认删除吗？"). */
    private fun confirmTip() {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确认删除吗？", (dialog.findViewById<TextView>(R.id.tv_content)).text.toString())
        // The content check above makes sure this is the delete prompt before its confirming
        // button, secondTextView, is pressed.
        dialog.findViewById<View>(R.id.secondTextView).performClick()
    }

    /**
     * A folderId of -1 leaves the star outside any folder, as the deletion test's -1 checks show;
     * an explicit time is stored as given.
     */
    private fun star(name: String, url: String, folderId: Int = -1, time: Long = System.currentTimeMillis()) =
        io { db.collectionStarDao.insert(CollectionStarBean().apply { this.name = name; this.url = url; this.folderId = folderId; this.time = time }) }

    private fun folder(name: String): Int {
        io { db.folderDao.insert(FolderBean().apply { folderName = name; time = System.currentTimeMillis() }) }
        // The id is read back by name and not taken from insert; with duplicate names the first
        // folder listed wins.
        return io { db.folderDao.getAll() }.first { it.folderName == name }.id
    }

    // ---- 1. Collections ----

    /** Menu 收藏: folders with their stars first, then loose stars; a star tap opens it in the browser and closes the list. */
    @Test
    fun collectionsListFoldersThenStarsAndATapOpensTheStar() {
        val work = folder("工作")
        star("文档", "http://127.0.0.1/doc", work, 1)
        star("新闻", "http://127.0.0.1/news", time = 2)
        val main = startMainOnWebTab()
        val list = openFromMenu(1, CollectionActivity::class.java, main)
        // The folder row holds its star inside, and the loose star is a row of its own, so the
        // list has two rows: itemType 1, then 0.
        idleUntil { list.mAdapter.data.size == 2 }
        val rows = list.mAdapter.data.map { it as FileAdapterBean }
        assertEquals(listOf(1, 0), rows.map { it.itemType })
        assertEquals("工作", rows[0].folderBean.folderName)
        assertEquals(listOf("文档"), rows[0].folderFileList.map { it.name })
        assertEquals("新闻", rows[1].collectionStarBean.name)

        // Row 1 is the loose star; the tap finishes the list at once, and idle lets the main
        // screen load the address into its page.
        row(list.binding.recyclerView, 1).performClick()
        assertTrue(list.isFinishing)
        idle()
        assertEquals("http://127.0.0.1/news", main.webFragment!!.webFragment!!.initialUrl)
    }

    /** 新建文件夹 opens the DialogX input: an empty name keeps it open with a toast, a name adds the folder. */
    @Test
    fun newFolderNeedsAName() {
        val list = openFromMenu(1, CollectionActivity::class.java)
        // Waits for the first load, which is empty after clearShared, before tapping.
        idleUntil { list.mAdapter.data.isEmpty() }
        textView(list.binding.root, "新建文件夹").performClick()
        idle()
        // The input dialog is searched in the list activity's own window, where it shows.
        val decor = list.window.decorView
        // Pressing 确定 while the field is still empty gives the toast and adds nothing.
        textView(decor, "确定").performClick()
        idle()
        assertEquals("文件夹名称不能为空", ShadowToast.getTextOfLatestToast())
        (views(decor).first { it is EditText && it.isShown } as EditText).setText("旅行")
        textView(decor, "确定").performClick()
        idleUntil { list.mAdapter.data.size == 1 }
        assertEquals(listOf("旅行"), io { db.folderDao.getAll() }.map { it.folderName })
        assertEquals("旅行", (list.mAdapter.data[0] as FileAdapterBean).folderBean.folderName)
    }

    /** A folder row starts closed; a tap shows its stars, a second tap hides them. */
    @Test
    fun tappingAFolderShowsAndHidesItsStars() {
        val work = folder("工作")
        star("文档", "http://127.0.0.1/doc", work)
        val list = openFromMenu(1, CollectionActivity::class.java)
        idleUntil { list.mAdapter.data.size == 1 }
        // Row 0 is the folder; its stars sit in the nested item_rcy_cf_file list.
        val folderRow = row(list.binding.recyclerView, 0)
        val stars = folderRow.findViewById<RecyclerView>(R.id.item_rcy_cf_file)
        assertFalse(stars.isShown)
        folderRow.performClick()
        assertTrue(stars.isShown)
        // The nested list needs its own layout pass before its first row can be read.
        assertEquals("文档", textView(row(stars, 0), "文档").text)
        folderRow.performClick()
        assertFalse(stars.isShown)
    }

    /** A star dragged (by its handle) onto a folder is stored in that folder; a drop on another star moves nothing. */
    @Test
    fun draggingAStarOntoAFolderMovesIt() {
        val work = folder("工作")
        // The rows that the assertions below rely on are folder, 新闻 and 天气, in positions 0, 1 and
        // 2.
        star("新闻", "http://127.0.0.1/news", time = 2)
        star("天气", "http://127.0.0.1/weather", time = 1)
        val list = openFromMenu(1, CollectionActivity::class.java)
        idleUntil { list.mAdapter.data.size == 3 }
        val rv = list.binding.recyclerView
        // Lays out the list so that holders 0 to 2 exist.
        row(rv, 0)
        // The drag callback is private in ItemTouchHelper, so it is read by reflection and driven
        // directly, without touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(list.mAdapter.dragHelper) as ItemTouchHelper.Callback
        val holder = { p: Int -> rv.findViewHolderForAdapterPosition(p)!! }
        // Dropping a star onto a star is refused; dropping it onto the folder is accepted.
        assertFalse(callback.onMove(rv, holder(1), holder(2)))
        assertTrue(callback.onMove(rv, holder(1), holder(0)))
        // Ending the drag with the idle state applies the drop, which is why the list only then
        // shrinks to two rows.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        idleUntil { list.mAdapter.data.size == 2 && (list.mAdapter.data[0] as FileAdapterBean).folderFileList.size == 1 }
        assertEquals(work, io { db.collectionStarDao.getAll() }.first { it.name == "新闻" }.folderId)
        assertEquals(-1, io { db.collectionStarDao.getAll() }.first { it.name == "天气" }.folderId)
    }

    /** Long-press → "确认删除吗？": a star goes alone, a folder goes with its stars. */
    @Test
    fun longPressDeletesAStarOrAFolderWithItsStars() {
        val work = folder("工作")
        star("文档", "http://127.0.0.1/doc", work)
        star("新闻", "http://127.0.0.1/news")
        star("天气", "http://127.0.0.1/weather")
        val list = openFromMenu(1, CollectionActivity::class.java)
        idleUntil { list.mAdapter.data.size == 3 }
        // Row 1 is one of the two loose stars, which is deleted on its own.
        row(list.binding.recyclerView, 1).performLongClick()
        confirmTip()
        idleUntil { list.mAdapter.data.size == 2 }
        val left = io { db.collectionStarDao.getAll() }
        assertEquals(2, left.size)
        assertTrue(left.any { it.name == "文档" })
        // Row 0 is the folder; its star 文档 goes with it, leaving one loose star outside any
        // folder.
        row(list.binding.recyclerView, 0).performLongClick()
        confirmTip()
        idleUntil { list.mAdapter.data.size == 1 }
        assertTrue(io { db.folderDao.getAll() }.isEmpty())
        assertEquals(1, io { db.collectionStarDao.getAll() }.size)
        assertEquals(-1, io { db.collectionStarDao.getAll() }[0].folderId)
    }

    // ---- 2. Downloads ----

    private fun startServer(): String {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        standIn = server.StandInServer.start(0)
        return "http://127.0.0.1:${standIn!!.address.port}"
    }

    /** Starts a download the way a page link does: the browser's WebView download listener. */
    private fun downloadFromPage(main: MainActivity, url: String) {
        // Both storage permissions are granted on the application before the download starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val web = main.currentFragment as WebFragment
        // With no page open yet, an address with the #page suffix is posted to urlToOpen and idle
        // opens a page, so the WebView exists.
        if (web.webFragment == null) {
            DownloadState.urlToOpen.value = "$url#page"
            idle()
        }
        val page = web.webFragment!!
        // Calls the listener the page registered on its WebView, as a link would, with type
        // application/octet-stream and length 0.
        shadowOf(page.binding.webView).downloadListener.onDownloadStart(url, "", "", "application/octet-stream", 0)
    }

    /** Menu 下载: a running download shows with its progress; 取消 stops it and its partial file goes. */
    @Test
    fun runningDownloadShowsProgressAndCancelRemovesIt() {
        val base = startServer()
        val main = startMainOnWebTab()
        // A 4000000-byte body keeps the transfer running long enough for a progress between 1 and
        // 99 to be seen.
        val url = "$base/download/big.bin?size=4000000&pauseMs=20"
        downloadFromPage(main, url)
        val list = openFromMenu(4, DownloadListActivity::class.java, main)
        // Waits until the shared state reports progress and the list also shows the running item.
        idleUntil { (DownloadState.downloadList.value?.firstOrNull()?.progress ?: 0) > 0 && list.downloadAdapter.data.isNotEmpty() }
        val running = row(list.binding.secondRecyclerView, 0)
        assertEquals("big.bin", running.findViewById<TextView>(R.id.nameTxt).text.toString())
        assertTrue(running.findViewById<android.widget.ProgressBar>(R.id.progressBar).progress in 1..99)
        // The resolver's shadow records deletions, which shows the partial file being removed
        // after the cancel.
        val resolver = main.contentResolver
        running.findViewById<View>(R.id.deleteBtn).performClick()
        // Waits until both the task map and the list are empty; textView4 is the view shown when
        // nothing runs.
        idleUntil { DownloadUtils.downloadTasks.isEmpty() && list.downloadAdapter.data.isEmpty() }
        assertEquals(View.VISIBLE, list.binding.textView4.visibility)
        assertTrue(shadowOf(resolver).deletedUris.isNotEmpty())
        assertTrue(io { db.downloadFinishDao.getAll() }.isEmpty())
    }

    /** A finished download moves to the history list with its name and size, also while another one still runs. */
    @Test
    fun finishedDownloadMovesToTheHistoryList() {
        val base = startServer()
        val main = startMainOnWebTab()
        // The list is open before either download starts, so it receives both while they run.
        val list = openFromMenu(4, DownloadListActivity::class.java, main)
        downloadFromPage(main, "$base/download/first.txt?size=65536&pauseMs=150")
        // The first must show as running before the second starts.
        idleUntil { list.downloadAdapter.data.size == 1 }
        downloadFromPage(main, "$base/download/slow.bin?size=4000000&pauseMs=50")
        idleUntil { list.getHisAdapter().data.isNotEmpty() }
        val done = row(list.binding.recyclerView, 0)
        assertEquals("first.txt", done.findViewById<TextView>(R.id.nameTxt).text.toString())
        // 65536 bytes / 1024 = 64, shown as 64kB.
        assertEquals("64kB", done.findViewById<TextView>(R.id.sizeMsg).text.toString())
        assertEquals(listOf("first.txt"), io { db.downloadFinishDao.getAll() }.map { it.name })
        assertEquals(65536L, io { db.downloadFinishDao.getAll() }[0].size)
        assertTrue(list.downloadAdapter.data.single().url!!.contains("/slow.bin"))
        // Cancels the slow download and waits for its task to go, so it does not run on into the
        // next test.
        row(list.binding.secondRecyclerView, 0).findViewById<View>(R.id.deleteBtn).performClick()
        idleUntil { DownloadUtils.downloadTasks.isEmpty() }
    }

    /**
     * Inserts a finished record with size 1 and the given time.
     */
    private fun finished(name: String, time: Long) =
        io { db.downloadFinishDao.insert(DownloadFinishBean().apply { this.name = name; url = "http://127.0.0.1/$name"; size = 1; this.time = time }) }

    /** Long-press enters select mode; 全选/取消全选; 删除 with none → toast, with some → confirm → gone; 取消 clears the selection. */
    @Test
    fun selectModeRules() {
        finished("a.txt", 3); finished("b.txt", 2); finished("c.txt", 1)
        val list = openFromMenu(4, DownloadListActivity::class.java)
        idleUntil { list.getHisAdapter().data.size == 3 }
        val rv = list.binding.recyclerView
        val bar = list.binding.linearLayout
        // A long press shows the action bar and a checkbox on each row.
        row(rv, 0).performLongClick()
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue(row(rv, 0).findViewById<View>(R.id.checkBox).isShown)
        // 删除 with no row selected only shows a toast.
        textView(bar, "删除").performClick()
        idle()
        assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast())

        // 全选 selects every row and relabels the button 取消全选, which clears them again.
        textView(bar, "全选").performClick()
        assertTrue(list.getHisAdapter().data.all { it.select })
        assertEquals("取消全选", list.binding.textView1.text.toString())
        textView(bar, "取消全选").performClick()
        assertTrue(list.getHisAdapter().data.none { it.select })

        // In select mode a tap marks the row's checkbox selected.
        row(rv, 1).performClick()
        assertTrue(row(rv, 1).findViewById<View>(R.id.checkBox).isSelected)
        // Leaving select mode clears the selection (it used to mark every row selected).
        textView(bar, "取消").performClick()
        assertEquals(View.GONE, bar.visibility)
        assertTrue(list.getHisAdapter().data.none { it.select })

        // A new long press enters select mode again; the tap then selects row 2, c.txt, which the
        // final check finds deleted.
        row(rv, 2).performLongClick()
        row(rv, 2).performClick()
        textView(bar, "删除").performClick()
        idle()
        confirmTip()
        idleUntil { list.getHisAdapter().data.size == 2 }
        assertEquals(listOf("a.txt", "b.txt"), io { db.downloadFinishDao.getAll() }.map { it.name })
    }

    // ---- 3. History ----

    private fun record(title: String, url: String, agoMs: Long) =
        io { db.recordDao.insertRecord(RecordEntity(System.currentTimeMillis() - agoMs, url, title, 2, 2)) }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /** Menu 历史: newest first, one date header per day; a tap opens the page; the row's delete removes it. */
    @Test
    fun historyListsNewestFirstByDayAndOpensOrDeletes() {
        // Ages of 1 s and 2 s fall on today, day + 1 s on yesterday and 3 days on an earlier date,
        // which gives the three headers checked below.
        record("旧页", "http://127.0.0.1/old", 3 * day)
        record("昨天", "http://127.0.0.1/y", day + 1000)
        record("新页", "http://127.0.0.1/new", 1000)
        record("新页2", "http://127.0.0.1/new2", 2000)
        val main = startMainOnWebTab()
        val history = openFromMenu(2, HistoryActivity::class.java, main)
        idleUntil { history.records.size == 4 }
        val rv = (history.binding as ActivityHistoryBinding).recyclerView
        assertEquals(listOf("新页", "新页2", "昨天", "旧页"), history.records.map { it.title })
        // A header shows only on the first row of each day; 新页2 shares 新页's day, so it has none.
        val headers = (0 until 4).map { row(rv, it).findViewById<TextView>(R.id.tv_time).visibility == View.VISIBLE }
        assertEquals(listOf(true, false, true, true), headers)

        // Deletes 新页2 through the row's own delete button.
        row(rv, 1).findViewById<View>(R.id.iv_delete).performClick()
        idleUntil { history.getAdapter().data.size == 3 }
        assertEquals(listOf("新页", "昨天", "旧页"), io { db.recordDao.findByType(2) }.map { it.title })

        // Row 1 is now 昨天; its tap finishes the list and loads /y.
        row(rv, 1).performClick()
        assertTrue(history.isFinishing)
        idle()
        assertEquals("http://127.0.0.1/y", main.webFragment!!.webFragment!!.initialUrl)
    }

    /** A history open loads in the shown window only, and is used up: a window added after it shows the web home. */
    @Test
    fun historyOpenGoesToTheShownWindowOnly() {
        record("足球", "http://127.0.0.1/sports/football", 1000)
        val main = startMainOnWebTab()
        // The first window's web fragment, which addWindow below hides behind a new window.
        val hidden = main.webFragment!!
        hidden.binding.searchEdit.setText("http://127.0.0.1/stock/market")
        // Loads an address in the first window, so its page is set before the window is hidden.
        hidden.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        addWindow(main)
        val history = openFromMenu(2, HistoryActivity::class.java, main)
        idleUntil { history.records.size == 1 }
        row((history.binding as ActivityHistoryBinding).recyclerView, 0).performClick()
        idle()
        // The new, shown window takes the history address, while the hidden one keeps its own.
        assertEquals("http://127.0.0.1/sports/football", main.webFragment!!.webFragment!!.initialUrl)
        assertEquals("http://127.0.0.1/stock/market", hidden.webFragment!!.initialUrl)
        // A further window opens with no page, so the history address was not kept pending for it.
        addWindow(main)
        assertEquals(null, main.webFragment!!.webFragment)
    }

    /** Search matches the title or the address; no match shows the empty text. */
    @Test
    fun historySearchByTitleOrAddress() {
        record("天气预报", "http://127.0.0.1/weather", 1000)
        record("新闻", "http://127.0.0.1/news", 2000)
        val history = openFromMenu(2, HistoryActivity::class.java)
        idleUntil { history.records.size == 2 }
        val b = history.binding as ActivityHistoryBinding
        // Runs a search the way the keyboard's search key does.
        fun search(text: String) {
            b.editText.setText(text)
            b.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        search("天气")
        assertEquals(listOf("天气预报"), history.getAdapter().data.map { (it as RecordEntity).title })
        // news matches only the address, so the search also covers addresses.
        search("news")
        assertEquals(listOf("新闻"), history.getAdapter().data.map { (it as RecordEntity).title })
        search("无此页")
        assertEquals(View.VISIBLE, b.textView.visibility)
        assertEquals(View.GONE, b.recyclerView.visibility)
    }

    /** 清除记录: last hour / day / week / all each remove their range; nothing in range → "没有可删除的记录". */
    @Test
    fun historyClearRanges() {
        // Ages are 10 min, 5 h, 3 days and 10 days. Last hour takes 十分钟前, a repeat finds nothing,
        // last day takes 五小时前, last week takes 三天前 and all takes 十天前.
        record("十分钟前", "http://127.0.0.1/1", 10 * 60 * 1000L)
        record("五小时前", "http://127.0.0.1/2", 5 * 60 * 60 * 1000L)
        record("三天前", "http://127.0.0.1/3", 3 * day)
        record("十天前", "http://127.0.0.1/4", 10 * day)
        val history = openFromMenu(2, HistoryActivity::class.java)
        idleUntil { history.records.size == 4 }
        val b = history.binding as ActivityHistoryBinding
        fun clear(choice: Int, left: Int) {
            // Each clear opens the manage bar, picks the range's radio button and confirms the
            // dialog.
            textView(b.root, "管理").performClick()
            textView(b.relativeLayout, "清除记录").performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<RadioButton>(listOf(R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_3)[choice]).isChecked = true
            dialog.findViewById<View>(R.id.confirmButton).performClick()
            // For the last clear it also waits for the empty text, which the final assertion
            // checks.
            idleUntil { history.records.size == left && (left > 0 || b.textView.visibility == View.VISIBLE) }
        }
        clear(0, 3)
        assertEquals(listOf("五小时前", "三天前", "十天前"), history.records.map { it.title })
        // The count stays at 3, and the toast reports that nothing fell in the range.
        clear(0, 3)
        assertEquals("没有可删除的记录", ShadowToast.getTextOfLatestToast())
        clear(1, 2)
        clear(2, 1)
        assertEquals(listOf("十天前"), io { db.recordDao.findByType(2) }.map { it.title })
        clear(3, 0)
        assertEquals(View.VISIBLE, b.textView.visibility)
    }

    // ---- 4. Windows ----

    class Events {
        /**
         * Records the type and position of every FirstBean posted on the bus while this object is
         * registered.
         */
        val got = ArrayList<Pair<Int, Int>>()
        @Subscribe
        fun on(bean: com.zalledex.dqjdbtzs.bean.FirstBean) { got.add(bean.type to bean.position) }
    }

    /** Menu 窗口 (a snapshot of the shown window), then its "+ 新建窗口" card. */
    private fun addWindow(main: MainActivity) {
        // Row 0 of the window list is the add card, so the tap opens a fresh window.
        val windows = openFromMenu(5, WindowActivity::class.java, main)
        row(windows.binding.recyclerView, 0).performClick()
        idle()
    }

    /** Menu 窗口: the add card and one snapshot card per window; tapping a card shows that window, the add card a fresh tab. */
    @Test
    fun windowsShowSnapshotCardsAndOpenTheTappedOne() {
        val main = startMainOnWebTab()
        val windows = openFromMenu(5, WindowActivity::class.java, main)
        // The add card plus one card for the only window.
        assertEquals(2, windows.mAdapter.data.size)
        val rv = windows.binding.recyclerView
        assertTrue(row(rv, 0).findViewById<View>(R.id.ll_add).isShown)
        val card = row(rv, 1)
        assertTrue(card.findViewById<View>(R.id.ll_window).isShown)
        assertEquals("首页", card.findViewById<TextView>(R.id.tv_title).text.toString())
        // The snapshot is kept on the shared window entry as well as shown on the card.
        assertNotNull(MainActivity.windowList[0].bitmap)
        val first = main.currentFragment

        // The add card finishes the list and shows a new WebFragment.
        row(rv, 0).performClick()
        idle()
        assertTrue(windows.isFinishing)
        assertTrue(main.currentFragment is WebFragment && main.currentFragment !== first)

        // Started without the menu, straight from the shared windowList; row 1 is the first
        // window, which is brought back by identity.
        val again = start(WindowActivity::class.java)
        row(again.binding.recyclerView, 1).performClick()
        idle()
        assertTrue(main.currentFragment === first)
    }

    /** Delete one card: the shown one → the first window; the last → a fresh tab; 全部关闭 after the confirm clears all. */
    @Test
    fun windowsDeleteOneOrAll() {
        val main = startMainOnWebTab()
        val events = Events().also { EventBus.getDefault().register(it) }
        try {
            // The menu tap takes the first window's snapshot; its started intent is dropped,
            // because the list is started below once a second window has been added.
            tapMenu(main, 5)
            shadowOf(main).nextStartedActivity
            // The second entry copies the first's address and snapshot but has a WebFragment of
            // its own.
            MainActivity.windowList.add(MainActivity.windowList[0].let { w ->
                com.zalledex.dqjdbtzs.bean.WindowBean().apply { title = "第二"; url = w.url; fragment = WebFragment(); bitmap = w.bitmap }
            })
            val windows = start(WindowActivity::class.java)
            val rv = windows.binding.recyclerView
            assertEquals(3, windows.mAdapter.data.size)
            // Deletes the first window, which is the shown one; the bus then gets type 5 at
            // position 0.
            row(rv, 1).findViewById<View>(R.id.tv_delete).performClick()
            idle()
            assertEquals(listOf("第二"), MainActivity.windowList.map { it.title })
            assertEquals(5 to 0, events.got.last())
            // Row 1 is now 第二, the last window; after it the list is empty and an event of type 3
            // follows.
            row(rv, 1).findViewById<View>(R.id.tv_delete).performClick()
            idle()
            assertTrue(MainActivity.windowList.isEmpty())
            assertEquals(3, events.got.last().first)

            MainActivity.windowList.add(com.zalledex.dqjdbtzs.bean.WindowBean().apply { title = "第三"; fragment = WebFragment() })
            val again = start(WindowActivity::class.java)
            // 全部关闭 asks for confirmation; the type 4 event and the list finishing come only after
            // confirmTip.
            textView(again.binding.root, "全部关闭").performClick()
            idle()
            confirmTip()
            idle()
            assertEquals(4, events.got.last().first)
            assertTrue(again.isFinishing)
            assertTrue(MainActivity.windowList.isEmpty())
        } finally {
            // Unregistered in finally, so a failed assertion does not leave the subscriber on the
            // shared bus for later tests.
            EventBus.getDefault().unregister(events)
        }
    }

    /** With the third window shown, deleting the first and then the shown one shows the (new) first window. */
    @Test
    fun deletingAnEarlierWindowThenTheShownOne() {
        val main = startMainOnWebTab()
        addWindow(main)
        addWindow(main)
        // The rows are the add card and windows 1 to 3, with the third shown after the two adds.
        val windows = openFromMenu(5, WindowActivity::class.java, main)
        // Taken before any deletion shifts the list indices.
        val second = MainActivity.windowList[1].fragment
        // Deleting window 1 moves the others up, so row 2 is now the shown third window.
        row(windows.binding.recyclerView, 1).findViewById<View>(R.id.tv_delete).performClick()
        idle()
        row(windows.binding.recyclerView, 2).findViewById<View>(R.id.tv_delete).performClick()
        idle()
        // Deleting the shown window shows the new first window, which was the second.
        assertTrue(main.currentFragment === second)
    }
}
