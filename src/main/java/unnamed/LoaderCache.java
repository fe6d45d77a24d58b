/*
 * Keeps at most one ad load in flight per ad product id and reloads a product once its recorded
 * load time is 45 minutes old. loadRequest skips products whose loader is fresh or whose request
 * is already active, and queues the request when five are active. Otherwise it adds the request to
 * activeRequests under the write lock and starts an AdWorker with a PreloadAdListener.
 * removeRequests clears a product's active entries and drainPendingRequest sends one queued
 * request back through loadRequest. preloadAll re-requests expired known products at most once per
 * expiry window, and only while nothing is active or queued.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.cache.PreloadAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存，每45分钟发起广告请求
 */
public class LoaderCache {

    public static final String TAG = StringDecoder.decode("");
    /**
     * Loader per ad product id; a missing entry means the product needs a load.
     */
    public ConcurrentMap<String, AdLoader> sceneLoaders = new ConcurrentHashMap<>();

    /**
     * Millisecond time of each product's last load, compared against cacheExpireMillis by
     * isCacheExpired.
     */
    public ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * 缓存过期时间
     */
    public static long cacheExpireMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Requests now loading; scanning and changing this HashSet happens under lock.
     */
    public volatile Set<SceneAdRequest> activeRequests = new HashSet<>();

    public ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Requests put aside because five were already active.
     */
    public Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();

    /**
     * Start of the last preloadAll pass; it begins at zero, so the first pass always runs.
     */
    public volatile long lastPreloadTime;

    public static volatile LoaderCache instance;

    /**
     * Double-checked locking; the volatile field keeps the second check from seeing a half-built
     * instance.
     */
    public static LoaderCache getInstance() {
        if (instance == null) {
            synchronized (LoaderCache.class) {
                if (instance == null) {
                    instance = new LoaderCache();
                }
            }
        }
        return instance;
    }

    /**
     * 执行广告的加载请求，同一时间，请求不能大于5个，否则放入队列中，等待下次执行
     *
     * @param activity 上下文
     * @param request  广告请求
     */
    public void loadRequest(final Activity activity, final SceneAdRequest request) {

        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        final String adProductId = request.getAdProductId();
        // Loads only if no loader is cached or it has expired; for example, a request 44 minutes
        // after the last load just logs and returns.
        if ((sceneLoaders.get(adProductId) == null) || isCacheExpired(adProductId)) {
            boolean hasRequested = false;

            // Read lock lets concurrent callers scan for a duplicate product id while
            // removeRequests is kept out.
            lock.readLock().lock();
            try {
                for (SceneAdRequest adRequest : activeRequests) {
                    if (adRequest.getAdProductId().equals(request.getAdProductId())) {
                        hasRequested = true;
                        break;
                    }
                }
            } finally {
                lock.readLock().unlock();
            }

            if (hasRequested) {
                LogUtils.logv(TAG, StringDecoder.decode("") + adProductId);
                return;
            }
            // With 5 requests active, the sixth waits in the queue until drainPendingRequest
            // retries it.
            if (activeRequests.size() >= 5) {
                pendingRequests.add(request);
                LogUtils.logv(TAG, StringDecoder.decode("") + adProductId);
                return;
            }

            LogUtils.logv(TAG, StringDecoder.decode("") + adProductId);
            AdWorkerParams params = new AdWorkerParams();
            params.setUseCache(true);
            params.setForceCache(false);
            AdWorker adLoader = new AdWorker(activity, request, params);

            // The listener receives this cache and the product id, so it can act on that product's
            // state when loading ends.
            adLoader.setAdListener(new PreloadAdListener(this, adLoader, adProductId));

            lock.writeLock().lock();
            try {
                activeRequests.add(request);
            } finally {
                lock.writeLock().unlock();
            }
            adLoader.load();
        } else {
            LogUtils.logv(TAG, StringDecoder.decode("") + adProductId);
        }

    }

    /**
     * Matches are collected first and removed afterwards, so the set is not changed while it is
     * being iterated.
     */
    public static void removeRequests(LoaderCache adCacheManager, String adProductId) {
        adCacheManager.lock.writeLock().lock();
        try {
            List<SceneAdRequest> toBeRemoved = new ArrayList<>();
            for (SceneAdRequest request : adCacheManager.activeRequests) {
                if (request.getAdProductId().equals(adProductId)) {
                    toBeRemoved.add(request);
                }
            }
            adCacheManager.activeRequests.removeAll(toBeRemoved);
        } finally {
            adCacheManager.lock.writeLock().unlock();
        }
    }

    /**
     * 预加载所有别场景的广告,每45分钟加载一次
     */
    public static void preloadAll(LoaderCache adCacheManager) {
        Objects.requireNonNull(adCacheManager);
        long nowTime = System.currentTimeMillis();

        // For example, a call made 30 minutes after the last pass returns without doing anything.
        if (nowTime - adCacheManager.lastPreloadTime < cacheExpireMillis) {
            return;
        }

        if (adCacheManager.activeRequests.size() != 0 || adCacheManager.pendingRequests.size() != 0) {
            return;
        }


        LogUtils.logi(TAG, StringDecoder.decode(""));
        // The timestamp is stored even if no product ends up being reloaded.
        adCacheManager.lastPreloadTime = nowTime;
        for (String key : adCacheManager.sceneLoaders.keySet()) {
            // Only expired products that still have a loader have their stored request sent again,
            // because a null loader is skipped below.
            if (adCacheManager.sceneLoaders.get(key) == null || adCacheManager.isCacheExpired(key)) {
                Activity activity = AdSdkCore.getTopActivity();
                if (activity != null) {
                    AdLoader adLoader = adCacheManager.sceneLoaders.get(key);
                    if (adLoader != null) {
                        adCacheManager.loadRequest(activity, adLoader.getSceneAdRequest());
                    }
                }
            }
        }
    }

    /**
     * 广告缓存是否过期
     */
    public final boolean isCacheExpired(String adProductId) {
        Long loadTime = loadTimes.get(adProductId);
        // A product that was never loaded counts as expired, and exactly 45 minutes also counts as
        // expired.
        return loadTime == null || System.currentTimeMillis() - loadTime >= cacheExpireMillis;
    }

    public static void drainPendingRequest(LoaderCache adCacheManager) {
        Objects.requireNonNull(adCacheManager);
        Activity topActivity = AdSdkCore.getTopActivity();
        if (topActivity != null) {

            // Takes one request per call, and only when there is a top activity; a polled request
            // with an empty id is dropped.
            SceneAdRequest polledRequest = adCacheManager.pendingRequests.poll();
            if (polledRequest != null && !TextUtils.isEmpty(polledRequest.getAdProductId())) {
                adCacheManager.loadRequest(topActivity, polledRequest);
            }
        }
    }
}
