package app.web.callback;

import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import m.g.a.b.a_2;

public class GestureListener implements a_2 {

    public final MyHwTxtPlayActivity activity;
    public GestureListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean a(float f) {
        // a() always toggles the menu and consumes the gesture.
        activity.menuToggleView.performClick();
        return true;
    }

    @Override
    public boolean b(float f) {
        // b() acts only while the bottom menu is visible, closing it through the same toggle.
        // Otherwise it returns false and the gesture passes on.
        if (activity.bottomMenu.getVisibility() == View.VISIBLE) {
            activity.menuToggleView.performClick();
            return true;
        }
        return false;
    }
}
