/*
 * Declares the Room database that holds seven entity tables, ChineseDateBean among them, and hands
 * out one shared instance built from the application context. Callers go through getInstance and
 * reach the tables through the abstract DAO properties, which Room implements; six DAOs are
 * exposed, none of them for ChineseDateBean.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import app.data.room.dao.BookDao
import app.data.room.dao.FolderDao
import app.data.room.dao.CollectionStarDao
import app.data.room.dao.DayPlanWebDao
import app.data.room.dao.DownloadFinishDao
import app.data.room.dao.RecordDao
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.CollectionStarBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DownloadFinishBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.FolderBean
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.RecordEntity

/**
 * Version 4 with destructive fallback means any schema change that has no migration drops and
 * recreates every table, and stored rows are lost; exportSchema false writes no schema file.
 */
@Database(
    entities = [RecordEntity::class, CollectionStarBean::class, DownloadFinishBean::class, FolderBean::class, BookBean::class, DayPlanBeanWeb::class, ChineseDateBean::class],
    version = 4,
    exportSchema = false
)
abstract class MyRoomDatabaseWeb : RoomDatabase() {
    //数据库持久类
    companion object {
        /**
         * Volatile makes a write from one thread visible to the others, so the unlocked first read
         * in getInstance sees an assigned instance.
         */
        @Volatile
        var database: MyRoomDatabaseWeb? = null

        @JvmStatic
        fun getInstance(): MyRoomDatabaseWeb {
            // Double-checked locking: the fast path returns the cached instance without a lock,
            // and inside the lock the field is read again, so two threads racing on first use
            // build only one database.
            return database ?: synchronized(this) {
                val db = database ?: Room.databaseBuilder(
                    Utils.getApp(), MyRoomDatabaseWeb::class.java, "record_database_web"
                ).fallbackToDestructiveMigration().build()
                database = db
                db
            }
        }
    }

    //Dao的提供者
    abstract val recordDao: RecordDao

    abstract val collectionStarDao: CollectionStarDao

    abstract val downloadFinishDao: DownloadFinishDao

    abstract val folderDao: FolderDao

    abstract val bookDao: BookDao

    abstract val dayPlanDao: DayPlanWebDao
}
