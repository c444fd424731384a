package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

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
            // The text is shown at once; a file is read off the main thread.
            activity.readerView.loadText(activity.contentText, new SimpleLoadCallback(activity));
        }else {
            activity.readerView.loadTxtFile(activity.filePath, new LoadCallback(activity));
        }
    }

}
