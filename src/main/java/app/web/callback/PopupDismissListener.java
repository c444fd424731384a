package app.web.callback;

import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

/**
 * Click listener that closes the chapter list popup if it is showing; chapterListPopup must
 * already be set, since it is read without a null check.
 */
public class PopupDismissListener implements View.OnClickListener {
    public final MyHwTxtPlayActivity activity;
    public PopupDismissListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.chapterListPopup.isShowing()) {
            activity.chapterListPopup.dismiss();
        }
    }
}
