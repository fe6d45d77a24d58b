/*
 * Maps one cached statistics event to a row of table_stat_event for Room. The unique index on
 * session_id means a second row with the same session id breaks the index when inserted.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import unnamed.AdLogFormatter;

@Entity(tableName = "table_stat_event", indices = {
        @Index(value = "session_id", unique = true)
})
public class Stat {
    // With autoGenerate, an id of 0 on insert lets SQLite assign the next rowid.
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "stat_event_name")
    public String eventName;
    @ColumnInfo(name = "stat_content")
    public String content;
    @ColumnInfo(name = "stat_time")
    public long statCacheTime;
    // Room stores these booleans as integer columns.
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
    @ColumnInfo(name = "session_id")
    public String sessionId;

    @Override
    public String toString(){
        // Appends the event name and "(" and hands that, the session id and ")" to AdLogFormatter.
        return AdLogFormatter.format(new StringBuilder().append(eventName).append('('), sessionId, ')');
    }

}
