/*
 * Inserts a new reminder city through the area DAO of the app database.
 */
package unnamed;

/**
 * 智能提醒城市的新增；在后台线程调用
 */
public final class CacheRepository {

    private CacheRepository() {
    }

    public static void insert(CacheEntity entity) {
        AppDatabaseManager.getInstance(ActivityHolder2.Holder.INSTANCE.getContext()).database.areaDao().insert(entity);
    }
}
