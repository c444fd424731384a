/*
 * Room DAO for the day_plan table: it inserts, deletes and updates single DayPlanBean rows, and
 * looks up plans by day.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean

@Dao
interface DayPlanDao {

    @Insert
    fun insert(dayPlan: DayPlanBean)
    @Delete
    fun delete(dayPlan: DayPlanBean)
    @Update
    fun update(dayPlan: DayPlanBean)

    /**
     * dayTime matches anywhere inside startTime, not only as a prefix; SQLite LIKE treats % or _
     * in dayTime as wildcards; newest-sorted startTime comes first.
     */
    @Query("SELECT * FROM day_plan WHERE startTime LIKE '%' || :dayTime || '%' ORDER  BY startTime DESC ")
    fun queryByDayTime(dayTime: String): MutableList<DayPlanBean>
}
