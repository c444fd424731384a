/*
 * Saves the day-plan form through the Room DAO. If the activity already holds a plan, it updates
 * that plan; otherwise it inserts a new DayPlanBean. Either way, it then finishes the screen on
 * the UI thread.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.room.MyRoomDatabase
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity

suspend fun saveDayPlan(activity: AddDayPlanActivity) {
    val dayPlanDao = MyRoomDatabase.getInstance().dayPlanDao()
    val plan = activity.plan
    if (plan != null) {
        // The views map to fields as written: title comes from remarkInput and place from
        // titleInput. Keep both branches in step.
        plan.title = activity.binding.remarkInput.text.toString()
        plan.startTime = activity.binding.extraLabel.text.toString()
        plan.endTime = activity.binding.endLabel.text.toString()
        plan.place = activity.binding.titleInput.text.toString()
        plan.remark = activity.binding.contentInput.text.toString()

        dayPlanDao.update(plan)
        // This is posted only after the DAO call returns, so the screen closes once the write is
        // done.
        activity.runOnUiThread(
            FinishAfterUpdateTask(
                activity
            )
        )
    } else {
        val bean = DayPlanBean().apply {
            title = activity.binding.remarkInput.text.toString()
            startTime = activity.binding.extraLabel.text.toString()
            endTime = activity.binding.endLabel.text.toString()
            place = activity.binding.titleInput.text.toString()
            remark = activity.binding.contentInput.text.toString()
        }
        dayPlanDao.insert(bean)
        activity.runOnUiThread(
            FinishAfterAddTask(
                activity
            )
        )
    }
}
