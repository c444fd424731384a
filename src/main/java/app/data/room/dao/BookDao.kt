/*
 * Room access to book_list: every read sorts newest first by time, and inserts and updates write
 * one row each.
 */
package app.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean

@Dao
interface BookDao {
    @Query("SELECT * FROM book_list  ORDER BY time DESC")
    fun getAll(): MutableList<BookBean>

    @Insert
    fun insert(bookBean: BookBean)

    @Update
    fun update(bookBean: BookBean)

    /**
     * Equality on the path column, so only exact matches return, possibly several.
     */
    @Query("SELECT * FROM book_list WHERE :path=path ORDER BY time DESC")
    fun findByPath(path: String): List<BookBean>

    /**
     * At most the three newest rows; fewer if the table holds fewer.
     */
    @Query("SELECT * FROM book_list  ORDER  BY time DESC LIMIT 3")
    fun getRecent(): List<BookBean>
}
