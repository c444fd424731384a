package app.web.callback

import c.a.d0_2
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean
import m.l0.a.d.c_2

// Loads the saved books, appends an empty entry and posts the list to the main thread
class WebFragmentLoadBooksCoroutine(private val fragment: WebFragment) : suspend (d0_2) -> Unit {
    override suspend fun invoke(scope: d0_2) {
        val albums: ArrayList<BookBean?> = MyRoomDatabaseWeb.getInstance().bookDao.getRecent() as ArrayList<BookBean?>
        // The extra empty BookBean always sits last, so the posted list holds at least one entry.
        albums.add(BookBean())
        val handler = c_2.a()
        handler.post(WebListUpdater(fragment, albums))
    }
}
