/*
 * Opens the collection list, the download list, the bookshelf and the TXT reader directly with
 * Robolectric. It checks that each binds its views and reacts to the extras its callers send.
 * idleUntil waits for work that runs on IO threads and posts back; it stops after 5 s without
 * failing, so a timeout shows up as the next assertion failing. After each test the shared Room
 * database is closed and its static reference cleared.
 */
package com.zalledex.dqjdbtzs

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.zalledex.dqjdbtzs.databinding.ActivityCollectionBinding
import com.zalledex.dqjdbtzs.databinding.ActivityDownloadListBinding
import com.zalledex.dqjdbtzs.databinding.ActivityTxtReaderBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The browser's list screens and the TXT reader open with the extras their callers give. */
@RunWith(RobolectricTestRunner::class)
class BrowserListsScreensTest {
    @After
    fun closeDatabase() {
        MyRoomDatabaseWeb.database?.close()
        MyRoomDatabaseWeb.database = null
    }

    /** Runs the main looper until [done] holds (work on IO threads posts back to it), at most 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round sleeps 20 ms of wall time for background threads, then advances the
            // looper 100 ms so their posted results run.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun collectionAndDownloadListsOpenWithTheirBindings() {
        val collection = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        assertTrue(collection.binding is ActivityCollectionBinding)
        // Compares by equality, tying the activity's own adapter to the one attached to the list.
        assertEquals(collection.mAdapter, collection.binding.recyclerView.adapter)
        val downloads = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        assertTrue(downloads.binding is ActivityDownloadListBinding)
        assertEquals(downloads.getHisAdapter(), downloads.binding.recyclerView.adapter)
    }

    @Test
    fun bookshelfOpensThePickerOnlyWhenCalledToAdd() {
        val app = RuntimeEnvironment.getApplication()
        val plain = Robolectric.buildActivity(TxtReaderActivity::class.java).setup().get()
        assertTrue(plain.binding is ActivityTxtReaderBinding)
        val adding = Robolectric.buildActivity(
            TxtReaderActivity::class.java, Intent(app, TxtReaderActivity::class.java).putExtra("toAdd", true)
        ).setup().get()
        // peek leaves the intent in place, so the next line can still take it with
        // nextStartedActivityForResult.
        idleUntil { shadowOf(adding).peekNextStartedActivityForResult() != null }
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(adding).nextStartedActivityForResult.intent.action)
        // Without the toAdd extra no picker is started, so no result request is queued.
        assertNull(shadowOf(plain).nextStartedActivityForResult)
    }

    @Test
    fun readerShowsTheBookNameOfTheFile() {
        val app = RuntimeEnvironment.getApplication()
        // The body holds two chapter headings; the reader should show the first as the current
        // chapter and the file name without .txt as the book name.
        val file = File(app.filesDir, "测试书.txt").apply { writeText("第1章 开始\n从前有座山。\n第2章 后来\n山里有座庙。") }
        // start only records the intent on the application's shadow; the reader is then built from
        // that intent, so it gets the same extras.
        MyHwTxtPlayActivity.start(app, file.path, null)
        val intent = shadowOf(app).nextStartedActivity
        val reader = Robolectric.buildActivity(MyHwTxtPlayActivity::class.java, intent).setup().get()
        idleUntil { reader.bookNameText.text.isNotEmpty() }
        assertEquals("测试书", reader.bookNameText.text.toString())
        assertEquals("第1章 开始", reader.chapterNameText.text.toString())
    }
}
