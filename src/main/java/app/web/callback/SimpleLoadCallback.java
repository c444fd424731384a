package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ILoadListener;

/**
 * Load listener for text passed in directly: a failure toasts the message, and success sets the
 * fixed book name "test with str" and tells the activity that loading is done.
 */
public class SimpleLoadCallback implements ILoadListener {
    public final MyHwTxtPlayActivity activity;
    public SimpleLoadCallback(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFail(TxtMsg e) {
        // Unlike LoadCallback, neither callback checks whether the activity is destroyed, and
        // onMessage is ignored.
        activity.toast(e + "");
    }
    @Override
    public void onSuccess() {
        activity.setBookName("test with str");
        activity.onLoadDone();
    }
    @Override
    public void onMessage(String str) {
    }
}
