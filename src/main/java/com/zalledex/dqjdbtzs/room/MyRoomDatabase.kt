/*
 * Room database over three entity tables that hands out one lazily built, shared instance from
 * getInstance, using the application context from Utils.
 */
package com.zalledex.dqjdbtzs.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ChineseDateDao
import app.data.dao.DayPlanDao
import com.blankj.utilcode.util.Utils
import com.zalledex.dqjdbtzs.bean.ChineseDateBean
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean
import com.zalledex.dqjdbtzs.room.entity.RecordEntity

@Database(
    entities = [RecordEntity::class, DayPlanBean::class, ChineseDateBean::class],
    version = 3, exportSchema = false
)
abstract class MyRoomDatabase : RoomDatabase() {

    abstract fun dayPlanDao(): DayPlanDao

    abstract fun chineseDateDao(): ChineseDateDao

    companion object {
        @Volatile
        private var instance: MyRoomDatabase? = null

        /**
         * The volatile read skips the lock once the database is built, and the second check inside
         * the lock stops two threads from each building a database.
         */
        fun getInstance(): MyRoomDatabase {
            return instance ?: synchronized(this) {
                // On a version change with no migration, Room drops and recreates the tables, and
                // their rows are lost.
                instance ?: Room.databaseBuilder(Utils.getApp(), MyRoomDatabase::class.java, "record_database")
                    .fallbackToDestructiveMigration()
                    .build().also {
                        instance = it
                    }
            }
        }
    }
}
