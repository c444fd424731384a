/*
 * Click listener that sends a tap on its view to the WebView activity's onBackPressed, so the tap
 * runs the same handler as the back key.
 */
package app.ui.listener;

import android.view.View;

import com.zalledex.dqjdbtzs.ui.WebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
