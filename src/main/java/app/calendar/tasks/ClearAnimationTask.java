package app.calendar.tasks;

import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor;

/**
 * Stops whatever animation is currently set on the refresh icon (refreshImage).
 */
public final class ClearAnimationTask implements Runnable {
    public final Fragment3HuaweiHonor fragment;
    @Override
    public final void run() {
        fragment.binding.refreshImage.clearAnimation();
    }

    public ClearAnimationTask(Fragment3HuaweiHonor fragment) {
        this.fragment = fragment;
    }
}
