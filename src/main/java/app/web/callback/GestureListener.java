package app.web.callback;

import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import com.bifan.txtreaderlib.interfaces.ICenterAreaClickListener;

public class GestureListener implements ICenterAreaClickListener {

    public final MyHwTxtPlayActivity activity;
    public GestureListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onCenterClick(float f) {
        // onCenterClick always toggles the menu and consumes the gesture.
        activity.menuToggleView.performClick();
        return true;
    }

    @Override
    public boolean onOutSideCenterClick(float f) {
        // onOutSideCenterClick acts only while the bottom menu is visible, closing it through the same toggle.
        // Otherwise it returns false and the gesture passes on.
        if (activity.bottomMenu.getVisibility() == View.VISIBLE) {
            activity.menuToggleView.performClick();
            return true;
        }
        return false;
    }
}
