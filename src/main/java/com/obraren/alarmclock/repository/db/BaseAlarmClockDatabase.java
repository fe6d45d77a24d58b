/*
 * Room database over the single ClockEntity table at schema version 1, exposing its DAO through an
 * abstract getter.
 */
package com.obraren.alarmclock.repository.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.AlarmClockDao;
import unnamed.ClockEntity;

@Database(entities = {ClockEntity.class}, version = 1)
public abstract class BaseAlarmClockDatabase extends RoomDatabase {

    public volatile static BaseAlarmClockDatabase instance;

    public abstract AlarmClockDao getAlarmClockDao();

}
