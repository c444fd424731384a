/*
 * Saves reading progress for the book held by the listener's activity, updating that book through
 * the web Room database's book DAO.
 */
package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb;

public final class BookProgressSaveTask implements Runnable {
    public final ProgressListener owner;
    public final int progress;

    @Override
    public final void run() {
        ProgressListener owner = this.owner;
        int progress = this.progress;
        // With no book nothing is saved. progress is in tenths of a percent: 0.4567 of the book
        // arrives as 456 and is stored as 45.6.
        if (owner.activity.book != null) {
            owner.activity.book.setProgress(progress / 10f);
            MyRoomDatabaseWeb.getInstance().getBookDao().update(owner.activity.book);
        }
    }

    public BookProgressSaveTask(ProgressListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }
}
