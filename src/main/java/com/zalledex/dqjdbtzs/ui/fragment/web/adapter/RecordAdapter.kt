/*
 * Binds RecordEntity entries into search record rows, attaching a RecordDeleteClickListener and
 * showing the title and URL. In mode 1 the date label is always hidden. Otherwise a "yyyy-MM-dd"
 * date appears on the first row and on each row whose day differs from the row before, which
 * groups rows by day when the data is ordered by time. Entries with a time of 0 or less never show
 * a date.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity
import java.util.Date
import app.ui.adapter.RecordDeleteClickListener
import app.search.DateUtils

class RecordAdapter (val context: Activity,private val mode:Int) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_record, null){
    override fun convert(helper: BaseViewHolder, bean: Any) {
        val entity=bean as RecordEntity
        val time=helper.getView<TextView>(R.id.tv_time)
        val rcdTitle=helper.getView<TextView>(R.id.tv_title)
        val rcdDescription=helper.getView<TextView>(R.id.tv_description)
        helper.getView<ImageView>(R.id.iv_delete).setOnClickListener(
            RecordDeleteClickListener(
                entity,
                this,
                helper
            )
        )
		// A null or empty title or url both end up as "".
		rcdTitle.setText(entity.title.takeIf {
			(it?.length ?: 0) != 0
		} ?: "")
		rcdDescription.setText(entity.url.takeIf {
			(it?.length ?: 0) != 0
		} ?: "")
        if (mode == 1){
            time.setVisibility(View.GONE)
        }
        else if (entity.time > 0){
            // The first row has no predecessor, so it always shows its date when its time is
            // positive.
            if (helper.layoutPosition <= 0)
            {
                time.setVisibility(View.VISIBLE)
                time.setText(DateUtils.formatDate(Date(entity.time), "yyyy-MM-dd"))
            }
            else{
				// The date is compared as a formatted day string, so records a few hours apart on
				// the same day hide the label, while a record from the following day shows it.
				if ((DateUtils.formatDate(Date((data[helper.layoutPosition - 1] as RecordEntity).time), "yyyy-MM-dd") == DateUtils.formatDate(
                        Date((data[helper.layoutPosition] as RecordEntity).time), "yyyy-MM-dd"))) {
					time.setVisibility(View.GONE)
				}
				else {
					time.setVisibility(View.VISIBLE)
					time.setText(DateUtils.formatDate(Date(entity.time), "yyyy-MM-dd"))
				}
            }
        }else time.setVisibility(View.GONE)
    }
}
