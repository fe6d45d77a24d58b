/*
 * Declares the Room database holding two entity tables, CityInfo and CacheEntity, at schema
 * version 2, with one DAO accessor for each.
 */
package com.obraren.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obraren.database.bean.CityInfo;

import unnamed.AreaDao;
import unnamed.CacheEntity;
import unnamed.CityInfoDao;

@Database(entities = {CityInfo.class, CacheEntity.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract CityInfoDao cacheDao();
    public abstract AreaDao areaDao();
}
