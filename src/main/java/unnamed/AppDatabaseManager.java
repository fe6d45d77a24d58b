/*
 * Holds one lazily created Room database for the whole process and exposes its cache DAO through
 * getDao.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.obraren.database.AppDatabase;

/**
 * 项目数据库管理
 */
public class AppDatabaseManager {

    public AppDatabase database;
    public volatile static AppDatabaseManager instance;

    public AppDatabaseManager(Context context) {
        // The application context keeps the database from holding an Activity. Destructive
        // fallback drops and rebuilds tables when the schema version changes and no migration
        // exists.
        database = Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class,
                StringDecoder.decode(""))
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * 获取实例
     */
    public static AppDatabaseManager getInstance(Context context) {
        // Double-checked locking on the volatile field: the context is used only by the call that
        // creates the instance; later calls ignore it.
        if (instance == null) {
            synchronized (AppDatabaseManager.class) {
                if (instance == null) {
                    instance = new AppDatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public CityInfoDao getDao() {
        return database.cacheDao();
    }
}
