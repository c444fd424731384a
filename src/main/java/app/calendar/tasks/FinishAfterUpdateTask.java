/*
 * Shows the 修改成功 ("changed successfully") toast with the add-plan activity as its context, then
 * closes that activity, like the add task but with another message.
 */
package app.calendar.tasks;


import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity;

import util.ToastUtils;

public final class FinishAfterUpdateTask implements Runnable {
    public final AddDayPlanActivity activity;
    @Override
    public final void run() {
        ToastUtils.showToast(activity, "修改成功");
        activity.finish();
    }

    public FinishAfterUpdateTask(AddDayPlanActivity activity) {
        this.activity = activity;
    }
}
