/*
 * Shows the 添加成功 ("added successfully") toast with the add-plan activity as its context, then
 * closes that activity.
 */
package app.calendar.tasks;


import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity;

import util.ToastUtils;

public final class FinishAfterAddTask implements Runnable {
    public final AddDayPlanActivity activity;
    @Override
    public final void run() {
        ToastUtils.showToast(activity, "添加成功");
        activity.finish();
    }

    public FinishAfterAddTask(AddDayPlanActivity activity) {
        this.activity = activity;
    }
}
