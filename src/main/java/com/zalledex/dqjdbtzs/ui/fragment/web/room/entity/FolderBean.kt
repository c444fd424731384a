/*
 * Room row stored in table book_read with folderName, time and the select and expend flags; every
 * var here, including the flags, becomes a column.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "book_read")
class FolderBean : Serializable {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var select: Boolean = false
    var expend: Boolean = false
    var folderName: String = ""
    var time: Long = 0
}
