/*
 * Walks a list of ad position configs one at a time, filling each position's cache, and keeps
 * concurrent loads of the same key apart through a set of in-flight keys guarded by a read/write
 * lock. preloadFirst takes the head of the list and preloadPosition either drops it, when the key
 * is already cached or loading, or starts an AdWorker and moves the config into loadingConfigs.
 * Each worker's success or failure callback frees its key, continues with the rest of the list and
 * calls startPreload. startPreload hands off to the high-eCPM pool loader once nothing is in
 * flight. loadCache refills one stratify group's cache using the same key guard.
 */
package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdCacheManager;
import unnamed.AdConfigCache;
import unnamed.AdLoaderStratifyGroup;
import unnamed.AdSdkCore;
import unnamed.HighEcpmPreloadCallback;
import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

/**
 * 预拉取广告
 */
public class AdPreLoader {
    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Keys of loads in flight, touched only through isLoading, addLoadingKey and removeLoadingKey
     * under lock; preloadPosition and loadCache both consult it to skip a key that is already
     * loading.
     */
    public final Set<String> loadingKeys = new HashSet<>();
    /**
     * Configs whose worker has started but not reported back; copy-on-write because listener
     * callbacks remove from it while startPreload reads isEmpty.
     */
    public final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * compareAndSet on this flag lets only one caller of startPreload hand off to the pool loader.
     */
    public final AtomicBoolean preloading = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Passed to HighEcpmPreloadCallback at handoff; starts at 3.
     */
    public int preloadCount = 3;

    /**
     * Holder idiom: INSTANCE is built when Holder is first accessed, and JVM class initialization
     * makes that happen once.
     */
    public static class Holder {
        public static final AdPreLoader INSTANCE = new AdPreLoader();
    }

    public final void startPreload() {
        // Both conditions must hold: no position preload still running, and the flag not yet set
        // by an earlier call.
        if (loadingConfigs.isEmpty() && preloading.compareAndSet(false, true)) {
            LogUtils.logi(LOG_TAG, StringDecoder.decode(""));
            AdHighEcpmPoolLoader loader = AdHighEcpmPoolLoader.Holder.INSTANCE;
            int count = preloadCount;
            LogUtils.logi(AdHighEcpmPoolLoader.TAG, StringDecoder.decode(""));
            loader.fetchConfig(new HighEcpmPreloadCallback(loader, count));
        }
    }

    /**
     * 首选加载
     *
     * @param list 所有的
     */
    public final void preloadFirst(List<PreLoadBean.AdConfigBean> list) {
        // Only the head is taken; preloadPosition removes it from list and calls back here when it
        // skips, so skipped entries are passed over in one call and an empty list ends the chain.
        if (!list.isEmpty()) {
            PreLoadBean.AdConfigBean configBean = list.get(0);
            preloadPosition(list, configBean);
        }
    }

    /**
     * Read lock lets several callers check at once while excluding addLoadingKey and
     * removeLoadingKey.
     */
    public final boolean isLoading(String key) {
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void addLoadingKey(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Static so the anonymous listeners below can clear a key on a given loader.
     */
    public static void removeLoadingKey(AdPreLoader loader, String key) {
        loader.lock.writeLock().lock();
        try {
            loader.loadingKeys.remove(key);
        } finally {
            loader.lock.writeLock().unlock();
        }
    }

    /**
     * 预加载广告
     *
     * @param list
     */
    public final void preloadPosition(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean configBean) {
        String adPosId = configBean.adPosId;
        String vAdPosId = configBean.vAdPosId;
        // The virtual id wins when present: adPosId "A" with vAdPosId "V" gives key "V"; with an
        // empty vAdPosId the key is "A".
        String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // Already cached: drop this config and move straight on to the next one.
        if (AdCacheManager.CacheStrategies.hybridStrategy.hasLoaders(key)) {
            LogUtils.logi(LOG_TAG, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
            list.remove(configBean);
            preloadFirst(list);
        } else if (isLoading(key)) {
            LogUtils.logi(LOG_TAG, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
            list.remove(configBean);
            preloadFirst(list);
        } else {
            // Marked before the worker starts so a later preloadPosition or loadCache call with
            // the same key is skipped.
            addLoadingKey(key);
            SceneAdRequest adRequest = new SceneAdRequest(adPosId);
            AdWorker worker = new AdWorker(AdSdkCore.getAppContext(), adRequest, new AdWorkerParams(), new SimpleAdListener() {
                @Override
                public void onAdFailed(String message) {
                    super.onAdFailed(message);
                    // Freeing the key and dropping the config come before preloadFirst so the next
                    // step and startPreload's emptiness check see this load as finished.
                    removeLoadingKey(AdPreLoader.this, key);
                    loadingConfigs.remove(configBean);
                    String failTag = StringDecoder.decode("");
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    AdLogFormatter.appendPair(builder, adPosId, "");
                    LogUtils.logi(failTag, builder.append(vAdPosId).toString());
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + loadingConfigs.size() + StringDecoder.decode("") + loadingConfigs.toString());
                    AdPreLoader.this.preloadFirst(list);
                    startPreload();
                }

                @Override
                public void onAdLoaded() {
                    // Does the same bookkeeping as onAdFailed, so the chain goes on whether the
                    // load succeeds or fails.
                    super.onAdLoaded();
                    removeLoadingKey(AdPreLoader.this, key);
                    loadingConfigs.remove(configBean);
                    String loadedTag = StringDecoder.decode("");
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    AdLogFormatter.appendPair(builder, adPosId, "");
                    LogUtils.logi(loadedTag, builder.append(vAdPosId).toString());
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + loadingConfigs.size() + StringDecoder.decode("") + loadingConfigs.toString());
                    AdPreLoader.this.preloadFirst(list);
                    startPreload();
                }
            });
            // A virtual id selects the fill-by-virtual-id cache load; otherwise the plain
            // push-cache load is used.
            if (!TextUtils.isEmpty(vAdPosId)) {
                worker.loadFillVADPosIdCache();
            } else {
                worker.loadPushCache();
            }
            // Moved from the pending list to the in-flight list; the next config starts only from
            // this worker's callback.
            list.remove(configBean);
            loadingConfigs.add(configBean);
            LogUtils.logi(LOG_TAG, StringDecoder.decode("") + adPosId + StringDecoder.decode("") + vAdPosId);
            LogUtils.logi(LOG_TAG, StringDecoder.decode("") + loadingConfigs.size() + StringDecoder.decode("") + loadingConfigs.toString());
        }
    }

    /**
     * Reloads the cache behind a stratify group; a null group is ignored.
     */
    public void loadCache(AdLoaderStratifyGroup adWorker, boolean useCache) {
        if (adWorker == null) return;
        String cachePoolKey = adWorker.cachePoolKey;
        String cacheKey = adWorker.cacheKey;
        // With useCache a load goes ahead if no position config exists, or if it allows auto-push
        // on empty cache and the group reports allProcessed; any other config returns early.
        // Without useCache it always goes ahead.
        if (useCache) {
            LogUtils.logi(AdLogFormatter.join("", new StringBuilder(), cacheKey), adWorker.logPrefix + StringDecoder.decode(""));
            PositionConfigBean config = AdConfigCache.loadPositionConfig(cachePoolKey);
            if (config != null) {
                if (!config.isCacheEmptyAutoPush()) {
                    String logTag = AdLogFormatter.join("", new StringBuilder(), cacheKey);
                    AdLogFormatter.appendAndLog(new StringBuilder(), adWorker.logPrefix, "", logTag);
                    return;
                }
                LogUtils.logi(AdLogFormatter.join("", new StringBuilder(), cacheKey), adWorker.logPrefix + StringDecoder.decode(""));
                if (!adWorker.allProcessed()) {
                    String logTag = AdLogFormatter.join("", new StringBuilder(), cacheKey);
                    AdLogFormatter.appendAndLog(new StringBuilder(), adWorker.logPrefix, "", logTag);
                    return;
                }
            } else {
                String logTag = AdLogFormatter.join("", new StringBuilder(), cacheKey);
                AdLogFormatter.appendAndLog(new StringBuilder(), adWorker.logPrefix, "", logTag);
            }
        } else {
            String logTag = AdLogFormatter.join("", new StringBuilder(), cacheKey);
            AdLogFormatter.appendAndLog(new StringBuilder(), adWorker.logPrefix, "", logTag);
        }
        // Same in-flight guard as preloadPosition, keyed by cacheKey; both listener callbacks
        // below free the key.
        if (isLoading(cacheKey)) {
            String logTag = AdLogFormatter.join("", new StringBuilder(), cacheKey);
            AdLogFormatter.appendAndLog(new StringBuilder(), adWorker.logPrefix, "", logTag);
        } else {
            addLoadingKey(cacheKey);
            String logTag = AdLogFormatter.join("", new StringBuilder(), cacheKey);
            AdLogFormatter.appendAndLog(new StringBuilder(), adWorker.logPrefix, "", logTag);
            // A cache worker derived from the group's own worker.
            AdWorker worker = AdWorker.newCacheAdWorker(adWorker.adWorker);
            worker.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdFailed(String s) {
                    super.onAdFailed(s);
                    removeLoadingKey(AdPreLoader.this, cacheKey);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removeLoadingKey(AdPreLoader.this, cacheKey);
                }
            });
            // The group's worker decides between virtual-id fill and push cache, matching the
            // vAdPosId choice in preloadPosition.
            if (adWorker.adWorker.isVAdPosIdRequestMode()) {
                worker.loadFillVADPosIdCache();
            } else {
                worker.loadPushCache();
            }
        }
    }
}
