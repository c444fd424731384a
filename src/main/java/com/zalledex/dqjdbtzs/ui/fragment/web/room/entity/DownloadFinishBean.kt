package com.zalledex.dqjdbtzs.ui.fragment.web.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_finish")
class DownloadFinishBean {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    /**
     * Stored as a column, so the selection flag persists with the row.
     */
    var select: Boolean = false
    var size: Long = 0
    var time: Long = 0
    var name: String = ""
    var url: String = ""
}
