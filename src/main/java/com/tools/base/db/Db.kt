/*
 * Room database over four tables, reached through withDb. On first use withDb builds a single
 * instance, then runs the given block with the DAO as its receiver. Because withDb is
 * synchronized, the instance is created once, and every block runs while holding the companion's
 * lock.
 */
package com.tools.base.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.tools.base.bean.db.DownloadInfo
import com.tools.base.bean.db.FavoriteInfo
import com.tools.base.bean.db.SettingInfo
import com.tools.base.bean.db.WatchVideoInfo
import unnamed.DownloadDao

/**
 *
 * @description 下载DB
 */
@Database(entities = [(FavoriteInfo::class), (DownloadInfo::class), (WatchVideoInfo::class),(SettingInfo::class)], version = 4, exportSchema = false)
internal abstract class Db : RoomDatabase() {
    abstract fun dao(): DownloadDao

    companion object {
        private var instance: Db? = null

        @Synchronized
        fun <R> withDb(block: DownloadDao.() -> R): R {
            var db = instance
            if (db == null) {
                db = buildDatabase()
                instance = db
            }
            return (db ?: buildDatabase()).dao().block()
        }

        /**
         * Main-thread queries are allowed, so withDb may be called from the UI thread. An upgrade
         * from version 3 runs MIGRATION_3_4 and keeps existing rows. Any other version with no
         * migration path has its tables recreated, which loses their data.
         */
        fun buildDatabase() =
            Room.databaseBuilder(Utils.getApp(), Db::class.java, "db_wallpaper")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(DbUpgradeManager.MIGRATION_3_4)
                .build()

    }
}
