/*
 * Shows the 添加成功 ("added successfully") toast with the web package's add-plan activity as its
 * context, then finishes that activity.
 */
package app.web.callback;

import android.app.Activity;

import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity;

import util.ToastUtils;

public final class WebFinishAfterAddTask implements Runnable {
    public final AddDayPlanActivity activity;
    @Override
    public final void run() {
        Activity activity = this.activity;
        ToastUtils.showToast(activity, "添加成功");
        activity.finish();
    }

    public WebFinishAfterAddTask(AddDayPlanActivity activity) {
        this.activity = activity;
    }
}
