/*
 * Replaces the book adapter's data with the given list. If the fragment has no adapter yet, it
 * does nothing.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean
import java.util.ArrayList

class WebListUpdater(private val fragment: WebFragment, private val books: ArrayList<BookBean>) : Runnable {
    override fun run() {
        fragment.bookListAdapter?.setNewData(books as List<Any>)
    }
}
