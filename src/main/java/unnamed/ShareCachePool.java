/*
 * Shared ad pool keyed by a share-pool key, built on AdCacheManager's cacheMap. registerLoader
 * marks each loader as a share-pool entry before caching it. peekLoader leaves the pool unchanged,
 * pollLoader takes the loader and removes it, and takeLoader leaves removal to the later show.
 * hasShareLoader first drops invalid entries.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告位共享缓存池：同一广告类型（广告位共享缓存 key）的广告位之间共享已加载的广告，按 ecpm 从高到低取用
 */
public class ShareCachePool extends AdCacheManager {

    /**
     * 放入共享缓存池
     */
    public void registerLoader(String sharePoolCacheKey, AdLoader loader) {
        loader.setAdCodeSharePoolCache();
        cacheLoader(sharePoolCacheKey, loader);
    }

    /**
     * 看一眼 ecpm 最高的可用广告，不取出，也不增加引用计数
     */
    public AdLoader peekLoader(String sharePoolCacheKey) {
        return pollLoader(sharePoolCacheKey, true);
    }

    /**
     * 取出 ecpm 最高的可用广告并从池中删除
     */
    public AdLoader pollLoader(String sharePoolCacheKey) {
        AdLoader loader = pollLoader(sharePoolCacheKey, false);
        if (loader != null) {
            removeLoader(sharePoolCacheKey, loader);
        }
        return loader;
    }

    /**
     * 取用 ecpm 最高的可用广告来展示，展示时由加载器自己移出缓存
     */
    public AdLoader takeLoader(String sharePoolCacheKey) {
        return getLoader(sharePoolCacheKey);
    }

    /**
     * @param cacheKey 广告位自己的缓存 key
     * @return 池中是否有来自其他广告位的可用广告
     */
    public boolean hasShareLoader(String cacheKey, String sharePoolCacheKey) {
        // A null share key, or a key with no entry set, means there are no shared ads.
        ConcurrentSkipListSet<CacheEntry> entries = sharePoolCacheKey == null ? null : cacheMap.get(sharePoolCacheKey);
        if (entries == null) {
            return false;
        }
        removeInvalid(entries);
        for (CacheEntry entry : entries) {
            AdWorker worker = entry.loader.getTargetWorker();
            // An entry counts as shared when it has no target worker or its worker's normal cache
            // key differs from cacheKey. Example: with cacheKey A and entries from A and B, the
            // loop returns true on B; with only A entries it returns false.
            if (worker == null || !TextUtils.equals(cacheKey, worker.getNormalCacheKey())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCache(String cacheKey, String sharePoolCacheKey) {
        return hasShareLoader(cacheKey, sharePoolCacheKey);
    }
}
