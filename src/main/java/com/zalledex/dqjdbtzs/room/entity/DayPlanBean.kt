/*
 * Room row for day_plan holding a plan's task, start and end dates, place and remark, all as
 * strings.
 */
package com.zalledex.dqjdbtzs.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "day_plan")
class DayPlanBean : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var title = ""//任务
    var startTime = ""//开始日期
    var endTime = ""//结束日期
    var place = ""//地点
    var remark = ""
}
