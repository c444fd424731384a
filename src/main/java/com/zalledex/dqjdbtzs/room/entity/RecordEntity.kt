/*
 * Room row for record_entity holding a timestamp, URL, title, two integer types and a select flag,
 * with Room generating the id.
 */
package com.zalledex.dqjdbtzs.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "record_entity")
class RecordEntity(var time: Long, var url: String?, var title: String?,
                   var type: Int = 0, var netType: Int = 0) {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var select = false
}
