/*
 * Binds WebAiBean entries into item_web_ai cells, showing each bean's icon and name.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.adapter

import android.app.Activity
import android.widget.ImageView
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.bean.WebAiBean

class WebAiAdapter : BaseQuickAdapter<Any, BaseViewHolder>{
    val context:Activity
    constructor (context:Activity):super(R.layout.item_web_ai,null){
        this.context=context
    }
    override fun convert(helper: BaseViewHolder, item: Any){
        val userBean = item as WebAiBean
        val icon=userBean.icon
        // icon is passed to setImageResource, so it must be a drawable resource id.
        helper.getView<ImageView>(R.id.iv_pic).setImageResource(icon)
        helper.setText(R.id.tv_name,userBean.name)
    }

}
