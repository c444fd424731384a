/*
 * Room access to day_plan_web: plans are found by text inside startTime, and single rows are
 * inserted, updated or deleted.
 */
package app.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb

@Dao
interface DayPlanWebDao {

    /**
     * LIKE with % on both sides is a substring match, so dayTime may occur anywhere in startTime.
     */
    @Query("SELECT * FROM day_plan_web WHERE startTime LIKE '%' || :dayTime || '%' ORDER  BY startTime DESC ")
    fun findByDay(dayTime: String): MutableList<DayPlanBeanWeb>

    @Insert
    fun insert(dayPlanBean: DayPlanBeanWeb)

    @Update
    fun update(dayPlanBean: DayPlanBeanWeb)

    @Delete
    fun delete(dayPlanBean: DayPlanBeanWeb)
}
