/*
 * Room row for table day_plan_web holding title, place and remark, with start and end times kept
 * as plain strings, so SQL compares them as text.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "day_plan_web")
class DayPlanBeanWeb : Serializable {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var title: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var place: String = ""
    var remark: String = ""
}
