/*
 * On confirmation, removes the item from the shared history list, notifies the history listener,
 * and saves the whole list as JSON under historyItemListStr; cancelling changes nothing.
 */
package app.calendar.tasks

import app.search.HistoryStore
import com.google.gson.Gson
import com.zalledex.dqjdbtzs.MyApplication
import com.zalledex.dqjdbtzs.bean.HistoryItem
import common.util.AppSettingsHelper
import dialog.DialogCallback

class HistoryDeleteCallback(private val item: HistoryItem) : DialogCallback {

    override fun onCancel() {
    }

    override fun onConfirm() {

        HistoryStore.history.remove(item)

        HistoryStore.historyChangedListener?.invoke()

        AppSettingsHelper.putValue(
            MyApplication.getContext(),
            "historyItemListStr",
            Gson().toJson(
                HistoryStore.history
            )
        )
    }
}
