package app.web.callback;

import android.view.MotionEvent;
import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

/**
 * Touch listener that hides the top and bottom menus, the cover and the progress hint on any touch
 * action, down included, and returns true so the touch is consumed.
 */
public class ToolbarTouchListener implements View.OnTouchListener {
    public final MyHwTxtPlayActivity activity;
    public ToolbarTouchListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.hideViews(activity.topMenu, activity.bottomMenu, activity.menuCover, activity.progressHint);
        return true;
    }
}
