package app.web.callback;

import android.text.TextUtils;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ILoadListener;

/**
 * Load listener for reading a text file into the reader view: a failure becomes a toast, and
 * success settles the book name and tells the activity that loading is done. Both paths do nothing
 * once the activity is destroyed.
 */
public class LoadCallback implements ILoadListener {

    public final MyHwTxtPlayActivity activity;
    public LoadCallback(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFail(final TxtMsg loadException) {
        if (!activity.destroyed) {
            // The toast is posted through runOnUiThread, so it reaches the UI thread whichever
            // thread reports the failure.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.toast(loadException + "");
                }
            });
        }
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onSuccess() {
        if (!activity.destroyed) {
            // A null or empty book name falls back to the file name held by the reader context.
            if (TextUtils.isEmpty(activity.bookName)) {
                activity.bookName = activity.readerView.getTxtReaderContext().getFileMsg().FileName;
            }
            activity.setBookName(activity.bookName);
            activity.onLoadDone();
        }
    }
}
