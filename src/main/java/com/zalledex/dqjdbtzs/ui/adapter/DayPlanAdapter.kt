/*
 * Binds each DayPlanBean into an item_pager_schedule row with its title, a time label and its
 * place, and attaches two click handlers. The delete handler is given this adapter, the item and
 * the holder, and the edit handler is given this adapter and the item, so both can act on this
 * adapter and the row's bean.
 */
package com.zalledex.dqjdbtzs.ui.adapter

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import dayplan.adapter.listener.DeleteClickListener
import dayplan.adapter.listener.EditDayPlanClickListener
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean

class DayPlanAdapter(context: Activity):BaseQuickAdapter<DayPlanBean, BaseViewHolder>(R.layout.item_pager_schedule,null){

    val activity: Activity = context
    override fun convert(helper: BaseViewHolder, item: DayPlanBean) {
        item.let {
            helper.setText(R.id.title_content,it.title)
            // An empty endTime shows only the start time, while "09:00" and "10:30" show as "09:00
            // - 10:30".
            if(it.endTime.isEmpty()){
                helper.setText(R.id.tv_time,it.startTime)
            }else{
                helper.setText(R.id.tv_time,it.startTime+" - "+it.endTime)
            }
            helper.setText(R.id.location,it.place)

            val tv_del = helper.getView<TextView>(R.id.remove_plan)
            // A new listener is set on every bind, replacing the one left on a recycled row, so
            // clicks always act on the current item.
            tv_del.setOnClickListener(DeleteClickListener(this,it,helper))

            val rl_content = helper.getView<RelativeLayout>(R.id.content)
            rl_content.setOnClickListener(EditDayPlanClickListener(this, it))
        }
    }

}
