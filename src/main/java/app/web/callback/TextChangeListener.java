package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

public class TextChangeListener implements m.g.a.b.i_2 {

    public final MyHwTxtPlayActivity activity;
    public TextChangeListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(String str) {
        // a() and b() both only store the selected text. c() ignores its arguments.
        activity.setSelectedText(str);
    }
    @Override
    public void b(String str) {
        activity.setSelectedText(str);
    }
    @Override
    public void c(m.g.a.a.i_2 first, m.g.a.a.i_2 second) {
    }
}
