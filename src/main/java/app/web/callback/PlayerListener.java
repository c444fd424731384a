package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import m.g.a.a.i_2;
import m.g.a.b.h_2;

public class PlayerListener implements h_2 {

    public final MyHwTxtPlayActivity activity;

    public PlayerListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void a() {
        // Hides the selection view.
        activity.hideViews(activity.selectionView);
    }

    @Override
    public void b(String str) {
        // The text is stored before the view is shown, so the view never appears holding an older
        // selection.
        activity.setSelectedText(str);
        activity.showViews(activity.selectionView);
    }

    @Override
    public void c(i_2 chapterData) {
    }
}
