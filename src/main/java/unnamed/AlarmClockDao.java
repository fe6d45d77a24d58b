/*
 * Room DAO over clock_table. It offers single and batch inserts, delete and update by entity, and
 * three reads: a plain list, an observable list and one row by id.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room DAO of the alarm clocks, table clock_table of BaseAlarmClockDatabase
 */
@Dao
public interface AlarmClockDao {

    /**
     * Returns the row id Room assigns to the new clock.
     */
    @Insert
    long insert(ClockEntity clock);

    @Insert
    void insert(List<ClockEntity> clock);

    @Delete
    void delete(ClockEntity record);

    @Update
    void update(ClockEntity record);

    @Query("SELECT * FROM clock_table")
    List<ClockEntity> getAll();

    /**
     * Room reruns this query and emits a new list whenever clock_table changes.
     */
    @Query("SELECT * FROM clock_table")
    LiveData<List<ClockEntity>> getAllLiveData();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM clock_table WHERE clock_id = :id")
    ClockEntity getById(int id);
}
