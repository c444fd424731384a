/*
 * Room access to star_collection: getAll lists rows newest first by time, with single-row insert,
 * update and delete plus a batch delete.
 */
package app.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean

@Dao
interface CollectionStarDao {
    @Query("SELECT * FROM star_collection  ORDER BY time DESC")
    fun getAll(): MutableList<CollectionStarBean>

    @Insert
    fun insert(collectionBean: CollectionStarBean)

    @Delete
    fun delete(collectionStarBean: CollectionStarBean)

    /**
     * Room matches each bean by primary key, so beans not stored are ignored and the rest go in
     * one call.
     */
    @Delete
    fun deleteList(collectionStarBeans: MutableList<CollectionStarBean>)

    @Update
    fun update(collectionBean: CollectionStarBean)
}
