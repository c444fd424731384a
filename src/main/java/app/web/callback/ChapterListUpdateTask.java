package app.web.callback;

import com.zalledex.dqjdbtzs.databinding.ActivityTxtReaderBinding;
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity;

import java.util.List;

public final class ChapterListUpdateTask implements Runnable {
    public final TxtReaderActivity activity;
    public final List chapters;
    @Override
    public final void run() {
        TxtReaderActivity activity = this.activity;
        List chapters = this.chapters;
        activity.getBookListAdapter().setNewData(chapters);
        // A title tap made before the chapters arrived is replayed once they are set. The flag is
        // then cleared, so the replay happens only once.
        if (activity.getAddMode()) {
            ((ActivityTxtReaderBinding) activity.binding).titleText.performClick();
            activity.setAddMode(false);
        }
    }

    public ChapterListUpdateTask(TxtReaderActivity activity, List chapters) {
        this.activity = activity;
        this.chapters = chapters;
    }
}
