package app.calendar.tasks;

import com.svkj.basemvvm.base.MvvmFragment;
import com.zalledex.dqjdbtzs.databinding.Fragment3HuaweiHonorBinding;
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor;

/**
 * Stops whatever animation is currently set on the refresh icon (weatherImageView).
 */
public final class ClearAnimationTask implements Runnable {
    public final Fragment3HuaweiHonor fragment;
    @Override
    public final void run() {
        // The binding is read through the MvvmFragment type and cast. The cast holds only while
        // this fragment uses the Fragment3HuaweiHonor layout.
        MvvmFragment fragment = this.fragment;
        
        ((Fragment3HuaweiHonorBinding) fragment.binding).weatherImageView.clearAnimation();
    }

    public ClearAnimationTask(Fragment3HuaweiHonor fragment) {
        this.fragment = fragment;
    }
}
