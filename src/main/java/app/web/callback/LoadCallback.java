package app.web.callback;

import android.text.TextUtils;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import m.g.a.a.l_2;
import m.g.a.b.c_2;

public class LoadCallback implements c_2 {

    public final MyHwTxtPlayActivity activity;
    public LoadCallback(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(final l_2 loadException) {
        // Errors are ignored once the activity is destroyed. runOnUiThread puts the toast on the
        // main thread.
        if (!activity.destroyed) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.toast(loadException + "");
                }
            });
        }
    }

    @Override
    public void b(String str) {
    }

    @Override
    public void onSuccess() {
        if (!activity.destroyed) {
            // The name from the reader context is used only when no book name was supplied.
            if (TextUtils.isEmpty(activity.bookName)) {
                activity.bookName = activity.readerView.getTxtReaderContext().d.b;
            }
            // The name is set before onLoadDone runs. Nothing happens after the activity is
            // destroyed.
            activity.setBookName(activity.bookName);
            activity.onLoadDone();
        }
    }
}
