/*
 * Works as a coroutine body. It reads every stored book through the Room DAO in the caller's
 * dispatcher, then hands the list to BookListUpdateTask on the UI thread, since views may only
 * change there.
 */
package app.web.callback

import kotlinx.coroutines.CoroutineScope
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean

// Loads the saved books and hands them to the UI thread
class TxtReaderLoadBooksCoroutine(private val activity: TxtReaderActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val books: List<BookBean> = MyRoomDatabaseWeb.getInstance().bookDao.getAll()
        activity.runOnUiThread(BookListUpdateTask(activity, books))
    }
}
