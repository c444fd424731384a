/*
 * Exercises the DAOs of the app's two Room databases, MyRoomDatabase and MyRoomDatabaseWeb, under
 * Robolectric with real inserts, queries, updates and deletes. Every test body runs inside io,
 * which hands it to one background thread and waits for it, so an assertion failing there still
 * fails the test. After each test, closeDatabases closes both databases and clears both
 * singletons, leaving getInstance with no stored instance for the next test.
 */
package com.zalledex.dqjdbtzs.room

import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Both Room databases through their own getInstance() builders; Room refuses the main thread, so work runs on [io]. */
@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {
    /**
     * One thread takes every database call of a test, so the calls run one at a time in the order
     * the test makes them; each test instance gets its own executor, shut down in closeDatabases.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Submits block and blocks the test thread in get() until it finishes; an exception or failed
     * assertion inside comes back out of get() wrapped in an ExecutionException, so it still fails
     * the test.
     */
    private fun <T> io(block: () -> T): T = executor.submit(Callable { block() }).get()

    @After
    fun closeDatabases() {
        // The web database may not have been opened by a test, hence the null-safe close; the main
        // one is reached through getInstance. Both closes run on the executor like the rest of the
        // database work.
        io { MyRoomDatabaseWeb.database?.close(); MyRoomDatabase.getInstance().close() }
        // The singletons are cleared only after the closes above, which still need them.
        MyRoomDatabaseWeb.database = null
        // MyRoomDatabase keeps its instance in a static field named instance, reached by
        // reflection and set to null (the null receiver works only for a static field); if that
        // field is renamed, getDeclaredField throws NoSuchFieldException in every teardown.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Shut down last, after the final io call above has returned.
        executor.shutdown()
    }

    /**
     * Builds one almanac row keyed by dateStr; nyue and yi are the two fields the tests join to
     * recognise the row when it is read back.
     */
    private fun almanac(date: String) = ChineseDateBean().apply { dateStr = date; code = 100; nyue = "二月"; yi = "祭祀" }

    @Test
    fun calendarPlansMatchTheDayAnywhereAndAlmanacCacheMatchesExactly() = io {
        val db = MyRoomDatabase.getInstance()
        val plans = db.dayPlanDao()
        // Two plans fall on 03月05日 and one on 03月06日; the 18:30 plan is inserted last, after the
        // other day's.
        for (start in listOf("2024年03月05日 09:00", "2024年03月06日 08:00", "2024年03月05日 18:30")) {
            plans.insert(DayPlanBean().apply { title = start; startTime = start })
        }
        // The fragment without the year still finds both plans of the 5th and not the one on the
        // 6th, so the query matches the day text anywhere in startTime; the DAO returns a nullable
        // list, hence !!.
        val day = plans.queryByDayTime("03月05日")!!
        // 18:30 before 09:00 is both reverse insertion order and descending start time, so this
        // check does not tell those two orders apart.
        assertEquals(listOf("2024年03月05日 18:30", "2024年03月05日 09:00"), day.map { it.startTime })
        // day[0] is the 18:30 plan, which is renamed; day[1] is the 09:00 plan, which is removed.
        plans.update(day[0].apply { title = "会议" })
        plans.delete(day[1])
        // The full date with the year matches too, and only the renamed 18:30 plan is left for
        // that day.
        assertEquals(listOf("会议"), plans.queryByDayTime("2024年03月05日")!!.map { it.title })

        db.chineseDateDao().insert(almanac("2024-03-05"))
        val cached = db.chineseDateDao().queryByDateStr("2024-03-05")!!
        assertEquals(listOf("二月祭祀"), cached.map { it.nyue + it.yi })
        // A prefix of the key finds nothing and gives an empty list, not null: unlike the plan
        // query, the almanac lookup needs the whole date.
        assertTrue(db.chineseDateDao().queryByDateStr("2024-03-0")!!.isEmpty())
    }

    @Test
    fun webRecordsByTypeNewestFirstAndAlmanacCache() = io {
        val records = MyRoomDatabaseWeb.getInstance().recordDao
        // Rows go in with first arguments 1, 3, 2; the type-1 row with 2 is inserted last and has
        // a null url, and the type-2 row has a null title.
        records.insertRecord(RecordEntity(1, "https://a", "A", 1))
        records.insertRecord(RecordEntity(3, "https://c", null, 2))
        records.insertRecord(RecordEntity(2, null, "B", 1))
        val history = records.findByType(1)
        // B before A: the row inserted later, which also has the larger first argument, comes
        // first.
        assertEquals(listOf("B", "A"), history.map { it.title })
        // A null url is stored and returned as null, not as an empty string.
        assertEquals(listOf(null, "https://a"), history.map { it.url })
        // deleteList takes the rows just read and removes both type-1 rows at once; type 2 is left
        // for the single delete.
        records.deleteList(history)
        assertTrue(records.findByType(1).isEmpty())
        // single() also checks that exactly one type-2 row exists before it is deleted.
        records.delete(records.findByType(2).single())
        assertTrue(records.findByType(2).isEmpty())

        records.insertChineseDate(almanac("2024-03-05"))
        assertEquals("二月祭祀", records.findByDate("2024-03-05").single().let { it.nyue + it.yi })
        // The lookup is exact: the same day without zero padding, 2024-3-5, does not find the row
        // stored under 2024-03-05.
        assertTrue(records.findByDate("2024-3-5").isEmpty())
    }

    @Test
    fun webDayPlansFoundByDayUpdatedAndDeleted() = io {
        // Same three start times as the calendar test, on the web database's own plan table, each
        // with place 家.
        val plans = MyRoomDatabaseWeb.getInstance().dayPlanDao
        for (start in listOf("2024年03月05日 09:00", "2024年03月06日 08:00", "2024年03月05日 18:30")) {
            plans.insert(DayPlanBeanWeb().apply { title = start; startTime = start; place = "家" })
        }
        val day = plans.findByDay("2024年03月05日")
        assertEquals(listOf("2024年03月05日 18:30", "2024年03月05日 09:00"), day.map { it.startTime })
        // Here day[1], the 09:00 plan, gets a remark and day[0], the 18:30 plan, is deleted, the
        // reverse of the calendar test.
        plans.update(day[1].apply { remark = "早到" })
        plans.delete(day[0])
        // 早到家 is remark plus place, so the update stored the remark and kept the place on the
        // surviving plan.
        assertEquals(listOf("早到家"), plans.findByDay("2024年03月05日").map { it.remark + it.place })
        // A fragment without the year finds the one plan on the 6th, so findByDay also matches
        // anywhere in the text.
        assertEquals(1, plans.findByDay("03月06日").size)
    }

    @Test
    fun webFoldersAndStarsMoveAndDelete() = io {
        val db = MyRoomDatabaseWeb.getInstance()
        db.folderDao.insert(FolderBean().apply { folderName = "旧"; time = 1 })
        db.folderDao.insert(FolderBean().apply { folderName = "新"; time = 2 })
        val folders = db.folderDao.getAll()
        // 新 comes first: it is the later insert and has the larger time.
        assertEquals(listOf("新", "旧"), folders.map { it.folderName })
        // folders[1] is 旧; it is renamed and its expend flag set, which the last folder check
        // reads back.
        db.folderDao.update(folders[1].apply { expend = true; folderName = "改" })
        db.collectionStarDao.insert(CollectionStarBean().apply { name = "s1"; url = "https://s1"; time = 1 })
        db.collectionStarDao.insert(CollectionStarBean().apply { name = "s2"; url = "https://s2"; time = 2 })
        val stars = db.collectionStarDao.getAll()
        // The stars come back newest first like the folders, so stars[1] is s1, moved into folder
        // 新 by the id getAll returned for it.
        db.collectionStarDao.update(stars[1].apply { folderId = folders[0].id })
        // s2 was never given a folder and reads back -1; s1 now carries 新's id.
        assertEquals(listOf(-1, folders[0].id), db.collectionStarDao.getAll().map { it.folderId })

        db.folderDao.delete(folders[0])
        // stars holds the objects read earlier, one of them changed in memory since; both rows are
        // still removed.
        db.collectionStarDao.deleteList(stars)
        // 改 with expend true shows the earlier folder update was stored.
        assertEquals(listOf("改" to true), db.folderDao.getAll().map { it.folderName to it.expend })
        assertTrue(db.collectionStarDao.getAll().isEmpty())
    }

    @Test
    fun webDownloadsAndBooksKeepNewestFirst() = io {
        val db = MyRoomDatabaseWeb.getInstance()
        // With size 10×t and time t, f1 has size 10 at time 1 and f2 has size 20 at time 2.
        for (t in 1L..2L) db.downloadFinishDao.insert(DownloadFinishBean().apply { name = "f$t"; url = "u$t"; size = 10 * t; time = t })
        val downloads = db.downloadFinishDao.getAll()
        // Newest first: f2 (time 2, size 20) before f1.
        assertEquals(listOf("f2" to 20L, "f1" to 10L), downloads.map { it.name to it.size })
        // subList(0, 1) holds only f2, the first row of the list read above.
        db.downloadFinishDao.deleteList(downloads.subList(0, 1))
        assertEquals(listOf("f1"), db.downloadFinishDao.getAll().map { it.name })

        for (t in 1L..4L) db.bookDao.insert(BookBean().apply { bookName = "b$t"; path = "/sd/b$t.txt"; time = t })
        val book = db.bookDao.findByPath("/sd/b1.txt").single()
        // Raising b1's time to 9, above every other book, moves it to the front of the time
        // ordering.
        db.bookDao.update(book.apply { progress = 45.6f; time = 9 })
        // Three of the four books come back, highest time first: b1 (9), b4 (4), b3 (3); b2, with
        // time 2, is left out.
        assertEquals(listOf("b1", "b4", "b3"), db.bookDao.getRecent().map { it.bookName })
        // getAll's first row is b1, carrying the updated progress; the 0.001 tolerance absorbs
        // float rounding.
        assertEquals(45.6f, db.bookDao.getAll()[0].progress, 0.001f)
        // The update changed b1 in place rather than adding a row, so there are still four books.
        assertEquals(4, db.bookDao.getAll().size)
    }
}
