/*
 * Binds CollectionStarBean entries into the starred-item layout also used by FileChooseAdapter. It
 * sets the name and URL and hides the drag handle, so nested folder items show no drag control.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.adapter

import android.app.Activity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean

class RcyItemAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    val context: Activity
    constructor (context: Activity) : super(R.layout.item_web_file_choose_star,null){
        this.context=context
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val userBean=item as CollectionStarBean
        helper.setText(R.id.item_tv_cfs_title, userBean.name)
        helper.setText(R.id.item_tv_cfs_url, userBean.url)
        helper.setVisible(R.id.item_iv_cfs_drag, false)

    }


}
