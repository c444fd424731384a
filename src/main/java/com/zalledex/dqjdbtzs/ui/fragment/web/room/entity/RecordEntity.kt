package com.zalledex.dqjdbtzs.ui.fragment.web.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "record_entity")
class RecordEntity(
    var time: Long, var url: String?, var title: String?,var type:Int = 0,var netType:Int=0
) {
    /**
     * Set after construction; 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var select:Boolean = false
}
