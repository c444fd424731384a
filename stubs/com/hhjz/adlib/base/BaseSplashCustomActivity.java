// Stand-in for the splash screen base of the ad SDK com.hhjz.adlib (not served by any registry).
// No splash ad is shown: the screen shows its layout and goes on through goToMainActivity(),
// whose default leads to goHome().
package com.hhjz.adlib.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashCustomActivity extends AppCompatActivity {
    /** True when the app came back from the background rather than starting cold. */
    protected boolean hotLaunch = false;
    /** How many splash ads may still be shown; none here. */
    protected int adMaxCount = 0;

    public abstract int getLayoutId();

    public abstract int getProgressBarId();

    public abstract int getFrameLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Posted, so the subclass finishes its own onCreate before the screen moves on.
        new Handler(Looper.getMainLooper()).post(this::goToMainActivity);
    }

    /** The end of the splash (no ad to wait for). */
    public void goToMainActivity() {
        goHome();
    }

    /** Where the app goes after the splash; the subclass starts its next screen. */
    public void goHome() {
    }
}
