/*
 * Upgrades the database from version 3 to 4 by adding a categoryName text column to each of the
 * four tables. NOT NULL with a default of '' lets existing rows receive an empty value rather than
 * making the ALTER fail.
 */
package com.tools.base.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbUpgradeManager {

    // 数据库3->4升级代码
    @JvmField
    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("alter table download_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table favorite_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table setting_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table watch_video_info add column categoryName TEXT NOT NULL default ''")
        }
    }
}
