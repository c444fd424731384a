/*
 * Binds BookBean entries into item_booklist rows, and can optionally turn the last row into a
 * footer that shows ll_all_bookcase instead of the book details.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.adapter

import android.app.Activity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseViewHolder
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean

class BookListAdapter : BaseQuickAdapter<Any ,BaseViewHolder>{
    val context:Activity
    private  val hasFooter:Boolean
    constructor (context:Activity,hasFooter:Boolean):super(R.layout.item_booklist,null){
        this.context=context
        this.hasFooter=hasFooter
    }
    override fun convert(helper: BaseViewHolder, item: Any) {
        val userBean = item as BookBean
        // With hasFooter, the row at data.size - 1 is the footer. For example, with 5 items,
        // position 4 hides ll_bookcase and shows ll_all_bookcase, so the footer entry's fields are
        // never displayed.
        if (hasFooter&&helper.layoutPosition == data.size - 1) {
            helper.setVisible(R.id.ll_all_bookcase,true)
            helper.setVisible(R.id.ll_bookcase,false)
        }else {
            helper.setVisible(R.id.ll_all_bookcase,false)
            helper.setVisible(R.id.ll_bookcase,true)
            helper.setText(R.id.tv_book_name,userBean.bookName)
            // Progress is concatenated as-is, so a value of 42 shows as 已读42%.
            helper.setText(R.id.tv_progress,"已读"+userBean.progress+"%")
        }
    }
}
