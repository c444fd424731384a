/*
 * Saves the form of an AddDayPlanActivity by reading its input views into a plan, updating or
 * inserting it, then running a matching finish task on the UI thread.
 */
package app.web.callback

import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.room.MyRoomDatabaseWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb

class SaveDayPlanCoroutine(private val activity: AddDayPlanActivity) {

    fun savePlan() {
        val dayPlanDao = MyRoomDatabaseWeb.getInstance().dayPlanDao
        // A non-null activity plan is edited in place and updated; otherwise a fresh bean is
        // inserted.
        if (activity.plan != null) {
            activity.plan!!.title = activity.binding.remarkInput.text.toString()
            activity.plan!!.startTime = activity.binding.extraLabel.text.toString()
            activity.plan!!.endTime = activity.binding.endLabel.text.toString()
            activity.plan!!.place = activity.binding.titleInput.text.toString()
            activity.plan!!.remark = activity.binding.contentInput.text.toString()
            dayPlanDao.update(activity.plan!!)
            activity.runOnUiThread(WebFinishAfterUpdateTask(activity))
        } else {
            // Both branches copy the same five views into the same five fields, so a form change
            // must be made in both.
            val plan1 = DayPlanBeanWeb()
            plan1.title = activity.binding.remarkInput.text.toString()
            plan1.startTime = activity.binding.extraLabel.text.toString()
            plan1.endTime = activity.binding.endLabel.text.toString()
            plan1.place = activity.binding.titleInput.text.toString()
            plan1.remark = activity.binding.contentInput.text.toString()
            dayPlanDao.insert(plan1)
            activity.runOnUiThread(WebFinishAfterAddTask(activity))
        }
    }
}
