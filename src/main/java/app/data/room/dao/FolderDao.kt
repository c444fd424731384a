/*
 * Declares the book_read operations: a listing of every row sorted by time from largest to
 * smallest, plus single-bean insert, update and delete, which FolderDaoImpl implements.
 */
package app.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean

@Dao
interface FolderDao {

    @Query("SELECT * FROM book_read  ORDER BY time DESC")
    fun getAll(): MutableList<FolderBean>

    @Insert
    fun insert(folderBean: FolderBean)

    /**
     * Update and delete find the stored row by primary key, so the key must be kept.
     */
    @Update
    fun update(folderBean: FolderBean)

    @Delete
    fun delete(folderBean: FolderBean)
}
