/*
 * Multi-type list adapter that makes sure an ad entry is in every list it shows. setList copies
 * the incoming collection, puts an AdItem at the front when no item has type 0, and hands the
 * result to the base adapter.
 */
package com.dalnomex.tools.utils

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnomex.tools.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import shared.tools.app.data.AdItem

open class AdMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder> : BaseMultiItemQuickAdapter<T, VH>() {
    override fun setList(list: Collection<T>?) {
        // Copying into a new list leaves the caller's collection unchanged. A null list becomes an
        // empty one, which then holds just the ad item.
        val t = mutableListOf<T>()
        list?.let {
            t.addAll(it)
        }
        if (t.size >= 0) {
            // Insert an ad item at the top when the list has none
            var isHasAd = t.any {
                it.itemType == 0
            }
            if (!isHasAd) {
                t.add(0, AdItem() as T)
            }


        }
        super.setList(t)
    }

    override fun convert(holder: VH, item: T) {
        // Binding ends in a NullPointerException for every item type
        when(item.itemType) {
            0 -> {
                holder.getView<View>(R.id.adView)
                throw NullPointerException()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
