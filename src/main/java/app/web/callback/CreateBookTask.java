/*
 * Creates a book record for the activity's current file, with its name and path, progress 0 and
 * the current time, and inserts it through the book DAO.
 */
package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb;
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean;

public final class CreateBookTask implements Runnable {
    public final MyHwTxtPlayActivity activity;
    @Override
    public final void run() {
        MyHwTxtPlayActivity activity = this.activity;
        activity.book = new BookBean();
        activity.book.setBookName(activity.bookName);
        activity.book.setPath(activity.filePath);
        activity.book.setProgress(0.0f);
        activity.book.setTime(System.currentTimeMillis());
        MyRoomDatabaseWeb.getInstance().getBookDao().insert(activity.book);
        // The book is read back by path and the first match replaces the local bean, so the
        // activity holds the stored row; findByPath must return at least one row here.
        activity.book = MyRoomDatabaseWeb.getInstance().getBookDao().findByPath(activity.filePath).get(0);
    }

    public CreateBookTask(MyHwTxtPlayActivity activity) {
        this.activity = activity;
    }
}
