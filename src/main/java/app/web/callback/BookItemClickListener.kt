/*
 * Routes taps on the book list. The row at the last index opens TxtReaderActivity to add a book,
 * and every other row opens MyHwTxtPlayActivity for that row's book.
 */
package app.web.callback

import android.content.Intent
import android.view.View
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.BookListAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean

class BookItemClickListener(private val bookListAdapter: BookListAdapter, private val fragment: WebFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The last item opens the reader to add a new book
        if (position == bookListAdapter.data.size - 1) {
            val intent = Intent(fragment.requireActivity(), TxtReaderActivity::class.java)
            // TxtReaderActivity reads the "toAdd" flag set to true here. With 4 rows, tapping
            // position 3 lands here and positions 0 to 2 open a book.
            intent.putExtra("toAdd", true)
            fragment.startActivity(intent)
        } else {
            // The row is read from the fragment's own adapter and cast to BookBean. Its path goes
            // in as a separate argument, next to the whole bean.
            MyHwTxtPlayActivity.start(
                fragment.requireActivity(),
                (fragment.bookListAdapter!!.data[position] as BookBean).path,
                fragment.bookListAdapter!!.data[position] as BookBean
            )
        }
    }
}
