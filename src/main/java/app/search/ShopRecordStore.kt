/*
 * Shared in-memory shop records, with optional listeners for changes and saves.
 */
package app.search

import com.zalledex.dqjdbtzs.bean.ShopRecord

object ShopRecordStore {
    var shopRecords: MutableList<ShopRecord> = mutableListOf()
    var shopChangedListener: (() -> Unit)? = null
    var shopSavedListener: (() -> Unit)? = null
}
