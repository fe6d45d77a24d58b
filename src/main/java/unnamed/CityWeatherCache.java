/*
 * Process-wide holder of cacheMap, which maps string keys to CacheEntry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 各城市天气页数据的缓存，城市列表变化时清空
 */
public final class CityWeatherCache {
    public static volatile CityWeatherCache instance;
    public final Map<String, CacheEntry> cacheMap = new HashMap<>();

    public static CityWeatherCache getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the lock ensures only one instance is created.
        if (instance == null) {
            synchronized (CityWeatherCache.class) {
                if (instance == null) {
                    instance = new CityWeatherCache();
                }
            }
        }
        return instance;
    }

    /**
     * 一个城市缓存的天气页数据
     */
    public static class CacheEntry {
    }
}
