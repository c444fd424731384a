/*
 * Room row for table star_collection holding name, url and time; folderId starts at -1 and select
 * is persisted as a column.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "star_collection")
class CollectionStarBean {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var select: Boolean = false
    var time: Long = 0
    var name: String = ""
    var url: String = ""
    var folderId: Int = -1
}
