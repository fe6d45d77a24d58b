package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

/**
 * Room DAO of the cached statistics events, table table_stat_event of StatDatabase:
 * events are kept until they are uploaded, then deleted by their session ids
 */
@Dao
public interface StatDataSource {

    /** session_id is unique: an event saved again replaces the old row */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stat stat);

    @Query("SELECT * FROM table_stat_event ORDER BY stat_time")
    List<Stat> queryAll();

    @Query("SELECT COUNT(*) FROM table_stat_event")
    int getCount();

    @Query("DELETE FROM table_stat_event WHERE session_id IN (:sessionIds)")
    void deleteBySessionIds(List<String> sessionIds);

    /** drops the events cached before the given time (milliseconds) */
    @Query("DELETE FROM table_stat_event WHERE stat_time < :time")
    void clearOld(long time);
}
