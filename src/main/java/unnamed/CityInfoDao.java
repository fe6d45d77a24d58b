/*
 * Room data-access interface for the cityinfo table: single-row lookups by uid, name__cn or city
 * code, plain insert, update and delete, weather and sort-order updates keyed by city code, and a
 * full listing.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.obraren.database.bean.CityInfo;

import java.util.List;

@Dao
public interface CityInfoDao {
    /**
     * Each find returns a single CityInfo, so Room yields null when no row matches and the first
     * row when several do.
     */
    @Query("SELECT * FROM cityinfo WHERE uid LIKE :uid")
    CityInfo findByUid(int uid);

    @Query("SELECT * FROM cityinfo WHERE name__cn LIKE :name__cn")
    CityInfo findByName(String name__cn);

    @Query("SELECT * FROM cityinfo WHERE cityCode LIKE :code")
    CityInfo findByCityCode(String code);

    @Insert
    void insert(CityInfo cityInfo);

    @Update
    void update(CityInfo cityInfo);

    @Delete
    void delete(CityInfo cityInfo);

    @Query("UPDATE cityinfo SET mixTemperature = :low,maxTemperature = :hight,weather = :weather WHERE citycode = :code")
    void updateWeather(String low, String hight, String weather,String code);

    @Query("UPDATE cityinfo SET pid = :sortOrder WHERE citycode = :code")
    void updateSortOrder(int sortOrder,String code);

    /**
     * Rows are ordered by pid, the column that updateSortOrder writes, so this returns cities in
     * their stored sort order.
     */
    @Query("SELECT * FROM cityinfo order  by  pid")
    List<CityInfo> getAll();
}
