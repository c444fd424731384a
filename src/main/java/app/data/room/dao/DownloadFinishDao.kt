/*
 * Room access to download_finish: rows list newest first by time, are inserted one at a time and
 * deleted in batches.
 */
package app.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean

@Dao
interface DownloadFinishDao {

    @Query("SELECT * FROM download_finish  ORDER BY time DESC")
    fun getAll(): MutableList<DownloadFinishBean>

    @Insert
    fun insert(downloadFinish: DownloadFinishBean)

    @Delete
    fun deleteList(downloadFinishList: MutableList<DownloadFinishBean>)
}
