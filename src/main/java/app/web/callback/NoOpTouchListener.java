/*
 * Touch listener that ignores its view and event and always returns true, so every touch on the
 * view it is set on counts as consumed.
 */
package app.web.callback;

import android.view.MotionEvent;
import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

public class NoOpTouchListener implements View.OnTouchListener {
    public NoOpTouchListener(MyHwTxtPlayActivity activity){
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
