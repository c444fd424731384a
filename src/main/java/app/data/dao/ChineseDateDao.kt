/*
 * Room DAO for the ChineseDateBean table; it inserts entries and returns rows whose dateStr
 * exactly equals the given string.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.room.entity.RecordEntity

@Dao
interface ChineseDateDao {

    @Insert
    fun insert(chineseDate: ChineseDateBean)
    @Delete
    fun delete(record: RecordEntity)

    @Query("SELECT * FROM ChineseDateBean WHERE dateStr=(:dateStr)")
    fun queryByDateStr(dateStr: String): List<ChineseDateBean>?

}
