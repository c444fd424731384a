/*
 * Tapping edit opens AddDayPlanActivity with this plan under the "plan" extra, so DayPlanBean must
 * be Serializable or Parcelable for putExtra to accept it.
 */
package dayplan.adapter.listener

import android.content.Intent
import android.view.View
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean
import com.zalledex.dqjdbtzs.ui.adapter.DayPlanAdapter
import com.zalledex.dqjdbtzs.ui.fragment.AddDayPlanActivity

class EditDayPlanClickListener(
    val adapter: DayPlanAdapter,
    val item: DayPlanBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.activity.startActivity(
            Intent(adapter.activity, AddDayPlanActivity::class.java).putExtra("plan", item)
        )
    }

}
