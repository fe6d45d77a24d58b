/*
 * Updates a stored reminder city through the area DAO of the app database.
 */
package unnamed;

/**
 * 智能提醒城市的保存（更新已订阅城市，如缓存的预报）；在后台线程调用
 */
public final class CacheDao {

    private CacheDao() {
    }

    public static void save(CacheEntity entity) {
        AppDatabaseManager.getInstance(ActivityHolder2.Holder.INSTANCE.getContext()).database.areaDao().update(entity);
    }
}
