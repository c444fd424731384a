/*
 * Toggles the chapter list popup: a closed popup opens below the anchor view and a refresh is
 * posted, an open one is dismissed, and with no popup the click does nothing.
 */
package app.web.callback;

import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

public final class PopupClickListener implements View.OnClickListener {
    public final MyHwTxtPlayActivity activity;

    @Override
    public final void onClick(View view) {
        MyHwTxtPlayActivity activity = this.activity;
        if (activity.chapterListPopup != null) {
            if (!activity.chapterListPopup.isShowing()) {
                activity.chapterListPopup.showAsDropDown(activity.popupAnchor);
                // The current-chapter highlight is refreshed 300 ms later by PopupRefreshTask, not
                // at once.
                activity.handler.postDelayed(new PopupRefreshTask(activity), 300);
            } else {
                activity.chapterListPopup.dismiss();
            }
        }
    }

    public PopupClickListener(MyHwTxtPlayActivity activity) {
        this.activity = activity;
    }
}
