/*
 * Process-wide holder of one map from string keys to ad statistics beans, created lazily with
 * double-checked locking; the volatile field makes the finished instance visible to all threads,
 * but map access itself is not locked here.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class StatisticsAdCache {

    public volatile static StatisticsAdCache instance;

    public static StatisticsAdCache getInstance() {
        if (instance == null) {
            synchronized (StatisticsAdCache.class) {
                if (instance == null) {
                    instance = new StatisticsAdCache();
                }
            }
        }
        return instance;
    }

    public LinkedTreeMap<String, StatisticsAdBean> adCache = new LinkedTreeMap<>();
}
