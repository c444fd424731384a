package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import m.g.a.c.p_2;
import m.g.a.c.q_2;

public class LoadTextTask implements Runnable {

    public final MyHwTxtPlayActivity activity;
    public LoadTextTask(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // In-memory text takes precedence over the file path, and each source gets its own
        // callback.
        if (activity.contentText != null) {
            // Posted to the reader view, so loading starts on that view's thread.
            activity.readerView.post(new q_2(activity.readerView, activity.contentText, new SimpleLoadCallback(activity)));
        }else {
            activity.readerView.post(new p_2(activity.readerView, activity.filePath, new LoadCallback(activity)));
        }
    }

}
