/*
 * Deletes a confirmed shop record: it removes the record from the shared list, notifies any
 * listener, then saves the whole remaining list as JSON under shopRecordList.
 */
package app.calendar.tasks

import app.search.ShopRecordStore
import com.google.gson.Gson
import com.zalledex.dqjdbtzs.MyApplication
import com.zalledex.dqjdbtzs.bean.ShopRecord
import common.util.AppSettingsHelper
import dialog.DialogCallback

class ShopRecordDeleteCallback(private val item: ShopRecord) : DialogCallback {
    override fun onConfirm() {
        // remove drops only the first element equal to item.
        ShopRecordStore.shopRecords.remove(item)
        ShopRecordStore.shopChangedListener?.invoke()
        AppSettingsHelper.putValue(MyApplication.getContext(), "shopRecordList", Gson().toJson(ShopRecordStore.shopRecords))
    }

    override fun onCancel() {
        // ignored
    }
}
