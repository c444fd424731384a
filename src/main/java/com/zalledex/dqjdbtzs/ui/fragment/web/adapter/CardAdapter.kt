/*
 * Binds WindowBean entries into window cards and reports delete and card taps to a
 * CardItemListener by adapter position. Position 0 is always drawn as the add cell, so the
 * supplied list must reserve index 0; WindowActivity puts a WindowBean there.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.adapter

import android.content.Context
import android.widget.ImageView
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.bean.WindowBean

class CardAdapter(val context: Context, val listener: CardItemListener) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_window, null) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val cardBean = item as WindowBean
        // The add cell shows only ll_add, and the bean's title, bitmap and url are not read for
        // it.
        if (helper.layoutPosition == 0) {
            helper.setVisible(R.id.ll_add, true)
            helper.setVisible(R.id.ll_window, false)
        } else {
            helper.setVisible(R.id.ll_add, false)
            helper.setVisible(R.id.ll_window, true)
            // A null title shows as an empty string.
            helper.setText(R.id.tv_title, cardBean.title ?: "")
            helper.getView<ImageView>(R.id.iv_window).setImageBitmap(cardBean.bitmap)
            helper.setText(R.id.tv_description, cardBean.url)
        }
        // helper.layoutPosition is read when the click happens, not at bind time, so the reported
        // index reflects the row's current place.
        helper.getView<ImageView>(R.id.tv_delete).setOnClickListener { // 使用接口回调
            listener.onItemDelete(helper.layoutPosition)
        }
        //窗口点击事件
        helper.convertView.setOnClickListener {
            listener.onItemClick(helper.layoutPosition)
        }
    }

    /**
     * Positions passed here count the add cell, so element i of MainActivity.windowList arrives as
     * i + 1.
     */
    interface CardItemListener {
        fun onItemDelete(position: Int)
        fun onItemClick(position: Int)
    }
}
