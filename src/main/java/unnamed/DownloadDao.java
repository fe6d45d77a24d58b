/*
 * Room DAO for three tables that all share the genId key. Each lookup returns at most one row, or
 * null when none matches. Inserts replace any row with the same primary key, and the two deletes
 * remove a favorite or a download by its entity key.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.WatchVideoInfo;

/**
 * 壁纸库的 DAO：下载、收藏与看视频解锁记录，均以壁纸地址生成的 genId 为键
 */
@Dao
public interface DownloadDao {

    /**
     * The three lookup names differ, but each one matches on genId.
     */
    @Query("SELECT * FROM download_info WHERE genId = :genId LIMIT 1")
    DownloadInfo findByKey(String genId);

    @Query("SELECT * FROM favorite_info WHERE genId = :genId LIMIT 1")
    FavoriteInfo findByGenId(String genId);

    @Query("SELECT * FROM watch_video_info WHERE genId = :genId LIMIT 1")
    WatchVideoInfo findBySign(String genId);

    /**
     * With REPLACE, re-inserting a record for an existing key overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WatchVideoInfo info);

    @Delete
    void delete(FavoriteInfo info);

    @Delete
    void delete(DownloadInfo info);
}
