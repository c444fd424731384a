/*
 * Room row for table book_list with a name, path, float progress and time; an id of 0 lets
 * auto-generation assign one on insert.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "book_list")
class BookBean : Serializable {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var progress: Float = 0f
    var time: Long = 0
    var bookName: String = ""
    var path: String = ""
}
