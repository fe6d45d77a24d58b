/*
 * Callback for a request mapping product IDs to ad position IDs. A non-empty success records the
 * finish time and result code 0, and merges every entry into the config manager's sourceIdCache
 * under its write lock. When the map is non-empty it then clears the string cache and saves the
 * map to MMKV as JSON. Failure records code -1 and the finish time only.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.List;
import java.util.Map;

public class ProdPosRequestListener implements ICommonRequestListener {
    public final AdConfigManager2 cache;
    public final StatisticsAdBean statistics;

    public ProdPosRequestListener(AdConfigManager2 cache, StatisticsAdBean statistics) {
        this.cache = cache;
        this.statistics = statistics;
    }

    @Override
    public void onFail(String msg) {
        statistics.setConfigResultCode(-1);
        statistics.setFinishRequestTime(SystemClock.uptimeMillis());
        String logTag = AdStatistics.logTag;
    }

    @Override
    public void onSuccess(Object result) {
        List<AdProdID2PosAdIDBean> data = (List<AdProdID2PosAdIDBean>) result;
        // An empty list changes nothing, not even the statistics timing or result code.
        if (!data.isEmpty()) {
            statistics.setFinishRequestTime(SystemClock.uptimeMillis());
            statistics.setConfigResultCode(0);
            String logTag = AdStatistics.logTag;
            try {
                // The write lock covers both the merge and the save, so code taking the same
                // lock's read side sees no half-merged map.
                cache.lock.writeLock().lock();
                for (int j = 0; j < data.size(); j++) {
                    AdProdID2PosAdIDBean posAdIDBean = data.get(j);
                    // put overwrites, so a later duplicate productID wins: [(A,1),(A,2)] leaves A
                    // mapped to 2.
                    cache.sourceIdCache.put(posAdIDBean.productID, posAdIDBean.positionId);
                }

                // 保存缓存到 MMKV
                if (!cache.sourceIdCache.isEmpty()) {
                    cache.stringCache.clear();
                    Map<String, String> sourceIdCache = cache.sourceIdCache;
                    String storeTag = AdConfigCache.TAG;
                    try {
                        String mmkvKey = AdConfigCache.sourceIdKey;
                        // The whole map is saved as one JSON string, with sourceIdKey used as both
                        // the MMKV instance id and the key. A failed save is ignored, so the
                        // in-memory map stays updated even when nothing was persisted.
                        MMKVUtils.mmkvWithID(mmkvKey).encode(mmkvKey, JSON.toJSONString(sourceIdCache));
                    } catch (Exception e) {
                        // persisting is best effort
                    }
                }
            } finally {
                cache.lock.writeLock().unlock();
            }
        }

    }
}
