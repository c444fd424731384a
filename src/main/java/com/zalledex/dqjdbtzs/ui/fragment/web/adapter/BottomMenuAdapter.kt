/*
 * Binds MenuBean entries into the menu grid, setting each title and icon. It then sets the
 * selected state of the icon and title at fixed positions, each from its own source: the stored
 * "protect" preference for 9, the protectEnabled field for 3, the image-load mode for 6 and the
 * history setting for 7, while 2 is always cleared.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.bean.MenuBean
import common.util.AppSettingsHelper

class BottomMenuAdapter : BaseQuickAdapter<Any, BaseViewHolder>{
    val context:Activity
    /**
     * Read only when binding position 3, so after changing it the caller has to rebind that item
     * for the icon to follow.
     */
    var protectEnabled=false
    constructor (context:Activity):super(R.layout.item_vpna,null){
        this.context=context
    }
    override fun convert(helper: BaseViewHolder, item: Any){
        val menuBean = item as MenuBean
        helper.setText(R.id.tv_title,menuBean.name)
        val imageView=helper.getView<ImageView>(R.id.iv_pic)
        val textView=helper.getView<TextView>(R.id.tv_title)
        imageView.setImageResource(menuBean.icon)
        // Positions are hard-coded, so reordering the menu list changes which entry each check
        // applies to.
        if (helper.layoutPosition==9){
            // The JUZHEN_Account_DATA preferences are read on every bind of this row, giving false
            // when "protect" was never written.
            val b  =  context.getSharedPreferences(
                "JUZHEN_Account_DATA",
                Context.MODE_PRIVATE
            ).getBoolean("protect", false)
            imageView.isSelected=b
            textView.isSelected=b
        }
        if (helper.layoutPosition==2){
            imageView.isSelected=false
            textView.isSelected=false
        }
        if (helper.layoutPosition==3){
            imageView.isSelected=protectEnabled
            textView.isSelected=protectEnabled
        }
        if (helper.layoutPosition==6){
            val mode: Int = AppSettingsHelper.getImageLoadMode(context)
            // Only mode 1 counts as blocking images; any other value leaves the entry unselected.
            val blockImage: Boolean = mode == 1
            imageView.isSelected=blockImage
            textView.isSelected=blockImage
        }
        if (helper.layoutPosition==7){
            val historyDisabled = AppSettingsHelper.isHistoryDisabled(context)
            imageView.isSelected=historyDisabled
            textView.isSelected=historyDisabled
        }
    }
}
