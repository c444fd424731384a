/*
 * Shared in-memory search history, with an optional listener for changes.
 */
package app.search

import com.zalledex.dqjdbtzs.bean.HistoryItem

object HistoryStore {
    var history: MutableList<HistoryItem> = mutableListOf()
    var historyChangedListener: (() -> Unit)? = null
}
