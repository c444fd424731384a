/*
 * Binds DayPlanBeanWeb entries into day-plan rows showing title, time span and place. Delete taps
 * on tv_delete go to a DayPlanDeleteClickListener, and taps on the centre area go to a
 * DayPlanEditClickListener.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.adapter

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb
import app.ui.adapter.DayPlanDeleteClickListener
import app.ui.adapter.DayPlanEditClickListener

class DayPlanAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    val context: Activity
    constructor (context: Activity) : super(R.layout.item_web_day_plan,null){
        this.context=context
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val userBean = item as DayPlanBeanWeb
        helper.setText(R.id.web_tv_dp_title,userBean.title)
		// With an empty end time only the start is shown; otherwise both are joined with " - ",
		// e.g. "09:00 - 10:30".
		if (userBean.endTime.isEmpty()) {
			helper.setText(R.id.web_tv_dp_time,userBean.startTime)
		}
		else {
			helper.setText(R.id.web_tv_dp_time,userBean.startTime + " - " + userBean.endTime)
		}
        helper.setText(R.id.web_tv_dp_place,userBean.place)
        // The listener is given this adapter, the row's bean and its holder.
        helper.getView<TextView>(R.id.tv_delete).setOnClickListener(
            DayPlanDeleteClickListener(this, userBean, helper))
        helper.getView<RelativeLayout>(R.id.web_rl_dp_center).setOnClickListener(DayPlanEditClickListener(this, userBean))
    }

}
