/*
 * Keeps cached ad loaders in a concurrent map from a cache key to a sorted set of CacheEntry
 * wrappers. Each wrapper pairs a loader with the elapsed-realtime stamp of when it was added.
 * Loaders enter one at a time through cacheLoader, which stores a toCache() conversion and
 * renumbers impression order, or in bulk through addLoaders. Reads go through pollLoader,
 * getLoader and findLoaderBySession, and none of them takes a valid entry out of its set. Expired
 * or transfer-shown entries are dropped lazily by removeInvalid, hasLoaders and pollLoader, and
 * most logging runs only when AdSdkCore reports debug mode.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存池的管理类
 */
public abstract class AdCacheManager {

    /**
     * Log tag used by every log call here; the named constructor appends a decoded prefix and the
     * name, while the no-arg constructor leaves it as is.
     */
    public String logTag = StringCodec.decode("");
    /**
     * 广告位 -> 广告加载器缓存
     */
    public final Map<String, ConcurrentSkipListSet<CacheEntry>> cacheMap;

    /**
     * Three shared strategy instances, created once when this nested class is initialized and then
     * reused through these static fields.
     */
    public static class CacheStrategies {
        public static final Startable normalStrategy = new AdLoaderCache();
        public static final AdLoaderManager hybridStrategy = new AdLoaderManager();
        public static final ShareCachePool highEcpmStrategy = new ShareCachePool();
    }

    public AdCacheManager(String name) {
        cacheMap = new ConcurrentHashMap<>();
        logTag += StringCodec.decode("") + name;
    }

    public AdCacheManager() {
        cacheMap = new ConcurrentHashMap<>();
    }

    /**
     * 加载多个广告加载器进入缓存池
     *
     * @param key     缓存key
     * @param loaders 广告加载器集合
     */
    public void addLoaders(String key, Set<CacheEntry> loaders) {
        LogUtils.logi(logTag, StringCodec.decode("") + key + StringCodec.decode(""));
        // Null or empty input returns early without creating a set for the key.
        if (loaders == null || loaders.isEmpty()) {
            LogUtils.logi(logTag, StringCodec.decode("") + key + StringCodec.decode(""));
            return;
        }
        LogUtils.logi(logTag, StringCodec.decode("") + key + StringCodec.decode("") + loaders.toString());
        ConcurrentSkipListSet<CacheEntry> result = cacheMap.get(key);
        if (result == null) {
            result = new ConcurrentSkipListSet<>();
            cacheMap.put(key, result);
        }
        // Entries equal under CacheEntry's comparison to ones already stored are not added twice;
        // afterwards the caller's set is cleared, so it must be mutable and no longer needed by
        // the caller.
        result.addAll(loaders);
        LogUtils.logi(logTag, StringCodec.decode("") + key + StringCodec.decode("") + result.toString());
        // 清空loaders集合
        loaders.clear();
        LogUtils.logi(logTag, StringCodec.decode("") + key + StringCodec.decode("") + loaders.toString());
    }

    /**
     * 移除某个广告加载器
     *
     * @param key    缓存key
     * @param loader 被缓存的广告加载器
     */
    public void removeLoader(String key, AdLoader loader) {
        // A null key returns before reaching the map, since ConcurrentHashMap rejects null
        // lookups.
        if (key == null) {
            return;
        }
        if (cacheMap.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> pollLoaders = cacheMap.get(key);
            // Removal builds a new entry stamped with the current time and relies on the set's
            // comparison to match a stored one, so the report below runs only when such a match
            // was removed.
            if (pollLoaders.isEmpty()) {
                return;
            }

            // 如果集合中删除成功，上报缓存移除
            if (pollLoaders.remove(new CacheEntry(loader, SystemClock.elapsedRealtime()))) {
                AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(loader.getPositionId()).append(StringCodec.decode("")), loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getNormalCacheKey(), "", logTag);
            }
            if (AdSdkCore.isDebugMode()) {
                LogUtils.logi(logTag, StringCodec.decode("") + key + StringCodec.decode("") + pollLoaders.toString());
            }
        }
    }

    /**
     * Scans the key's set in sort order and returns the first loader that is unexpired, not yet
     * transfer-shown and carries the given session id, or null; it neither prunes nor counts. A
     * null posId reaches containsKey, which throws NullPointerException.
     */
    public AdLoader findLoaderBySession(String posId, String sessionId) {
        if (sessionId == null) {
            return null;
        }
        if (!cacheMap.containsKey(posId)) {
            return null;
        }
        ConcurrentSkipListSet<CacheEntry> result = cacheMap.get(posId);
        if (result == null) {
            return null;
        }
        for (CacheEntry entry : result) {
            if (entry.isExpired()) {
                // 过期了，跳过
                continue;
            }
            AdLoader loader = entry.loader;
            if (loader != null && !loader.isHasTransferShow() && sessionId.equals(loader.getSessionId())) {
                return loader;
            }
        }
        return null;
    }

    /**
     * @param key 缓存key
     * @return 判断缓存池中是否还有广告加载器
     */
    public boolean hasLoaders(String key) {
        if (key == null) {
            return false;
        }
        if (cacheMap.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> loaders = cacheMap.get(key);
            // Checking also prunes: expired and transfer-shown entries are removed from the live
            // set before emptiness is tested.
            removeInvalid(loaders);
            return loaders != null && !loaders.isEmpty();
        }
        return false;
    }

    /**
     * 不删除的获取广告加载器
     * 先进先出
     *
     * @param key 缓存key
     * @return 广告加载器
     */
    public AdLoader getLoader(String key) {
        // Passes false, so each successful call also raises the returned loader's cache quote
        // count.
        return pollLoader(key, false);
    }

    /**
     * @return 批量获取多个广告加载器
     */
    public Set<CacheEntry> getLoaders2(String key) {
        if (key == null) {
            return null;
        }
        if (!cacheMap.containsKey(key)) {
            return null;
        }
        // Returns the map's own set, not a copy, so changes made by the caller act on the cache;
        // it may still hold expired entries.
        return cacheMap.get(key);
    }

    /**
     * 删除过期或已 transfer 展示的缓存广告
     */
    public void removeInvalid(ConcurrentSkipListSet<CacheEntry> loaders) {
        if (loaders == null) {
            return;
        }

        // The set's iterator is weakly consistent, so removing entries during the loop does not
        // throw ConcurrentModificationException.
        for (CacheEntry entry : loaders) {
            if (entry.isExpired()) {
                loaders.remove(entry);
            } else {
                // Reached only for unexpired entries; each entry's loader must be non-null here.
                if (entry.loader.isHasTransferShow()) {
                    loaders.remove(entry);
                }
            }
        }
    }

    /**
     * 调用 toCache() 将其转换后加入缓存
     *
     * @param loader 被缓存的广告加载器
     */
    public void cacheLoader(String key, AdLoader loader) {
        if (loader == null) {
            return;
        }
        // Loaders that do not support caching, or that were already transfer-shown, are rejected
        // with only a debug log.
        if (!loader.isSupportCache()) {
            if (AdSdkCore.isDebugMode()) {
                AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(loader.getPositionId()).append(StringCodec.decode("")), loader.getTargetWorker() != null ? loader.getTargetWorker().getNormalCacheKey() : "", "", logTag);
            }
            return;
        } else {
            if (loader.isHasTransferShow()) {
                if (AdSdkCore.isDebugMode()) {
                    AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(loader.getPositionId()).append(StringCodec.decode("")), loader.getTargetWorker() != null ? loader.getTargetWorker().getNormalCacheKey() : "", "", logTag);
                }
                return;
            }

            AdWorker worker = loader.getTargetWorker();
            if (worker != null) {
                // The VAd position-id modes win over the high-ecpm pool mode because of the
                // else-if; with no target worker neither flag is set.
                if (worker.isFillVAdPosIdCacheMode() || worker.isLoadVAdPosIdHostRequest()) {
                    loader.setVADPosIdRequest();
                } else if (worker.isFillHighEcpmPoolMode()) {
                    loader.setHighEcpmPoolCache();
                }
            }

            // 进行转换
            AdLoader cloneLoader = loader.toCache();
            ConcurrentSkipListSet<CacheEntry> result;
            // A missing key gets a new set registered at once; a key mapped to null gets a fresh
            // set that is stored only by the put further down.
            if (!cacheMap.containsKey(key)) {
                result = new ConcurrentSkipListSet<>();
                cacheMap.put(key, result);
            } else {
                result = cacheMap.get(key);
                if (result == null) {
                    result = new ConcurrentSkipListSet<>();
                }
            }
            result.add(new CacheEntry(cloneLoader, SystemClock.elapsedRealtime()));

            // Every entry is renumbered in set order after the insert, starting at 1 when the
            // worker is in normal mode and the original loader has a succeeded loader, else at 0:
            // three cached entries get 1, 2, 3 or 0, 1, 2.
            boolean isNormalModel = worker != null && worker.isNormalMode() && loader.getSucceedLoader() != null;
            int index = isNormalModel ? 1 : 0;
            Iterator<CacheEntry> iterator = result.iterator();
            while (iterator.hasNext()) {
                AdLoader succeedLoader = iterator.next().loader;
                succeedLoader.setImpressionOrder(index++);
            }

            if (AdSdkCore.isDebugMode()) {
                AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(cloneLoader.getPositionId()).append(StringCodec.decode("")), cloneLoader.getTargetWorker() != null ? cloneLoader.getTargetWorker().getNormalCacheKey() : "", "", logTag);
            }
            // Re-puts the set so the fresh-set branch above also lands in the map; an existing set
            // is replaced by itself.
            cacheMap.put(key, result);
            if (AdSdkCore.isDebugMode()) {
                LogUtils.logi(logTag, StringCodec.decode("") + key + StringCodec.decode("") + result.toString());
            }
        }
    }

    /**
     * 不删除的获取广告加载器
     * 先进先出
     *
     * @param key 缓存key
     * @param get 为 false 时增加缓存引用计数
     * @return 广告加载器
     */
    public AdLoader pollLoader(String key, boolean get) {
        // The key must be non-null, since ConcurrentHashMap.containsKey rejects null.
        if (!cacheMap.containsKey(key)) {
            return null;
        }
        // 得到当前的广告对应的集合
        ConcurrentSkipListSet<CacheEntry> pollLoaders = cacheMap.get(key);
        //如果广告为空，直接返回为空
        if (pollLoaders == null || pollLoaders.isEmpty()) {
            return null;
        }
        //清除无效缓存
        removeInvalid(pollLoaders);
        //清除无效后为空返回为空
        if (pollLoaders.isEmpty()) {
            return null;
        }
        // The head is checked again below because expiry is time-based and can be reached between
        // the prune and this read; first() takes the lowest entry in CacheEntry order.
        CacheEntry entry = pollLoaders.first();
        AdLoader first = entry.loader;
        //过期
        if (entry.isExpired()) {
            if (AdSdkCore.isDebugMode()) {
                if (get) {
                    AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(first.getPositionId()).append(StringCodec.decode("")), first.getTargetWorker() != null ? first.getTargetWorker().getNormalCacheKey() : "", "", logTag);
                } else {
                    AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(first.getPositionId()).append(StringCodec.decode("")), first.getTargetWorker() != null ? first.getTargetWorker().getNormalCacheKey() : "", "", logTag);
                }
            }
            // Drops the stale head and retries on what remains; the retry always passes false, so
            // the quote count is raised even when the caller passed true. Recursion ends once the
            // set is empty or a valid head is found.
            pollLoaders.remove(entry);
            return pollLoader(key, false);
        }
        //判断是否传递的广告
        if (first.isHasTransferShow()) {
            if (AdSdkCore.isDebugMode()) {
                if (get) {
                    AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(first.getPositionId()).append(StringCodec.decode("")), first.getTargetWorker() != null ? first.getTargetWorker().getNormalCacheKey() : "", "", logTag);
                } else {
                    AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(first.getPositionId()).append(StringCodec.decode("")), first.getTargetWorker() != null ? first.getTargetWorker().getNormalCacheKey() : "", "", logTag);
                }
            }
            pollLoaders.remove(entry);
            return pollLoader(key, false);
        }
        //获取缓存广告
        AdLoader item = first;
        if (AdSdkCore.isDebugMode()) {
            if (get) {
                AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(item.getPositionId()).append(StringCodec.decode("")), item.getTargetWorker() != null ? item.getTargetWorker().getNormalCacheKey() : "", "", logTag);
            } else {
                AdLogFormatter.printCacheLog(new StringBuilder().append(StringCodec.decode("")).append(key).append(StringCodec.decode("")).append(item.getPositionId()).append(StringCodec.decode("")), item.getTargetWorker() != null ? item.getTargetWorker().getNormalCacheKey() : "", "", logTag);
            }
        }
        if (AdSdkCore.isDebugMode()) {
            LogUtils.logi(logTag, StringCodec.decode("") + key + StringCodec.decode("") + pollLoaders.toString());
        }
        // The entry stays in the set; only the quote count changes, and only when get is false.
        if (!get) {
            item.addCacheQuoteCount();
        }
        // Each returned loader has its pool-cache placement ecpm reset to -1 before it is handed
        // out.
        item.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);
        return item;
    }
}
