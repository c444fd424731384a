package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import m.g.a.a.l_2;
import m.g.a.b.c_2;

public class SimpleLoadCallback implements c_2 {
    public final MyHwTxtPlayActivity activity;
    public SimpleLoadCallback(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(l_2 e) {
        activity.toast(e + "");
    }
    @Override
    public void onSuccess() {
        // Uses a fixed name rather than bookName, and has no destroyed check.
        activity.setBookName("test with str");
        activity.onLoadDone();
    }
    @Override
    public void b(String str) {
    }
}
