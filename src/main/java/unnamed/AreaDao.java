/*
 * Room DAO for CacheEntity rows: insert, update and delete take entity objects, and getAll returns
 * every row of the table with no filter or order.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 智能提醒城市表的访问接口
 */
@Dao
public interface AreaDao {
    @Insert
    void insert(CacheEntity... entities);

    @Delete
    void delete(CacheEntity entity);

    @Update
    void update(CacheEntity... entities);

    @Query("SELECT * FROM CacheEntity")
    List<CacheEntity> getAll();
}
