/*
 * Touch listener that, when a touch ends with ACTION_UP, moves the reader to the seek bar's
 * current progress and hides the progress hint.
 */
package app.web.callback;

import android.view.MotionEvent;
import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

public class ProgressTouchListener implements View.OnTouchListener {

    public final MyHwTxtPlayActivity activity;
    public ProgressTouchListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.readerView.loadFromProgress(activity.menuHolder.seekBar.getProgress());
            activity.hideViews(activity.progressHint);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }

}
