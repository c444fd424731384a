/*
 * Room access to two tables: record_entity rows filtered by an integer type, and ChineseDateBean
 * rows looked up by dateStr, each with its own insert.
 */
package app.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity

@Dao
interface RecordDao {

    /**
     * Only rows whose type equals the argument, newest first.
     */
    @Query("SELECT * FROM record_entity WHERE type = (:type) ORDER BY time DESC")
    fun findByType(type: Int): MutableList<RecordEntity>

    @Insert
    fun insertRecord(record: RecordEntity)

    @Delete
    fun delete(record: RecordEntity)

    @Delete
    fun deleteList(records: MutableList<RecordEntity>)

    @Insert
    fun insertChineseDate(chineseDateBean: ChineseDateBean)

    /**
     * Exact match on dateStr; an empty list means no row holds that string.
     */
    @Query("SELECT * FROM ChineseDateBean WHERE dateStr=(:dateStr)")
    fun findByDate(dateStr: String): MutableList<ChineseDateBean>
}
