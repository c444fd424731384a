package app.web.callback;

import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

/**
 * Click listener that shows the top menu, bottom menu and cover view together;
 * ToolbarTouchListener hides the same three plus the progress hint.
 */
public class ToolbarClickListener implements View.OnClickListener {

    public final MyHwTxtPlayActivity activity;
    public ToolbarClickListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.showViews(activity.topMenu, activity.bottomMenu, activity.menuCover);
    }
}
