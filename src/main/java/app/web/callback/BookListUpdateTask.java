/*
 * Runnable that puts a loaded book list into the reader's list adapter and replays a pending title
 * tap. It touches views, so run it on the main thread.
 */
package app.web.callback;

import com.zalledex.dqjdbtzs.databinding.ActivityTxtReaderBinding;
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity;

import java.util.List;

public final class BookListUpdateTask implements Runnable {
    public final TxtReaderActivity activity;
    public final List books;
    @Override
    public final void run() {
        TxtReaderActivity activity = this.activity;
        List books = this.books;
        // The whole data set is replaced before the replay, so the list is already filled when the
        // title click runs.
        activity.getBookListAdapter().setNewData(books);
        // A title tap made before the books arrived is replayed once they are set. The flag is
        // then cleared, so the replay happens only once.
        if (activity.getAddMode()) {
            ((ActivityTxtReaderBinding) activity.binding).titleText.performClick();
            activity.setAddMode(false);
        }
    }

    public BookListUpdateTask(TxtReaderActivity activity, List books) {
        this.activity = activity;
        this.books = books;
    }
}
