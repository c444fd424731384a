/*
 * Saves the shop record edited in AddShopRecordActivity. It requires a name and a price, then
 * copies the form into the activity's record. That record is inserted at the head of
 * ShopRecordStore.shopRecords or merged into the entry with the same id. The whole list is then
 * stored as JSON under shopRecordList, the store's change and save listeners fire, and the screen
 * closes.
 */
package app.ui.listener

import android.view.View
import app.search.ShopRecordStore
import com.google.gson.Gson
import com.zalledex.dqjdbtzs.MyApplication
import com.zalledex.dqjdbtzs.bean.ShopRecord
import com.zalledex.dqjdbtzs.ui.AddShopRecordActivity
import common.util.AppSettingsHelper

/**
 * 保存
 */

class ShopSaveClickListener(private val activity: AddShopRecordActivity) : View.OnClickListener{

    override fun onClick(v: View) {
        val binding = activity.binding
        val name = binding.nameInput.text.toString()
        // Only emptiness is checked: a whitespace-only name or a non-numeric price is kept exactly
        // as typed.
        if (name.isEmpty()) {
            AppSettingsHelper.showToast(activity, "请输入商品名称")
            return
        }

        val price = binding.priceInput.text.toString()
        if (price.isEmpty()) {
            AppSettingsHelper.showToast(activity, "请输入商品价格")
            return
        }

        val time = binding.dateText.text.toString()
        val remark = binding.remarkInput.text.toString()

        // 数据暂存内存

        if (null == activity.shopRecord) {
            // When editing, the existing record is kept and overwritten field by field below, so
            // its id stays the same.
            activity.shopRecord = ShopRecord(name, price, time, remark)
        }

        activity.shopRecord?.apply {
            this.name = name
            this.price = price
            this.time = time
            this.remark = remark
        }

        // 更新静态变量
        val shopRecord = activity.shopRecord!!
        // Matching by id makes a re-save update the stored entry instead of adding a duplicate.
        val existing = ShopRecordStore.shopRecords.firstOrNull { it.id == shopRecord.id }
        if (null == existing) {
            ShopRecordStore.shopRecords.add(0, shopRecord)
        } else {
            existing.setNewData(shopRecord)
        }

        // 通知更新
        ShopRecordStore.shopChangedListener?.invoke()

        // 本地持久化
        AppSettingsHelper.putValue(
            MyApplication.getContext(),
            "shopRecordList",
            Gson().toJson(ShopRecordStore.shopRecords)
        )

        // 通知刷新
        ShopRecordStore.shopSavedListener?.invoke()

        AppSettingsHelper.showToast(activity, "保存成功")
        activity.finish()
    }
}
