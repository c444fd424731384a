package app.web.callback

import kotlinx.coroutines.CoroutineScope
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean
import handler.MainHandler

// Loads the saved books, appends an empty entry and posts the list to the main thread
class WebFragmentLoadBooksCoroutine(private val fragment: WebFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val books: ArrayList<BookBean> = MyRoomDatabaseWeb.getInstance().bookDao.getRecent() as ArrayList<BookBean>
        // The extra empty BookBean always sits last, so the posted list holds at least one entry.
        books.add(BookBean())
        val handler = MainHandler.get()
        handler.post(WebListUpdater(fragment, books))
    }
}
