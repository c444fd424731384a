/*
 * Renders GoodItem cards from item_good and opens the item's detail through
 * OpenDetailUrlClickListener when the card root is tapped. Glide loads pic_url into the icon,
 * crops it to fill and then rounds only its top corners, while the title and price fields are
 * filled with fallbacks for null values.
 */
package com.zalledex.dqjdbtzs.ui.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dayplan.adapter.listener.OpenDetailUrlClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.GoodItem

class GoodAdapter : BaseQuickAdapter<GoodItem, BaseViewHolder>(R.layout.item_good) {

    override fun convert(holder: BaseViewHolder, item: GoodItem) {
        val iv_icon = holder.getView<ImageView>(R.id.icon)
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // only the top corners get the 8dp radius in pixels, for example 24px at density 3.
        Glide.with(iv_icon.context).load(item.pic_url)
            .transform(
                CenterCrop(),
                GranularRoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                    ), TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                    ), 0f, 0f
                )
            )
            .into(iv_icon)
        // A null title or price still overwrites the recycled row's text: an empty title, or a
        // price of "¥0".
        holder.getView<TextView>(R.id.title).text = item.title ?: ""
        holder.getView<TextView>(R.id.price).text = "\u00a5${item.price ?: 0}"
        val rootLayout = holder.getView<View>(R.id.root)
        rootLayout.setOnClickListener(OpenDetailUrlClickListener(item))
    }
}
