/*
 * Keeps a high-eCPM ad pool filled by getting a position config list, either from an MMKV cache or
 * from a POST request, and starting one AdWorker load per position type. fetchConfig decides
 * between cache and network and hands a flattened item list to a callback. loadByPositionType
 * picks one matching item from that list, while loadItem works through pendingItems one item at a
 * time. A read-write lock guards the set of position types now loading, so the same type is not
 * loaded twice at once. Each load callback clears its loading mark and passes the type to
 * scheduleRetry, which posts a delayed task on the UI thread unless a cached loader already exists
 * for that type.
 */
package com.xm.ark.adcore.ad.loader;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean.ErrorPositionConfigItem;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean.SuccessPositionConfigItem;
import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

import unnamed.AdCacheManager;
import unnamed.AdConfigManager;
import unnamed.AdConfigCache;
import unnamed.AdErrorResponse;
import unnamed.AdLoaderCache;
import unnamed.AdLogFormatter;
import unnamed.AdSdkCore;
import unnamed.AdStatistics;
import unnamed.ApiErrorResult;
import unnamed.FailureListenerAdapter;
import unnamed.HighEcpmConfigListener;
import unnamed.HighEcpmCountTask;
import unnamed.NetUrlController;
import unnamed.SdkEnvironment;
import unnamed.StringDecoder;

/**
 * 高价值广告池加载器
 * 策略说明：
 * 1. 配置缓存于 MMKV，距上次成功拉取配置不超过 12 小时且缓存存在时直接使用缓存配置；
 * 2. 否则重新请求配置，请求失败时回退到缓存配置；
 * 3. 按配置填充高价值广告池，同一 positionType 同时只加载一个；
 * 4. 填充结束后按 positionType 延迟重试。
 */
public final class AdHighEcpmPoolLoader {

    public static final String TAG = StringDecoder.decode("");

    /**
     * 开始拉取配置的时间戳
     */
    public long fetchStartTime;

    /**
     * 配置结果返回的时间戳
     */
    public long lastUpdateTime;

    /**
     * 上次成功请求到配置的时间戳
     */
    public long lastCacheTime;

    /**
     * Works as a queue read from its head by loadNextPending; loadItem removes an item whether it
     * starts it or skips it. Unlike loadingPositionTypes, this list is not guarded by the lock.
     */
    public List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * 当前正在执行的 positionType
     */
    public final Set<String> loadingPositionTypes = new HashSet<>();

    /**
     * 广告重试次数
     */
    public final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * 读写锁：支持多线程读、独占写
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 静态内部类持有单例
     */
    public static class Holder {
        /**
         * The JVM creates the instance only when Holder is first used, and class initialization
         * makes that creation happen once even across threads.
         */
        public static final AdHighEcpmPoolLoader INSTANCE = new AdHighEcpmPoolLoader();
    }

    /**
     * Takes the head item only; loadItem removes it, and the load callbacks call this again, so
     * the list drains one load at a time.
     */
    public final void loadNextPending() {
        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
        }
    }

    /**
     * 线程安全地检查是否正在加载
     */
    public final boolean isLoading(String positionType) {
        try {
            lock.readLock().lock(); // 获取读锁
            return loadingPositionTypes.contains(positionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 加载结束后移除正在加载标记
     */
    public static void removeLoading(AdHighEcpmPoolLoader loader, String positionType) {
        // Static and given the loader explicitly, so the anonymous listeners can call it with
        // AdHighEcpmPoolLoader.this. The write lock keeps this removal from interleaving with
        // isLoading reads.
        loader.lock.writeLock().lock(); // 获取写锁
        try {
            loader.loadingPositionTypes.remove(positionType);
        } finally {
            loader.lock.writeLock().unlock();
        }
    }

    /**
     * 标记开始加载
     */
    public final void markLoading(String positionType) {
        lock.writeLock().lock(); // 获取写锁
        try {
            loadingPositionTypes.add(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Sets fetchStartTime before any cache or network work, and later sets lastUpdateTime, so both
     * timestamps are fresh when loads pass them to loadFillHighEcpmPool. The listener may be
     * called synchronously from the cache path or later from the network callback.
     */
    public final void fetchConfig(final ICommonRequestListener<List<HighEcpmPositionConfigItem>> listener) {
        fetchStartTime = System.currentTimeMillis();
        String keyCache = AdConfigCache.positionCacheId;
        // 读取本地缓存配置
        HighEcpmPositionConfigBean cachedBean = null;
        String cachedStr = null;
        try {
            // A missing entry or unparsable JSON leaves cachedBean null, and a thrown exception is
            // reported as an AdErrorResponse carrying the raw string. Either way the method falls
            // through to the network request.
            MMKV typeCountID = MMKVUtils.mmkvWithID(AdConfigCache.configCacheId);
            cachedStr = typeCountID.decodeString(AdConfigCache.typeCountKey, null);
            cachedBean = JSON.parseObject(cachedStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.resultInfo = cachedStr;
            adErrorResponse.errorType = StringDecoder.decode("");
            AdStatistics.reportBean(adErrorResponse);
        }
        // 12 hours is 43,200,000 ms. lastCacheTime starts at 0 and is set only on a network
        // success, so the first call on a fresh instance always goes to the network even when a
        // cached config exists.
        boolean isClearCache = (System.currentTimeMillis() - lastCacheTime > 12 * 60 * 60 * 1000);
        if (!isClearCache && cachedBean != null) {
            lastUpdateTime = System.currentTimeMillis();
            listener.onSuccess(flattenItems(cachedBean));
            return;
        }

        AdConfigManager configManager = AdConfigManager.getInstance(AdSdkCore.getAppContext());
        final HighEcpmPositionConfigBean finalCachedBean = cachedBean;
        // Used both by the network listeners and by the catch block below, so every failure path
        // ends in onFail and can fall back to the cached config.
        ICommonRequestListener<HighEcpmPositionConfigBean> callback = new ICommonRequestListener<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                lastCacheTime = System.currentTimeMillis();
                lastUpdateTime = System.currentTimeMillis();
                // The caller gets the new items before the cache write. A failed write is
                // swallowed, so the caller never sees a failure from it; the next cold fetch just
                // finds the older cached value.
                listener.onSuccess(flattenItems(result));
                // 缓存最新配置，写入失败时忽略
                try {
                    MMKV typeCountID = MMKVUtils.mmkvWithID(AdConfigCache.configCacheId);
                    String jsonStr = JSON.toJSONString(result);
                    typeCountID.encode(AdConfigCache.typeCountKey, jsonStr);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(String error) {
                lastUpdateTime = System.currentTimeMillis();
                // 上报请求失败
                ApiErrorResult adErrorResponse = new ApiErrorResult();
                adErrorResponse.errorType = StringDecoder.decode("");
                adErrorResponse.resultInfo = error;
                AdStatistics.reportBean(adErrorResponse);

                // On network failure a stale cached config is still reported as success, with
                // lastCacheTime left unchanged, so the next call tries the network again. onFail
                // reaches the caller only when there was no usable cache.
                if (finalCachedBean != null) {
                    listener.onSuccess(flattenItems(finalCachedBean));
                } else {
                    listener.onFail(error);
                }
            }
        };

        NetUrlController configUrlController = configManager.urlController;
        HighEcpmConfigListener highEcpmConfigListener = new HighEcpmConfigListener(configManager, callback);
        FailureListenerAdapter failureListener = new FailureListenerAdapter(callback);

        String url = AdSdkCore.sceneAdParams.isSupportGroupPackages() ?
                configUrlController.getNewUrl(StringDecoder.decode("")) :
                configUrlController.getNewUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""),
                    SdkEnvironment.Holder.INSTANCE.getEnvValue()
            );

            // The request times out after 30,000 ms and is retried up to 3 times with Volley's
            // default backoff multiplier, so a dead network can delay the callback well past one
            // timeout.
            SecurityNetRequest build = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkCore.getAppContext())
                    .Url(url)
                    .Json(params)
                    .Success(highEcpmConfigListener)
                    .Fail(failureListener)
                    .Method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    .build();
            build.request();
        } catch (Exception e) {
            // An exception while building or sending the request is wrapped and routed into the
            // same onFail, which keeps the cache fallback.
            Exception volleyError = new VolleyError(e);
            failureListener.listener.onFail(volleyError.getMessage());
        }
    }

    /**
     * 展平成功与失败配置列表
     */
    public final List<HighEcpmPositionConfigItem> flattenItems(HighEcpmPositionConfigBean bean) {
        // Success items are added before error items, so loadByPositionType's first-match loop
        // prefers a success item when both lists contain the same position type.
        List<HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<SuccessPositionConfigItem> successConfigs = bean.successConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            result.addAll(successConfigs);
        }
        List<ErrorPositionConfigItem> errorConfigs = bean.errorConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            result.addAll(errorConfigs);
        }
        return result;
    }

    /**
     * 根据 positionType 加载单个高价值广告
     */
    public void loadByPositionType(String positionType) {
        // 每次调用都经 fetchConfig 获取配置，由其判断是否使用缓存
        LogUtils.logi(TAG, StringDecoder.decode("") + positionType);
        fetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                // A null or empty list ends the call after logging, with no load started and no
                // retry scheduled.
                if (items == null || items.isEmpty()) {
                    String tag = StringDecoder.decode("");
                    AdLogFormatter.logWithSuffix(new StringBuilder().append(StringDecoder.decode("")),
                            positionType, "", tag);
                    return;
                }
                // 在列表中匹配
                HighEcpmPositionConfigItem targetItem = null;
                // The position type is compared as a string against String.valueOf of the item's
                // type, and only the first match is used.
                for (HighEcpmPositionConfigItem item : items) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        targetItem = item;
                        break;
                    }
                }

                if (targetItem != null) {
                    // A one-element array, so the anonymous listener below can capture the value,
                    // since Java lambdas and inner classes need effectively final locals.
                    final String[] currentPositionType = {String.valueOf(targetItem.getAdPositionType())};
                    String currentPoolId = targetItem.getAdPoolId();
                    SceneAdRequest adRequest = new SceneAdRequest(currentPoolId);
                    // Returns without queuing the item, so a request for a type that is already
                    // loading is dropped, not deferred.
                    if (isLoading(currentPositionType[0])) {
                        LogUtils.logi(TAG, StringDecoder.decode("") + currentPositionType[0] + StringDecoder.decode("") + currentPoolId);
                        return;
                    }

                    AdWorker adWorker = new AdWorker(AdSdkCore.getAppContext(), adRequest, null, new SimpleAdListener() {
                        @Override
                        public void onAdLoaded() {
                            String tag = StringDecoder.decode("");
                            AdLogFormatter.logAppended(new StringBuilder().append(StringDecoder.decode("")),
                                    currentPoolId, tag);
                            removeLoading(AdHighEcpmPoolLoader.this, currentPositionType[0]);
                            scheduleRetry(AdHighEcpmPoolLoader.this, currentPositionType[0]);
                        }

                        @Override
                        public void onAdFailed(String error) {
                            String tag = StringDecoder.decode("");
                            AdLogFormatter.logAppended(new StringBuilder().append(StringDecoder.decode("")),
                                    currentPoolId, tag);
                            removeLoading(AdHighEcpmPoolLoader.this, currentPositionType[0]);
                            scheduleRetry(AdHighEcpmPoolLoader.this, currentPositionType[0]);
                        }
                    });
                    AdLogFormatter.logWithPrefix("", new StringBuilder(), currentPoolId, TAG);
                    adWorker.loadFillHighEcpmPool(targetItem, fetchStartTime, lastUpdateTime);
                    // The loading mark is set only after loadFillHighEcpmPool returns, and both
                    // callbacks clear it. Unlike loadItem, this path always schedules a retry, on
                    // failure as well as success.
                    markLoading(currentPositionType[0]);
                } else {
                    String tag = StringDecoder.decode("");
                    AdLogFormatter.logWithSuffix(new StringBuilder().append(StringDecoder.decode("")),
                            positionType, "", tag);
                }
            }

            @Override
            public void onFail(String error) {
                String tag = StringDecoder.decode("");
                AdLogFormatter.logWithPrefix("", new StringBuilder(), error, tag);
            }
        });
    }

    /**
     * 加载单个高价值广告对象
     */
    public final void loadItem(HighEcpmPositionConfigItem item) {
        // A second item with a type that is already loading is removed from pendingItems and the
        // next one is tried. For example, with queue [A(type 1), B(type 1)] and type 1 loading, A
        // is dropped and B goes through the same check.
        String positionType = String.valueOf(item.getAdPositionType());
        String currentPoolId = item.getAdPoolId();
        if (isLoading(positionType)) {
            LogUtils.logi(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + currentPoolId);
            pendingItems.remove(item);
            loadNextPending();
            return;
        }
        SceneAdRequest adRequest = new SceneAdRequest(currentPoolId);

        // Unlike loadByPositionType, this passes a fresh AdWorkerParams and sets a worker log
        // label before loading.
        AdWorker adWorker = new AdWorker(AdSdkCore.getAppContext(), adRequest, new AdWorkerParams(), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                String tag = StringDecoder.decode("");
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(""));
                AdLogFormatter.appendWithSuffix(builder, positionType, "");
                AdLogFormatter.logAppended(builder, currentPoolId, tag);
                // The next pending item starts before this type's loading mark is removed. A next
                // item of the same type therefore sees the type as still loading and is dropped
                // from the queue.
                loadNextPending();
                removeLoading(AdHighEcpmPoolLoader.this, positionType);
                scheduleRetry(AdHighEcpmPoolLoader.this, positionType);
            }

            @Override
            public void onAdFailed(String error) {
                String tag = StringDecoder.decode("");
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(""));
                AdLogFormatter.appendWithSuffix(builder, positionType, "");
                LogUtils.logw(tag, builder.append(currentPoolId).toString());
                loadNextPending();
                removeLoading(AdHighEcpmPoolLoader.this, positionType);
                // adConfig 与 bidConfigs 都为空则不再重试
                ArrayList<PositionConfigItem> adConfig = item.getAdConfig();
                ArrayList<PositionConfigItem> bidConfigs = item.getBidConfigs();
                // A retry is scheduled only if the item has at least one ad config or bid config;
                // an item with neither is not reloaded after a failure.
                if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                    scheduleRetry(AdHighEcpmPoolLoader.this, positionType);
                }
            }
        });
        LogUtils.logi(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + currentPoolId);
        adWorker.setAdWorkerLog(StringDecoder.decode("") + currentPoolId);
        adWorker.loadFillHighEcpmPool(item, fetchStartTime, lastUpdateTime);
        // 开始加载后记录
        pendingItems.remove(item);
        markLoading(positionType);
    }

    /**
     * 根据 positionType 延迟重试，已有缓存时不重试：
     * 1. T 表示延迟时间（单位：毫秒）
     * 2. N 表示该 positionType 记录的次数
     * 公式： T = [71.45 * ln(0.5615 * (N+34)) - 179.99] * 1000
     */
    public static void scheduleRetry(AdHighEcpmPoolLoader loader, final String positionType) {
        // An existing loader for this type in the normal cache strategy means the pool already
        // holds an ad for it, so no retry is posted.
        boolean loaderExist = ((AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy).hasLoader(positionType);
        if (loaderExist) return;
        // Makes sure a count exists for the type, treating a missing key or a null value as 0, so
        // the unboxing below cannot hit a null.
        if (loader.retryCounts.containsKey(positionType)) {
            if (loader.retryCounts.get(positionType) == null) {
                loader.retryCounts.put(positionType, 0);
            }
        } else {
            loader.retryCounts.put(positionType, 0);
        }
        if (loader.retryCounts.containsKey(positionType)) {
            if (loader.retryCounts.get(positionType) == null) {
                loader.retryCounts.put(positionType, 0);
            }
        } else {
            loader.retryCounts.put(positionType, 0);
        }
        int count = loader.retryCounts.get(positionType);
        // The delay grows slowly with the stored count, and the int cast truncates it. For N=0:
        // ln(0.5615×34 ≈ 19.09) ≈ 2.949, ×71.45 ≈ 210.73, −180.00 ≈ 30.73, so about 30,730 ms. For
        // N=10: ln(24.71) ≈ 3.207, giving about 49,150 ms.
        int M = (int) ((Math.log((count + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000.0);

        LogUtils.logi(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + M);
        // The count is not changed here; it goes to HighEcpmCountTask together with the loader and
        // type, and that task runs on the UI thread after M ms.
        ThreadUtils.runInUIThreadDelayed(new HighEcpmCountTask(loader, positionType, count), M);
    }

}
