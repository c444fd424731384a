/*
 * Opens AddDayPlanActivity to edit the tapped day plan, passing the plan in the intent under the
 * key "plan".
 */
package app.ui.adapter

import android.content.Intent
import android.view.View
import com.zalledex.dqjdbtzs.ui.fragment.web.AddDayPlanActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.DayPlanAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb

class DayPlanEditClickListener(
    private val adapter: DayPlanAdapter,
    private val item: DayPlanBeanWeb,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(adapter.context, AddDayPlanActivity::class.java)
        // The receiving activity has to read the extra under this same "plan" key.
        intent.putExtra("plan", item)
        adapter.context.startActivity(intent)
    }
}
