/*
 * Robolectric tests of the TXT book feature. They cover the web tab's book strip, the shelf
 * activity that lists books from the Room database and launches the system picker, and the reader
 * activity that pages, selects text, jumps by chapter and saves progress. Books are inserted
 * straight into the database with a file the test writes, and a stub content provider gives a
 * picked Uri its display name. Room work runs on a separate thread through io, and idleUntil runs
 * the main looper until results posted back from background work appear. The database singleton is
 * closed and dropped after each test.
 */
package com.zalledex.dqjdbtzs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalledex.dqjdbtzs.databinding.ActivityTxtReaderBinding
import com.zalledex.dqjdbtzs.databinding.FragmentWebBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** The TXT bookshelf, adding a picked book and reading it, on a three-chapter file the test writes. */
@RunWith(RobolectricTestRunner::class)
class TxtReaderTest {
    /**
     * The application, whose filesDir holds the book files the tests write.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Three chapters, each long enough for several pages. */
    private val bookText = (1..3).joinToString("\n") { c ->
        "第${c}章 第${c}回\n" + (1..40).joinToString("\n") { "山里有座庙，庙里有个老和尚，这是第${c}回的第${it}行。" }
    }

    /** Names a picked document by its content: Uri, as a document picker's provider does (the bytes are registered per test). */
    class PickedFileProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!)) }
        override fun getType(uri: Uri) = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The web database outlives a test (its context is the first test's), so each test starts with no books. */
    @Before
    fun noBooks() = io { MyRoomDatabaseWeb.getInstance().clearAllTables() }

    @After
    fun closeDatabase() {
        // Dropping the instance makes the next getInstance open a new database.
        MyRoomDatabaseWeb.database?.close()
        MyRoomDatabaseWeb.database = null
    }

    /** Runs the main looper until [done] holds (work on other threads posts back to it), at most 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        // Each round sleeps 20 ms and advances the looper by 100 ms of its clock, so delayed posts
        // also fire; the condition is asserted once more at the end.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("timed out", done())
    }

    /** Room refuses the main thread, so the test's own reads and writes run on another one. */
    private fun <T> io(block: () -> T): T {
        var result: T? = null
        // join waits for the block, so result is set when it is read; a block that returns null
        // fails at !!.
        Thread { result = block() }.apply { start(); join() }
        return result!!
    }

    private fun books() = io { MyRoomDatabaseWeb.getInstance().bookDao.getAll() }

    private fun addBook(name: String, time: Long, progress: Float = 0f): BookBean {
        // Each book gets its own file in filesDir, named after the book and holding the three
        // chapters.
        val file = File(app.filesDir, "$name.txt").apply { writeText(bookText) }
        return BookBean().apply { bookName = name; path = file.path; this.time = time; this.progress = progress }
            .also { io { MyRoomDatabaseWeb.getInstance().bookDao.insert(it) } }
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // Measures and lays out the list at 480 by 2000 so the row's view holder exists before the
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun tap(view: View, x: Float, y: Float) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // apart from the last tap, so no double tap
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Checks that the intent targets the reader, builds it, and waits until the chapter list popup
     * exists, which marks the book as loaded.
     */
    private fun openReader(intent: Intent): MyHwTxtPlayActivity {
        assertEquals(MyHwTxtPlayActivity::class.java.name, intent.component!!.className)
        val reader = Robolectric.buildActivity(MyHwTxtPlayActivity::class.java, intent).setup().get()
        idleUntil { reader.chapterListPopup != null }
        return reader
    }

    /** The web tab's book strip shows the newest books and its 书架 footer; the footer opens the shelf, which lists every book newest first and opens the picker once. */
    @Test
    fun bookStripFooterOpensTheShelfWhichPicksOnce() {
        // Times 1 to 4, so b4 is the newest.
        for (t in 1L..4L) addBook("b$t", t)
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val web = WebFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, web).commitNow()
        idleUntil { web.bookListAdapter!!.data.size == 4 }
        // The strip shows the three newest books and then, at index 3, a footer entry with an
        // empty name.
        assertEquals(listOf("b4", "b3", "b2", ""), web.bookListAdapter!!.data.map { (it as BookBean).bookName })
        clickRow((web.binding as FragmentWebBinding).secondRecycler, 3)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(TxtReaderActivity::class.java.name, started.component!!.className)

        val shelf = Robolectric.buildActivity(TxtReaderActivity::class.java, started).setup()
        idleUntil { shelf.get().bookListAdapter.data.size == 4 }
        assertEquals(listOf("b4", "b3", "b2", "b1"), shelf.get().bookListAdapter.data.map { (it as BookBean).bookName })
        // Drains every recorded for-result start and keeps the picker ones; each call consumes
        // what it reads.
        val picks = { generateSequence { shadowOf(shelf.get()).nextStartedActivityForResult?.intent }
            .filter { it.action == Intent.ACTION_GET_CONTENT }.toList() }
        // Opening the shelf starts exactly one picker, for text/plain.
        assertEquals(listOf("text/plain"), picks().map { it.type })
        val shown = shelf.get().bookListAdapter.data
        // Pause and resume load the list again, into a new list object, but must not open the
        // picker a second time.
        shelf.pause().resume()
        // Waiting for a new list object shows the resume reload ran before the picks are counted.
        idleUntil { shelf.get().bookListAdapter.data !== shown }
        assertEquals(0, picks().size)
    }

    /** A content: Uri from the picker is copied into the cache, opened in the reader and stored as a book. */
    @Test
    fun pickedContentFileIsCopiedOpenedAndStored() {
        Robolectric.setupContentProvider(PickedFileProvider::class.java, "picked.files")
        val picked = Uri.parse("content://picked.files/新书.txt")
        val shelf = Robolectric.buildActivity(TxtReaderActivity::class.java).setup().get()
        // registerInputStream makes opening this Uri through the resolver return these bytes.
        shadowOf(shelf.contentResolver).registerInputStream(picked, ByteArrayInputStream(bookText.toByteArray()))
        (shelf.binding as ActivityTxtReaderBinding).titleText.performClick()
        val pick = shadowOf(shelf).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // RESULT_OK with the Uri as data runs the shelf's result handling for the pick.
        shadowOf(shelf).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        val open = shadowOf(shelf).nextStartedActivity
        // The copy takes the provider's display name and lives in externalCacheDir.
        val copy = File(shelf.externalCacheDir, "新书.txt")
        assertEquals(copy.path, open.getStringExtra("filePath"))
        assertEquals(bookText, copy.readText())
        val reader = openReader(open)
        assertEquals("新书", reader.bookNameText.text.toString())
        idleUntil { books().isNotEmpty() }
        // The stored book's name drops the .txt, and its path is the copy's.
        assertEquals(listOf("新书" to copy.path), books().map { it.bookName to it.path })

        // Another document of the same name: the reader opens its text, not the first copy.
        val other = Uri.parse("content://picked.files/other/新书.txt")
        shadowOf(shelf.contentResolver).registerInputStream(other, ByteArrayInputStream("第1章 另一本\n别的书".toByteArray()))
        (shelf.binding as ActivityTxtReaderBinding).titleText.performClick()
        shadowOf(shelf).receiveResult(shadowOf(shelf).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(other))
        // The second Uri's last segment is also 新书.txt, so it maps to the same copy path, and that
        // file is overwritten with the new text.
        assertEquals(copy.path, shadowOf(shelf).nextStartedActivity.getStringExtra("filePath"))
        assertEquals("第1章 另一本\n别的书", copy.readText())
    }

    /** A stored book opens from the shelf; menus, text selection, the chapter list and the seek bar work; leaving keeps the progress and reopening returns there. */
    @Test
    fun readerPagesJumpsByChapterAndReturnsToTheSavedProgress() {
        addBook("旧书", 1)
        val shelf = Robolectric.buildActivity(TxtReaderActivity::class.java).setup().get()
        idleUntil { shelf.bookListAdapter.data.size == 1 }
        clickRow((shelf.binding as ActivityTxtReaderBinding).contentList, 0)
        val open = shadowOf(shelf).nextStartedActivity
        val controller = Robolectric.buildActivity(MyHwTxtPlayActivity::class.java, open).setup()
        val reader = controller.get()
        idleUntil { reader.chapterListPopup != null }
        assertEquals("旧书", reader.bookNameText.text.toString())
        assertEquals("第1章 第1回", reader.chapterNameText.text.toString())
        val view = reader.readerView
        // The reader view has its size after setup, so taps are placed at fractions of its width
        // and height.
        val w = view.width.toFloat()
        val h = view.height.toFloat()

        // A tap near the right edge turns the page, so the progress leaves 0.0%.
        tap(view, w * 0.9f, h / 2)
        assertTrue(reader.progressText.text.toString() != "0.0%")
        // A tap in the middle shows both menus; a down on the menu cover closes them.
        tap(view, w / 2, h / 2)
        assertEquals(View.VISIBLE, reader.bottomMenu.visibility)
        assertEquals(View.VISIBLE, reader.topMenu.visibility)
        touch(reader.menuCover, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertEquals(View.GONE, reader.bottomMenu.visibility)

        // A press held for one second is a long press that selects text under it, from the first
        // chapter's lines.
        touch(view, MotionEvent.ACTION_DOWN, w / 2, h / 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        touch(view, MotionEvent.ACTION_UP, w / 2, h / 3)
        assertEquals(View.VISIBLE, reader.selectionView.visibility)
        assertTrue((reader.selectionView as android.widget.TextView).text.contains("山里有座庙"))
        // A later plain tap clears the selection.
        tap(view, w / 2, h / 2)
        assertEquals(View.GONE, reader.selectionView.visibility)

        reader.findViewById<View>(R.id.chapterListButton).performClick()
        assertTrue(reader.chapterListPopup.isShowing)
        val list = reader.chapterListPopup.contentView as ListView
        assertEquals(3, list.adapter.count)
        // Position 2 is the third chapter.
        list.performItemClick(null, 2, 2)
        assertEquals("第3章 第3回", reader.chapterNameText.text.toString())
        val atChapter3 = reader.menuHolder.seekBar.progress
        // At the start of the third of three chapters, the seek bar stands between 60 and 80.
        assertTrue(atChapter3 in 60..80)

        reader.menuHolder.seekBar.progress = 40
        // Setting 40 and lifting a touch on the bar makes the jump; 40 falls in the second
        // chapter.
        touch(reader.menuHolder.seekBar, MotionEvent.ACTION_UP, 1f, 1f)
        assertEquals("第2章 第2回", reader.chapterNameText.text.toString())
        // The shown percentage without its sign, so 41.2% is read as 41.2.
        val saved = reader.progressText.text.toString().removeSuffix("%").toFloat()

        // Destroying the reader saves the progress; the wait reads it back from the database and
        // compares the floats exactly.
        controller.pause().stop().destroy()
        idleUntil { books()[0].progress == saved }
        val back = Robolectric.buildActivity(TxtReaderActivity::class.java).setup().get()
        idleUntil { back.bookListAdapter.data.size == 1 }
        clickRow((back.binding as ActivityTxtReaderBinding).contentList, 0)
        val again = openReader(shadowOf(back).nextStartedActivity)
        assertEquals("第2章 第2回", again.chapterNameText.text.toString())
        // Reopening from a new shelf returns to the same chapter and the same percentage.
        assertEquals("$saved%", again.progressText.text.toString())
    }

    /** The error path: a book whose file is gone shows the load error and loads nothing. */
    @Test
    fun missingFileShowsTheLoadError() {
        // The book's row stays in the database while its file is deleted.
        File(addBook("不见了", 1).path).delete()
        val shelf = Robolectric.buildActivity(TxtReaderActivity::class.java).setup().get()
        idleUntil { shelf.bookListAdapter.data.size == 1 }
        clickRow((shelf.binding as ActivityTxtReaderBinding).contentList, 0)
        val reader = Robolectric.buildActivity(MyHwTxtPlayActivity::class.java, shadowOf(shelf).nextStartedActivity).setup().get()
        // One second of looper time lets the failed load report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast())
        // No chapter list popup is built, and the stored progress stays 0.
        assertNull(reader.chapterListPopup)
        assertEquals(0f, books()[0].progress)
    }
}
