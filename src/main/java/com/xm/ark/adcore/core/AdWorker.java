/*
 * Loads, caches and shows ads for one ad position, keeping per-round state in fields that the load
 * entry points, the config callback and the listener proxy all read and write. Each load method
 * clears the loadMode bitmask, sets its own flags and calls doLoad. Depending on the mode, doLoad
 * reuses an unshown loaded ad, takes the highest-ECPM loader from three cache pools, or asks
 * AdConfigManager for the position config with a LoadCallback. LoadCallback.onConfigLoaded reports
 * config statistics, has initAdLoaderStratifyGroup build a bid group plus a chain of priority
 * layers linked through childGroup, starts that chain and posts a timeout on the main-thread
 * handler. The SimpleAdListenerProxy built in setAdListener clears that handler and the loading
 * flag when a load result arrives, while per-session counters and report beans live in
 * unitStateMap.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.ad.loader.AdHighEcpmPoolLoader;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCacheManager;
import unnamed.AdConfigManager;
import unnamed.AdConfigManager2;
import unnamed.AdEmptyRunnable;
import unnamed.AdFailureRunnable2;
import unnamed.AdFailureTask;
import unnamed.AdLimitChecker;
import unnamed.AdLoadRunnable;
import unnamed.AdLoadTimeoutTask2;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderGroup;
import unnamed.AdLoaderManager;
import unnamed.AdLoaderRegistry;
import unnamed.AdLoaderStratifyGroup;
import unnamed.AdLogFormatter;
import unnamed.AdReportManager;
import unnamed.AdRequestConfig2;
import unnamed.AdResultRunnable;
import unnamed.AdSdkCore;
import unnamed.AdSession;
import unnamed.AdShowController;
import unnamed.AdShowRunnable;
import unnamed.AdStatistics;
import unnamed.AdStatisticsRecord;
import unnamed.AdTrackInfo;
import unnamed.AdWaterfallController;
import unnamed.AppHelper;
import unnamed.CacheFallbackAdShow;
import unnamed.CacheLoadStrategy;
import unnamed.CityInfo2;
import unnamed.EcpmFillStrategy;
import unnamed.EventCounter;
import unnamed.EventReporter;
import unnamed.AdWorkerUiRunnable;
import unnamed.AdConfigCache;
import unnamed.AdLoadChain;
import unnamed.ShareCachePool;
import unnamed.StringDecoder;
import unnamed.WorkerCleanupTask;

public class AdWorker {
    public static final int defaultFlag;
    /**
     * Replaced on every setAdListener call; sessions and loaders receive this proxy rather than
     * the raw IAdListener, so its overrides run before any listener sees an event.
     */
    public SimpleAdListenerProxy listenerProxy;
    /**
     * Set only by loadFillHighEcpm. Its value is the ECPM floor that initAdLoaderStratifyGroup
     * uses to skip ad code items, and its fields fill the cache-comparison part of the fill report
     * in uploadAdUnitRequestEvent.
     */
    public CityInfo2 lowestEcpmItem;
    /**
     * Created lazily by getAdCachePool. Its concrete type is fixed by the mode and cacheKey in
     * force at that first call, and it is kept for the rest of the worker's life.
     */
    public AdLoaderRegistry adCachePool;
    /**
     * Set by loadVAdPosIdRequest and started through startCacheLoader, either from doLoad when a
     * local config exists or from LoadCallback once the config arrives.
     */
    public AdLoader pendingLoader;
    /**
     * Key under which this worker's ad is cached. doLoad and LoadCallback set it from the config,
     * and loadFromCache overwrites it with the key of whichever pool supplied the winning loader.
     * onAdLoaded reads it to re-cache an unshown ad after destroy.
     */
    public String cacheKey;
    /**
     * Copied from the position config. It is also the whole key for both the high-ECPM pool and
     * the share pool, since both key getters return it as text.
     */
    public int adPositionType;
    /**
     * Grows only in debug mode; getDebugMessage creates it empty on demand, so readers never see
     * null.
     */
    public StringBuilder debugMessage;
    public long poolRequestTime;
    /**
     * When non-empty, this replaces position as the normal cache key and routes normal-mode loads
     * through VAdRequestDispatchCenter.
     */
    public String vAdPosId;
    /**
     * Set to true by startLoader on this worker, and on the worker that owns the cached loader,
     * when a load starts from a cached loader instead of a fresh request.
     */
    public boolean cacheMode;
    // 标记本轮加载是否已结束
    public boolean adFailed;
    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    // 标记广告是否已经关闭
    public boolean adClosed;
    public long poolFillTime;
    /**
     * Uptime taken at the start of doLoad. initAdLoaderStratifyGroup subtracts it from the current
     * uptime to give each loader the time already spent before loaders were created.
     */
    public long requestStartTime;
    /**
     * Head of the current load round. It is either a bid group whose parentController is the first
     * priority layer, or the first priority layer itself, with further layers reached through
     * childGroup.
     */
    public AdLoaderStratifyGroup stratifyGroup;
    /**
     * Passed to every new proxy. The copy-on-write list lets listeners be added or removed while
     * the proxy iterates it during callbacks.
     */
    public List<IAdListener> adListeners = new CopyOnWriteArrayList<>();
    public final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * Bitmask of load flags: 1 normal, 2 push cache, 4 fill high ECPM, 8 vAdPosId request, 16
     * vAdPosId host request, 32 fill vAdPosId cache, 64 fill high-ECPM pool and 128 push cache
     * safe. For example, loadPushCacheSafe leaves 130.
     */
    public int loadMode = 0;
    /**
     * One record per session ID, created on first access by getUnitState. It holds request counts,
     * the fill count, the request-type label, timing, the upload decision and the unit report
     * bean.
     */
    public final Map<String, AdStatisticsRecord> unitStateMap = new ConcurrentHashMap<>();
    public Context context;
    /**
     * Bound to the main looper, so the load-timeout task posted in onConfigLoaded runs on the UI
     * thread whatever thread started the load. The proxy removes every pending message when a
     * result arrives.
     */
    public final Handler handler;
    /**
     * Non-null only when the request's ad product ID was a key in the config manager's mapping; it
     * is then passed to requestPositionConfig with the resolved position.
     */
    public final String productId;
    public final String position;
    public AdWorkerParams params;
    public SceneAdRequest request;
    public String logTag;
    /**
     * Claimed with compareAndSet in normal-mode doLoad so that a second normal load is refused
     * while one is running. The proxy releases it in onAdLoaded and onAdFailed.
     */
    public final AtomicBoolean loading;
    //上报数据使用
    public final AdTrackInfo trackData;

    static {
        defaultFlag = 0;
        StringDecoder.decode("");
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    /**
     * Resolves the position under the config manager's read lock, using stringCache instead of
     * sourceIdCache whenever stringCache is non-empty. With a mapping {"A" -> "B"}, request "A"
     * gives productId "A" and position "B"; request "C" gives productId null and position "C". The
     * lock is released between the key check and the value read, so if the entry is gone by the
     * second read, value stays null and position falls back to the request ID.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener adListener) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        AdConfigManager2 configManager = AdConfigManager2.Holder.INSTANCE;
        String adProductId = request.getAdProductId();
        boolean containsProductId;
        try {
            configManager.lock.readLock().lock();
            Map<String, String> productIdMap = configManager.sourceIdCache;
            Map<String, String> overrideMap = configManager.stringCache;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                productIdMap = configManager.stringCache;
            }
            containsProductId = productIdMap != null ? productIdMap.containsKey(adProductId) : false;
        } finally {
            configManager.lock.readLock().unlock();
        }
        if (containsProductId) {
            String mappedPosition = request.getAdProductId();
            this.productId = mappedPosition;
            String value = null;
            try {
                configManager.lock.readLock().lock();
                Map<String, String> productIdMap = configManager.sourceIdCache;
                Map<String, String> overrideMap = configManager.stringCache;
                if (overrideMap != null && !overrideMap.isEmpty()) {
                    productIdMap = configManager.stringCache;
                }
                if (productIdMap != null && productIdMap.containsKey(mappedPosition)) {
                    value = productIdMap.get(mappedPosition);
                }
            } finally {
                configManager.lock.readLock().unlock();
            }
            // 映射值为空时沿用原始广告位ID
            if (!TextUtils.isEmpty(value)) {
                mappedPosition = value;
            }
            this.position = mappedPosition;
        } else {
            this.productId = null;
            this.position = request.getAdProductId();
        }
        this.params = params;
        setAdListener(adListener);
        this.request = request;
        // Ends with the resolved position, so log lines from workers of different positions can be
        // told apart.
        logTag = StringDecoder.decode("") + position;
        loading = new AtomicBoolean(false);

        trackData = new AdTrackInfo();
        trackData.productId = position;
    }

    /**
     * Builds a fresh worker with the same request and params but no listener, load mode or cache
     * state. It falls back to the application context when the source worker's context is null.
     */
    public static AdWorker newCacheAdWorker(AdWorker adWorker) {
        Context context = adWorker.context;
        if (null == context) {
            context = AdSdkCore.getAppContext();
        }
        return new AdWorker(context, adWorker.request, adWorker.params);
    }

    /**
     * Serializes trackData plus the show result, message and code into one event. A JSONException
     * is only printed, and the event is still reported with whatever fields were put before the
     * failure.
     */
    public static void reportWorkerInfo(AdWorker adWorker) {
        AdTrackInfo trackInfo = adWorker.trackData;
        JSONObject object = new JSONObject();
        try {
            AdStatistics.putTrackInfo(trackInfo, object);
            object.put(StringDecoder.decode(""), trackInfo.showResult);
            object.put(StringDecoder.decode(""), trackInfo.showMessage);
            object.put(StringDecoder.decode(""), trackInfo.showCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatistics.Holder.INSTANCE.reportEvent(StringDecoder.decode(""), object);
    }

    /**
     * Copies the config's naming and strategy fields into trackData; doLoad and onConfigLoaded
     * call it before they build reports from trackData.
     */
    public final void fillTrackInfo(PositionConfigBean configBean) {
        trackData.productId = position;
        trackData.adPosName = configBean.getAdPosName();
        trackData.adPositionType = configBean.getAdPositionType();
        trackData.adPositionTypeName = configBean.getAdPositionTypeName();
        trackData.vAdPosId = configBean.getVAdPosId();
        trackData.vadPosName = configBean.getVadPosName();
        trackData.stgId = configBean.getStgId();
        trackData.stgName = configBean.getStgName();
        trackData.crowdId = configBean.getCrowdId();
    }

    /**
     * 从高ECPM广告池、广告位共享缓存和广告位缓存中取出ECPM最高的缓存广告
     *
     * @param configBean 广告位配置
     * @return 命中的缓存广告，没有则为null
     */
    public final AdLoader loadFromCache(PositionConfigBean configBean) {
        // The normal key is vAdPosId, or position when that is empty. The high-ECPM and share pool
        // keys are both adPositionType as text, so every position of one type competes for the
        // same pool entries.
        final String cacheKey = getNormalCacheKey();
        final String cacheHighEcpmKey = getHighEcpmPoolCacheKey();
        final String adCodeSharePoolCacheKey = getAdCodeSharePoolCacheKey();
        //高ECPM广告池缓存
        AdLoader highEcpmLoader;
        //广告位共享缓存
        AdLoader highEcpmSharedCache;
        //广告位默认的本地缓存
        AdLoader adCodeCache;

        if (configBean.isEnableCacheHighEcpmAdPool()) {
            LogUtils.logi(logTag, StringDecoder.decode(""));
            highEcpmLoader = ((AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy).getOrCreateLoader(cacheHighEcpmKey);

            if (null != highEcpmLoader) {
                LogUtils.logi(logTag, StringDecoder.decode("") + highEcpmLoader.getPositionId());
                LogUtils.logi(logTag, StringDecoder.decode("") + highEcpmLoader.getEcpm());
            } else {
                LogUtils.logi(logTag, StringDecoder.decode(""));
                // On a miss, a fill of the high-ECPM pool for this type key is requested, so the
                // current call still goes without that pool's loader.
                AdHighEcpmPoolLoader.Holder.INSTANCE.loadByPositionType(cacheHighEcpmKey);
            }
        } else {
            LogUtils.logi(logTag, StringDecoder.decode(""));
            highEcpmLoader = null;
        }

        ShareCachePool sharePool = (ShareCachePool) AdCacheManager.CacheStrategies.highEcpmStrategy;
        highEcpmSharedCache = sharePool.getLoader(adCodeSharePoolCacheKey);
        // Checked separately from highEcpmSharedCache and used below to decide whether a share
        // pool hit may win at all.
        boolean containShareCache = sharePool.hasShareLoader(cacheKey, adCodeSharePoolCacheKey);

        if (highEcpmSharedCache != null) {
            LogUtils.logi(logTag, StringDecoder.decode("") + highEcpmSharedCache.getPositionId());
            LogUtils.logi(logTag, StringDecoder.decode("") + highEcpmSharedCache.getEcpm());
        } else {
            LogUtils.logi(logTag, StringDecoder.decode(""));
        }

        if (configBean.isEnableCache()) {
            LogUtils.logi(logTag, StringDecoder.decode(""));
            adCodeCache = AdCacheManager.CacheStrategies.hybridStrategy.getLoader(cacheKey);
            if (null != adCodeCache) {
                LogUtils.logi(logTag, StringDecoder.decode("") + adCodeCache.getPositionId());
                LogUtils.logi(logTag, StringDecoder.decode("") + adCodeCache.getEcpm());
            } else {
                LogUtils.logi(logTag, StringDecoder.decode(""));
            }
        } else {
            LogUtils.logi(logTag, StringDecoder.decode(""));
            adCodeCache = null;
        }

        //注意：从3个缓存池中，取出ECPM最高的广告位进行展示。
        AdLoader winner = pickHigherEcpm(pickHigherEcpm(highEcpmLoader, highEcpmSharedCache), adCodeCache);

        // A share pool loader alone counts only when hasShareLoader confirms it. With no high-ECPM
        // or position cache loader, a share loader of ECPM 50 and hasShareLoader false, the method
        // returns null.
        if (highEcpmLoader == null && adCodeCache == null && !containShareCache) {
            winner = null;
        }

        if (winner != null) {
            // Attribution is reported only when the high-ECPM pool had a candidate that lost. Its
            // own ECPM and the winner's ECPM are stored on its statistics bean before the event is
            // built.
            if (highEcpmLoader != null && winner != highEcpmLoader) {
                //非自身广告位缓存，则需要进行上报归因
                highEcpmLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(highEcpmLoader.getEcpm());
                highEcpmLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(winner.getEcpm());

                StatisticsAdBean statisticsAdBean = highEcpmLoader.getStatisticsAdBean();
                if (statisticsAdBean != null) {
                    JSONObject object = new JSONObject();
                    try {
                        AdStatistics.fillAdFields(statisticsAdBean, object);
                        object.put(StringDecoder.decode(""), statisticsAdBean.getImpressionType());
                        object.put(StringDecoder.decode(""), statisticsAdBean.getImpressionOrder());
                        object.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
                        object.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
                        if (statisticsAdBean.getAdpoolAdposId() != null) {
                            object.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
                        }
                        object.put(StringDecoder.decode(""), statisticsAdBean.getAdImpressionTake());
                        // The winning ECPM is added to the event only when the stored value
                        // differs from -1.0.
                        if (statisticsAdBean.getWinAdPoolCachePlacementEcpm() != -1.0) {
                            object.put(StringDecoder.decode(""), statisticsAdBean.getWinAdPoolCachePlacementEcpm());
                        }
                        if (statisticsAdBean.getEventDataJsonObject() != null) {
                            StatisticsDataAUtils.copyJson(statisticsAdBean.getEventDataJsonObject(), object);
                        }
                        AdStatistics.Holder.INSTANCE.reportEvent(StringDecoder.decode(""), object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            LogUtils.logi(logTag, StringDecoder.decode("") + winner.getPositionId());

            // winner was only looked up; the loader returned comes from a second call on the pool
            // that winner belongs to, and cacheKey records that pool's key so later re-caching
            // goes back to the same pool.
            if (winner.isHighEcpmPoolCache()) {
                this.cacheKey = cacheHighEcpmKey;
                AdCacheManager highEcpmPool = (AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy;
                // The high-ECPM pool is read here under a key formed by prefixing
                // cacheHighEcpmKey, not under cacheHighEcpmKey itself.
                return highEcpmPool.getLoader(StringDecoder.decode("") + cacheHighEcpmKey);
            }
            if (winner.isAdCodeSharePoolCache()) {
                this.cacheKey = adCodeSharePoolCacheKey;
                return ((ShareCachePool) AdCacheManager.CacheStrategies.highEcpmStrategy).takeLoader(adCodeSharePoolCacheKey);
            }
            this.cacheKey = cacheKey;
            return AdCacheManager.CacheStrategies.hybridStrategy.pollLoader(cacheKey, false);
        }
        return null;
    }

    /**
     * Per-session success counter, later sent as the fill count by uploadAdUnitRequestEvent.
     */
    public void addAdLoadedSuccessCount(String key) {
        getUnitState(key).count++;
    }

    /**
     * Per-session request counter, later sent as the unit request number.
     */
    public void addUnitRequestNum(String key) {
        getUnitState(key).type++;
    }

    /**
     * Returns true when there is no group, or when every layer reached through childGroup reports
     * allLoadFailed. It returns false at the first layer that still has a live loader, which lets
     * doLoad reuse a loaded ad.
     */
    public boolean allAdLoaderLoadError() {
        AdLoaderStratifyGroup group = stratifyGroup;
        if (group == null) {
            return true;
        }
        while (group != null) {
            if (!group.allLoadFailed()) {
                return false;
            }
            group = group.childGroup;
        }
        return true;
    }

    /**
     * Outside debug mode it returns a constant string and leaves the buffer alone. In debug mode
     * it appends the message plus a newline and returns the whole accumulated text.
     */
    public String appendDebugMessage(String msg) {
        if (!AdSdkCore.isDebugMode()) {
            return StringDecoder.decode("");
        }

        if (debugMessage == null) {
            debugMessage = new StringBuilder("");
        }
        debugMessage.append(msg);
        debugMessage.append("\n");
        return debugMessage.toString();
    }

    /**
     * Only looks up the same three pools as loadFromCache, without logging, attribution or the
     * share-loader check, and consults the high-ECPM pool only when preloadEnable is true. Ties go
     * to the high-ECPM pool over the share pool and then to that result over the position cache.
     * For example, ECPMs 10, 10 and 10 return the high-ECPM loader; null, 5 and 7 return the
     * position cache loader.
     */
    public AdLoader autoGetCache(boolean preloadEnable) {
        final String cacheKey = getNormalCacheKey();
        final String cacheHighEcpmKey = getHighEcpmPoolCacheKey();
        final String adCodeSharePoolCacheKey = getAdCodeSharePoolCacheKey();
        //高ECPM广告池缓存
        AdLoader highEcpmLoader;
        if (preloadEnable) {
            highEcpmLoader = ((AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy).getOrCreateLoader(cacheHighEcpmKey);
        } else {
            highEcpmLoader = null;
        }
        //广告位共享缓存
        AdLoader highEcpmSharedCache = ((ShareCachePool) AdCacheManager.CacheStrategies.highEcpmStrategy).getLoader(adCodeSharePoolCacheKey);
        //广告位默认的本地缓存
        AdLoader adCodeCache = AdCacheManager.CacheStrategies.hybridStrategy.getLoader(cacheKey);

        //注意： 从3个缓存池中，取出ECPM最高的广告位进行展示。
        if (highEcpmLoader == null || highEcpmSharedCache != null && highEcpmSharedCache.getEcpm() > highEcpmLoader.getEcpm()) {
            highEcpmLoader = highEcpmSharedCache;
        }
        return adCodeCache == null || highEcpmLoader != null && !(adCodeCache.getEcpm() > highEcpmLoader.getEcpm())
                ? highEcpmLoader : adCodeCache;
    }

    /**
     * Registers into this worker's own pool from getAdCachePool, whose type depends on the mode at
     * its first creation.
     */
    public void autoPutCache(String cacheKey, AdLoader availableLoader) {
        getAdCachePool().registerLoader(cacheKey, availableLoader);
    }

    /**
     * Fires onAdClosed through the proxy, which also sets adClosed, then destroys the loaded ad's
     * loader. stratifyGroup itself is kept, so isReady and getSucceedLoader still consult it
     * afterwards.
     */
    public void close() {
        SimpleAdListenerProxy proxy = listenerProxy;
        if (null != proxy) {
            proxy.onAdClosed();
        }

        AdLoader loader = getSucceedLoader();
        if (null != loader) {
            loader.getParentAdLoaderStratifyGroup();
            loader.destroy();
        }
    }

    /**
     * Only posts WorkerCleanupTask to the UI thread; the work happens there, after this call has
     * returned.
     */
    public void destroy() {
        ThreadUtils.runInUIThread(new WorkerCleanupTask(this), false);
    }

    public IAdListener2 getADListener() {
        return listenerProxy;
    }

    /**
     * When fill-high-ECPM-pool mode is set, the pool is an AdLoaderCache built from a formatter
     * factory with cacheKey; otherwise it is an AdLoaderManager keyed by cacheKey. Both choices
     * use the values at the first call.
     */
    public AdLoaderRegistry getAdCachePool() {
        AdLoaderRegistry pool = adCachePool;
        if (pool != null) {
            return pool;
        }
        if (isFillHighEcpmPoolMode()) {
            adCachePool = new AdLoaderCache(AdLogFormatter.createFactory("", new StringBuilder(), cacheKey));
        } else {
            adCachePool = new AdLoaderManager(cacheKey);
        }
        return adCachePool;
    }

    /**
     * Same value as getHighEcpmPoolCacheKey: the position type as a decimal string.
     */
    public String getAdCodeSharePoolCacheKey() {
        return String.valueOf(adPositionType);
    }

    public AdInfo getAdInfo() {
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }

    public AdLoaderStratifyGroup getAdLoaderStratifyGroup() {
        return stratifyGroup;
    }

    /**
     * 获取广告源层级
     */
    public int getAdLoaderStratifyGroupCount() {
        AdLoaderStratifyGroup stratifyGroup = this.stratifyGroup;
        if (stratifyGroup instanceof AdWaterfallController) {
            stratifyGroup = ((AdWaterfallController) stratifyGroup).parentController;
        }
        int count = 0;
        while (stratifyGroup != null) {
            stratifyGroup = stratifyGroup.childGroup;
            count++;
        }
        return count;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    /**
     * 获取当前广告源
     */
    public AdSource getAdSource() {
        AdLoader loader = getSucceedLoader();
        return loader != null ? loader.getSource() : null;
    }

    public String getAdWorkerLog() {
        return logTag;
    }

    /**
     * Null unless loadFillHighEcpmPool supplied a config item.
     */
    public Double getBidLimitEcpmWhenFillHighEcpmPoolMode() {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config = highEcpmConfig;
        if (config == null) {
            return null;
        }
        return config.bidLimitEcpm;
    }

    public AdLoader getCache(String key, String tag) {
        return getAdCachePool().findLoader(key, tag);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Creates the buffer when absent, so it returns an empty string rather than null.
     */
    public String getDebugMessage() {
        if (debugMessage == null) {
            debugMessage = new StringBuilder("");
        }
        return debugMessage.toString();
    }

    public String getHighEcpmPoolCacheKey() {
        return String.valueOf(adPositionType);
    }

    /**
     * 获取加载模式的描述符
     *
     * @return 二进制字符串
     */
    public String getLoadMode() {
        return Integer.toBinaryString(loadMode);
    }

    /**
     * Null until loadFillHighEcpm stores an item; initAdLoaderStratifyGroup treats null as no ECPM
     * floor.
     */
    public Double getLowestEcmp() {
        CityInfo2 item = lowestEcpmItem;
        if (item == null) {
            return null;
        }
        return item.value;
    }

    public String getNormalCacheKey() {
        if (TextUtils.isEmpty(vAdPosId)) {
            return position;
        }
        return vAdPosId;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Delegates to the head group, so when a bid group is the head, that group decides which
     * loader counts as the loaded one.
     */
    public AdLoader getSucceedLoader() {
        AdLoaderStratifyGroup group = stratifyGroup;
        if (group != null) {
            return group.getLoader();
        }
        return null;
    }

    public int getUnitRequestNum(String key) {
        return getUnitState(key).type;
    }

    public String getUnitRequestType(String key) {
        return getUnitState(key).label;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    /**
     * 是否获取缓存成功；也就是广告是否已经填充
     */
    public boolean isCacheMode() {
        return cacheMode;
    }

    public boolean isDestroy() {
        return destroyed.get();
    }

    public boolean isFillHighEcpmMode() {
        return hasLoadMode(4);
    }

    public boolean isFillHighEcpmPoolMode() {
        return hasLoadMode(64);
    }

    public boolean isFillVAdPosIdCacheMode() {
        return hasLoadMode(32);
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return hasLoadMode(16);
    }

    //广告正常加载
    public boolean isNormalMode() {
        return hasLoadMode(1);
    }

    /**
     * Returns the upload-sampling decision stored in the record when getUnitState first created it
     * for this key.
     */
    public boolean isPositionIsSourceRequestUpload(String requestId) {
        return getUnitState(requestId).finished;
    }

    /**
     * 自身是否是预加载模式
     */
    public boolean isPushCacheMode() {
        return hasLoadMode(2);
    }

    public boolean isPushCacheSafeMode() {
        return hasLoadMode(128);
    }

    @Keep
    public boolean isReady() {
        AdLoaderStratifyGroup group = stratifyGroup;
        if (group != null) {
            return group.isReady();
        }
        return false;
    }

    public boolean isSupportNativeRender() {
        return getSucceedLoader() != null && getSucceedLoader().isSupportNativeRender();
    }

    public boolean isVAdPosIdRequestMode() {
        return hasLoadMode(8);
    }

    /**
     * 按服务器配置正常加载广告
     */
    public void load() {
        AdLogFormatter.log("", new StringBuilder().append(this), logTag);
        loadMode = 0;
        addLoadMode(1);
        doLoad();
    }

    /**
     * The floor item is stored before doLoad, because initAdLoaderStratifyGroup reads it while
     * building layers.
     */
    public void loadFillHighEcpm(CityInfo2 lowestItem) {
        loadMode = 0;
        addLoadMode(4);
        this.lowestEcpmItem = lowestItem;
        doLoad();
    }

    /**
     * In this mode doLoad hands off to AdWorkerUiRunnable on a background executor and returns at
     * once; poolRequestTime later becomes the finish time in config reports.
     */
    public void loadFillHighEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem, long fillTime,
            long requestTime) {
        loadMode = 0;
        addLoadMode(64);
        this.highEcpmConfig = highEcpmConfigItem;
        this.poolFillTime = fillTime;
        this.poolRequestTime = requestTime;
        doLoad();
    }

    public void loadFillVADPosIdCache() {
        loadMode = 0;
        addLoadMode(32);
        doLoad();
    }

    /**
     * 预加载的模式
     */
    public void loadPushCache() {
        loadMode = 0;
        addLoadMode(2);
        doLoad();
    }

    /**
     * 预加载模式，若广告位已有缓存则直接回调加载成功
     */
    @Keep
    public void loadPushCacheSafe() {
        loadMode = 0;
        addLoadMode(2);
        addLoadMode(128);
        doLoad();
    }

    /**
     * @param loader 配置加载完成后直接使用的广告源
     */
    public void loadVAdPosIdRequest(AdLoader loader) {
        loadMode = 0;
        addLoadMode(8);
        pendingLoader = loader;
        doLoad();
    }

    // 加载模式是按位组合的标记
    public final void addLoadMode(int requestMode) {
        loadMode = requestMode | loadMode;
    }

    /**
     * Returns whichever loader is non-null when only one is; with both present, c1 wins on equal
     * ECPM. For example, c1 at 3 and c2 at 3 returns c1, and c1 at 2 and c2 at 3 returns c2.
     */
    public final AdLoader pickHigherEcpm(AdLoader c1, AdLoader c2) {
        if (c2 != null) {
            if (c1 != null && c1.getEcpm() >= c2.getEcpm()) {
                return c1;
            }
            return c2;
        }
        return c1;
    }

    /**
     * True only when every bit of flagMode is set, so with the single-bit constants used here it
     * is a membership test.
     */
    public final boolean hasLoadMode(int flagMode) {
        return (loadMode & flagMode) == flagMode;
    }

    /**
     * Starts the loader supplied through loadVAdPosIdRequest in a one-loader group. Unlike
     * startLoader, it leaves cacheMode, trackData.cacheStatus and the loader's owning worker
     * untouched.
     */
    public final void startCacheLoader(PositionConfigBean config, AdLoader poolLoader) {
        AdSession adSession = new AdSession();
        adSession.adWorker = this;
        adSession.adUnitId = position;
        adSession.adListener = listenerProxy;
        adSession.context = context;
        adSession.adWorkerParams = params;
        adSession.sourceName = config.getStgId();
        adSession.retryCount = config.getAdPositionType();
        adSession.placementTag = poolLoader.getSessionId();

        stratifyGroup = AdLoaderGroup.createGroup(adSession, poolLoader);
        appendDebugMessage(StringDecoder.decode("") + poolLoader.getSource().getSourceType());
        appendDebugMessage(StringDecoder.decode("") + poolLoader.getPriorityS());
        appendDebugMessage(StringDecoder.decode("") + poolLoader.getWeightL());
        appendDebugMessage(StringDecoder.decode(""));
        appendDebugMessage(StringDecoder.decode("") + poolLoader.getPositionId());

        stratifyGroup.loadNext();
    }

    /**
     * Entry point shared by every load method; which branches run depends on the loadMode flags
     * already set by the caller.
     */
    public final void doLoad() {
        // Before SDK initialization the failure goes through the proxy, which also clears the
        // handler and the loading flag, and no config is requested.
        if (!AdSdkCore.sdkInited) {
            SimpleAdListenerProxy proxy = listenerProxy;
            if (proxy != null) {
                proxy.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }
        // A destroyed worker only logs and returns, with no listener callback.
        if (isDestroy()) {
            LogUtils.loge(logTag, StringDecoder.decode(""));
            return;
        }
        if (isFillHighEcpmPoolMode()) {
            CommonCachedExecutors.getInstance().execute(new AdWorkerUiRunnable(this));
            return;
        }
        // Recorded before any config lookup, so startActionTime in initAdLoaderStratifyGroup also
        // covers the config request.
        requestStartTime = SystemClock.uptimeMillis();
        // Locally held config for this position; it may be null, in which case the normal-mode
        // dispatch and cache steps are skipped and the server request below is made.
        PositionConfigBean configBean = AdConfigCache.loadPositionConfig(position);
        // New for each doLoad call; it keys the unit state in unitStateMap and is passed to
        // LoadCallback so both sides use the same record.
        String sessionId = SceneUtil.newSessionId();
        if (isNormalMode()) {
            StatisticsAdBean requestBean = new StatisticsAdBean();
            requestBean.setAdPosId(position);
            requestBean.setSessionId(sessionId);
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(""), requestBean.getAdPosId());
                object.put(StringDecoder.decode(""), requestBean.getSessionId());
                object.put(StringDecoder.decode(""), AdConfigManager2.Holder.INSTANCE.projectId);
                object.put(StringDecoder.decode(""), AdSdkCore.sceneAdParams.isSupportGroupPackages());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (requestBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.copyJson(requestBean.getEventDataJsonObject(), object);
            }
            AdStatistics.Holder.INSTANCE.reportEvent(StringDecoder.decode(""), object);
            if (configBean != null) {
                vAdPosId = configBean.getVAdPosId();
                adPositionType = configBean.getAdPositionType();
                configBean.getAdPositionTypeName();
                fillTrackInfo(configBean);
                cacheKey = getNormalCacheKey();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When VAdRequestDispatchCenter accepts this worker for the vAdPosId, doLoad
                    // returns here, before the loading flag is claimed, and makes no config
                    // request of its own.
                    if (VAdRequestDispatchCenter.Holder.INSTANCE.addRequest(vAdPosId, this)) {
                        LogUtils.logv(logTag, position + " " + vAdPosId + StringDecoder.decode(""));
                        return;
                    }
                    LogUtils.logv(logTag, position + " " + vAdPosId + StringDecoder.decode(""));
                }
            }
            // Only normal mode claims this flag; the other modes never reach it.
            if (!loading.compareAndSet(false, true)) {
                LogUtils.loge(logTag, StringDecoder.decode(""));
                return;
            }
            // An ad that loaded earlier and has not been handed to a show is reused: onAdLoaded
            // fires at once, which also releases the loading flag just claimed.
            if (!allAdLoaderLoadError()) {
                AdLoader succeedLoader = getSucceedLoader();
                if (succeedLoader != null && !succeedLoader.isHasTransferShow()) {
                    LogUtils.loge(logTag, StringDecoder.decode(""));
                    SimpleAdListenerProxy proxy = listenerProxy;
                    if (proxy != null) {
                        proxy.onAdLoaded();
                    }
                    return;
                }
            }
            if (configBean != null) {
                vAdPosId = configBean.getVAdPosId();
                adPositionType = configBean.getAdPositionType();
                configBean.getAdPositionTypeName();
                // On a cache hit the cached loader is started, and the config is still requested
                // with a null callback so that the stored config is refreshed.
                AdLoader loader = loadFromCache(configBean);
                if (loader != null) {
                    startLoader(configBean, loader);
                    AdConfigManager.getInstance(context).requestPositionConfig(productId, position, null);
                    return;
                }
            }
        }
        // Returns whether or not pendingLoader is set, so without a pending loader this path ends
        // with no callback.
        if (isVAdPosIdRequestMode() && configBean != null) {
            vAdPosId = configBean.getVAdPosId();
            adPositionType = configBean.getAdPositionType();
            configBean.getAdPositionTypeName();
            cacheKey = getNormalCacheKey();
            AdLoader loader = pendingLoader;
            if (loader != null) {
                startCacheLoader(configBean, loader);
                LogUtils.logv(logTag, position + " " + vAdPosId + StringDecoder.decode(""));
            }
            return;
        }
        //广告位已经有缓存直接使用
        if (isPushCacheSafeMode() && configBean != null) {
            vAdPosId = configBean.getVAdPosId();
            String normalCacheKey = getNormalCacheKey();
            // Only the position cache pool is checked. A hit fires onAdLoaded without starting any
            // loader.
            if (AdCacheManager.CacheStrategies.hybridStrategy.getLoader(normalCacheKey) != null) {
                LogUtils.logd(logTag, position + " " + vAdPosId + StringDecoder.decode(""));
                SimpleAdListenerProxy proxy = listenerProxy;
                if (proxy != null) {
                    proxy.onAdLoaded();
                }
                return;
            }
        }
        LogUtils.logv(logTag, StringDecoder.decode("") + position + StringDecoder.decode(""));
        // endTime holds the uptime at which the config request starts; both LoadCallback methods
        // read it back as the start time of that request.
        getUnitState(sessionId).endTime = SystemClock.uptimeMillis();
        // Reached by every mode not already returned above, including normal mode when no cached
        // or reusable ad was found.
        AdConfigManager.getInstance(context).requestPositionConfig(productId, position, new LoadCallback(this, sessionId));
    }

    /**
     * Creates a record on first access for a key, deciding once whether that key's events are
     * uploaded. Later calls return the stored record, so the decision and counters persist for the
     * session.
     */
    public final AdStatisticsRecord getUnitState(String key) {
        AdStatisticsRecord state;
        if (unitStateMap.containsKey(key)) {
            state = unitStateMap.get(key);
        } else {
            state = new AdStatisticsRecord();
            AdConfigManager2 configManager = AdConfigManager2.Holder.INSTANCE;
            String position = this.position;
            // 配置超过12小时未更新时刷新
            if (configManager.lastUpdateTime >= 0L && SystemClock.elapsedRealtime() - configManager.lastUpdateTime > 43200000L) {
                configManager.refreshConfig();
            }
            List<String> uploadPositionList = configManager.sourceIds;
            boolean upload = true;
            // Positions listed in sourceIds upload without sampling.
            if (uploadPositionList != null && uploadPositionList.contains(position)) {
                AdLogFormatter.log("", AdLogFormatter.newBuilder(position), AdStatistics.logTag);
            } else {
                // 按配置的比例抽样上报
                int nextInt = new Random().nextInt(99);
                System.out.println(nextInt);
                LogUtils.logd(AdStatistics.logTag,
                        AdLogFormatter.newBuilder(position).append(StringDecoder.decode(""))
                        .append(configManager.limit).toString());
                if (nextInt < configManager.limit) {
                    AdLogFormatter.log("", AdLogFormatter.newBuilder(position), AdStatistics.logTag);
                } else {
                    AdLogFormatter.log("", AdLogFormatter.newBuilder(position), AdStatistics.logTag);
                    upload = false;
                }
            }
            // Stored as finished; isPositionIsSourceRequestUpload reads it back.
            state.finished = upload;
            unitStateMap.put(key, state);
        }
        return state;
    }

    /**
     * Runs one cached loader as its own group. The worker that owns the cached loader is marked
     * cacheMode, and the loader's report fields are set from that worker's mode. Then
     * trackData.cacheStatus becomes 1, overriding the -1 set by trackMPrepare.
     */
    public final void startLoader(PositionConfigBean config, AdLoader loader) {
        AdSession adSession = new AdSession();
        adSession.adWorker = this;
        adSession.adUnitId = position;
        adSession.adListener = listenerProxy;
        adSession.context = context;
        adSession.adWorkerParams = params;
        adSession.sourceName = config.getStgId();
        adSession.retryCount = config.getAdPositionType();
        adSession.placementTag = loader.getSessionId();
        AdWorker targetWorker = loader.getTargetWorker();
        if (targetWorker != null) {
            targetWorker.cacheMode = true;
            // Owner in neither fill mode: stgType depends on whether the config is a local cache
            // config. Owner in pool-fill mode: module and position naming are copied from this
            // config. Owner in fill-high-ECPM mode only: the bean is left as it is.
            if (!targetWorker.isFillHighEcpmMode() && !targetWorker.isFillHighEcpmPoolMode()) {
                if (config.isLocalCacheConfig()) {
                    loader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                } else {
                    loader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                }
            } else if (targetWorker.isFillHighEcpmPoolMode()) {
                loader.getStatisticsAdBean().setAdModule(config.getModuleId());
                loader.getStatisticsAdBean().setAdModuleName(config.getModuleName());
                loader.getStatisticsAdBean().setAdPosName(config.getAdPosName());
                loader.getStatisticsAdBean().setAdPositionType(config.getAdPositionType());
                loader.getStatisticsAdBean().setAdPositionTypeName(config.getAdPositionTypeName());
            }
        }
        stratifyGroup = AdLoaderGroup.createGroup(adSession, loader);
        cacheMode = true;
        appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
        appendDebugMessage(StringDecoder.decode("") + loader.getPriorityS());
        appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
        appendDebugMessage(StringDecoder.decode(""));
        appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        trackData.cacheStatus = 1;
        stratifyGroup.loadNext();
    }

    /**
     * In fill-high-ECPM-pool mode the pool is loaded from the normal strategy's factory; otherwise
     * the hybrid strategy filters by ECPM into it. uploadAdUnitRequestEvent calls this after each
     * fill report.
     */
    public void refreshCacheToAdCachePool(String cacheKey) {
        AdLoaderRegistry pool = getAdCachePool();
        if (isFillHighEcpmPoolMode()) {
            ((AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy).loadFromFactory(cacheKey, pool);
        } else {
            AdCacheManager.CacheStrategies.hybridStrategy.filterByEcpm(cacheKey, pool);
        }
    }

    /**
     * 设置广告事件监听器
     *
     * @param listener 监听器
     */
    public void setAdListener(IAdListener listener) {
        this.listenerProxy = new SimpleAdListenerProxy(listener, adListeners) {

            @Override
            public void onAdClosed() {
                // Read by initAdLoaderStratifyGroup to decide whether replacing the group should
                // trigger the debug warning, and reset there.
                AdWorker.this.adClosed = true;
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String msg) {
                LogUtils.logd(AdWorker.this.logTag, AdWorker.this + StringDecoder.decode(""));
                AdWorker worker = AdWorker.this;
                // Removing every message also cancels the timeout posted by onConfigLoaded, so a
                // late timeout cannot follow a failure.
                worker.handler.removeCallbacksAndMessages(null);
                worker.loading.compareAndSet(true, false);
                worker.adFailed = true;
                super.onAdFailed(msg);
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logd(AdWorker.this.logTag, AdWorker.this + StringDecoder.decode(""));
                AdWorker worker = AdWorker.this;
                // As in onAdFailed, the timeout is cancelled and the loading flag released before
                // listeners are told.
                worker.handler.removeCallbacksAndMessages(null);
                worker.loading.compareAndSet(true, false);
                worker.adFailed = true;

                super.onAdLoaded();

                // 已销毁时把未展示的广告放回缓存
                if (AdWorker.this.isDestroy()) {
                    AdLoader loader = AdWorker.this.getSucceedLoader();
                    // An ad is re-cached only when it was never handed to a show, did not itself
                    // come from a cache and has non-zero priority. The pool follows the worker's
                    // mode and uses the worker's current cacheKey.
                    if (loader != null && !loader.isHasTransferShow() && !loader.isCache()
                            && loader.getPriorityS() != 0) {
                        if (AdWorker.this.isFillHighEcpmPoolMode()) {
                            ((AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy)
                                    .putHighEcpmLoader(AdWorker.this.cacheKey, loader);
                        } else {
                            AdCacheManager.CacheStrategies.hybridStrategy.cacheLoader(AdWorker.this.cacheKey, loader);
                        }
                    }
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                // The result runnable is posted to the UI thread before the failure is forwarded,
                // so listeners may hear of it before the runnable runs.
                ThreadUtils.runInUIThread(new AdResultRunnable(AdWorker.this, errorInfo));
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdShowed() {
                ThreadUtils.runInUIThread(new AdLoadRunnable(AdWorker.this));
                super.onAdShowed();
            }
        };
    }

    public void setAdWorkerLog(String tag) {
        logTag = tag;
    }

    /**
     * Adds flag 16 without clearing others; each load method resets loadMode to 0, so setting it
     * before a load call does not last.
     */
    public void setLoadVAdPosIdHostRequest() {
        addLoadMode(16);
    }

    public void show(Activity activity) {
        // -1 is passed as the waiting time and no new params.
        this.show(activity, -1, null);
    }

    /**
     * Records when the ad was fetched and whether one was present. The event carries getTime minus
     * prepareTime, so preparing at uptime 1000 and fetching at 1350 reports 350.
     */
    @Keep
    public void trackMGet() {
        trackData.getTime = SystemClock.uptimeMillis();
        AdLoader loader = getSucceedLoader();

        if (null != loader) {
            trackData.hasAd = true;
            trackData.adEcpm = loader.getStatisticsAdBean().getAdEcpm();
            trackData.adEcpmReveal = loader.getStatisticsAdBean().getAdEcpmReveal();
        } else {
            trackData.hasAd = false;
        }

        AdTrackInfo trackInfo = trackData;
        JSONObject object = new JSONObject();
        try {
            AdStatistics.putTrackInfo(trackInfo, object);
            object.put(StringDecoder.decode(""), trackInfo.getTime - trackInfo.prepareTime);
            object.put(StringDecoder.decode(""), trackInfo.hasAd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatistics.Holder.INSTANCE.reportEvent(StringDecoder.decode(""), object);
    }

    @Keep
    public void trackMPrepare() {
        // trackMPrepare is expected first, since trackMGet measures from this timestamp.
        trackData.prepareTime = SystemClock.uptimeMillis();
        if (null != params) {
            trackData.adScene = params.getAdScene();
        }

        // -1 marks not yet served from cache; startLoader changes it to 1.
        trackData.cacheStatus = -1;
        trackData.sessionId = SceneUtil.newSessionId();
        AdTrackInfo trackInfo = trackData;
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), trackInfo.productId);
            object.put(StringDecoder.decode(""), trackInfo.sessionId);
            object.put(StringDecoder.decode(""), trackInfo.adScene);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatistics.Holder.INSTANCE.reportEvent(StringDecoder.decode(""), object);
    }

    /**
     * A null path is only logged; the request keeps its previous path.
     */
    public void updateAdPath(SceneAdPath sceneAdPath) {
        if (sceneAdPath == null) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        LogUtils.logi(null, StringDecoder.decode("") + sceneAdPath.getActivityEntrance()
                + StringDecoder.decode("") + sceneAdPath.getActivitySource());
        request.setAdPath(sceneAdPath);
    }

    /**
     * Copies request IDs, source, placement and ECPM from a share pool loader's bean into this
     * session's unit bean, so the fill report names the ad actually used. It does nothing when
     * onConfigLoaded has not yet stored a unit bean for the session.
     */
    public void updateUnitBeanByShareCachePoolAd(String sessionId, AdLoader loader) {
        AdStatisticsRecord state = getUnitState(sessionId);
        StatisticsAdBean sourceBean = loader.getStatisticsAdBean();
        StatisticsAdBean statisticsAdBean = state.statisticsBean;
        if (statisticsAdBean != null) {
            statisticsAdBean.setCsjRequestId(sourceBean.getCsjRequestId());
            statisticsAdBean.setPlacementRequestId(sourceBean.getPlacementRequestId());
            statisticsAdBean.setSourceId(sourceBean.getSourceId());
            statisticsAdBean.setPlacementId(sourceBean.getPlacementId());
            statisticsAdBean.setAdEcpm(sourceBean.getAdEcpm());
            statisticsAdBean.setAdEcpmReveal(sourceBean.getTrueEcpm());
        }
    }

    /**
     * Reports fill at most once per session, since flag is set after a report. With a loaded ad it
     * reports that ad; without one but with a unit bean it reports fill count 0. With neither,
     * nothing is sent and flag stays false, so a later call can still report. The cache pool
     * refresh runs in every case.
     */
    public void uploadAdUnitRequestEvent(String key) {
        AdStatisticsRecord state = getUnitState(key);
        boolean flag = state.flag;
        int fillCount = state.count;
        int unitRequestNum = state.type;
        String unitRequestType = state.label;
        StatisticsAdBean statisticsAdBean = state.statisticsBean;

        if (!flag) {
            AdLoader loader = getSucceedLoader();
            if (null != loader) {
                // A share pool ad loaded under another session keeps this session's unit bean,
                // stamped with the current time as finish; otherwise the loader's own bean is
                // reported.
                if (loader.isAdCodeSharePoolCache() && !loader.getSessionId().equals(key)) {
                    StringDecoder.decode("");
                    LogUtils.logi(StringDecoder.decode("") + position, StringDecoder.decode(""));
                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                } else {
                    statisticsAdBean = loader.getStatisticsAdBean();
                }

                if (isFillHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                    statisticsAdBean.setCachePlacementId(lowestEcpmItem.name);
                    statisticsAdBean.setCacheSourceId(lowestEcpmItem.code);
                    statisticsAdBean.setCachePlacementEcpm(lowestEcpmItem.value);
                    statisticsAdBean.setCachePlacementPriority(lowestEcpmItem.region);
                    statisticsAdBean.setCurrentPlacementId(loader.getPositionId());
                    statisticsAdBean.setCurrentSourceId(loader.getSource().getSourceType());
                    statisticsAdBean.setCurrentPlacementEcpm(loader.getEcpm());
                    statisticsAdBean.setCurrentPlacementPriority(loader.getStatisticsAdBean().getPriority());
                    // Cache take is the loaded ad's cache time minus the floor item's time.
                    statisticsAdBean.setCacheTake(loader.getCacheTime() - lowestEcpmItem.time);
                } else if (isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                }

                statisticsAdBean.setFillCount(fillCount);
                statisticsAdBean.setUnitRequestNum(unitRequestNum);
                statisticsAdBean.setUnitRequestType(unitRequestType);

                long startRequestTime = state.startTime;
                // Duration is the bean's finish time minus the unit start set in onConfigLoaded: a
                // start of 5000 and a finish of 5600 report 600.
                AdStatistics.reportAdFill(statisticsAdBean, statisticsAdBean.getFinishRequestTime() - startRequestTime);
                state.flag = true;
            } else if (null != statisticsAdBean) {
                if (isFillHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                }

                statisticsAdBean.setFillCount(0);
                statisticsAdBean.setUnitRequestNum(unitRequestNum);
                statisticsAdBean.setUnitRequestType(unitRequestType);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatistics.reportAdFill(statisticsAdBean, statisticsAdBean.getAdRequestTake());
                state.flag = true;
            }
        }
        // Runs even when nothing was reported or the session was already reported.
        refreshCacheToAdCachePool(cacheKey);
    }

    public void show(Activity activity, AdWorkerParams adWorkerParams) {
        show(activity, -1, adWorkerParams);
    }

    public void show(Activity activity, int waitingTime) {
        this.show(activity, waitingTime, null);
    }

    /**
     * 在UI线程展示广告
     *
     * @param activity
     * @param waitingTime    超时停留时间
     * @param adWorkerParams 广告展示参数，非必传
     */
    public void show(Activity activity, int waitingTime, AdWorkerParams adWorkerParams) {
        // Params are replaced only when new ones are given, so they carry over into later loads
        // and reports.
        if (null != adWorkerParams) {
            this.params = adWorkerParams;
        }

        // The showing runs in AdShowRunnable on the UI thread, so this method may be called from
        // any thread.
        ThreadUtils.runInUIThread(new AdShowRunnable(this, activity, waitingTime));
    }

    /**
     * 根据广告位配置创建竞价广告源组和按优先级分层的广告源组
     */
    private void initAdLoaderStratifyGroup(String sessionId, PositionConfigBean config) {
        // Without an ad config list it returns before touching stratifyGroup, so a group from an
        // earlier round stays in place.
        if (config.getAdConfig() == null) {
            return;
        }

        // In debug mode a warning is shown when a loaded but unshown ad that was not closed is
        // about to be replaced. The old group's listener is cleared so it no longer reports into
        // this worker.
        if (null != stratifyGroup) {
            if (AdSdkCore.isDebugMode()) {
                AdLoader loader = getSucceedLoader();
                if (loader != null && !loader.isHasTransferShow() && !adClosed) {
                    LogUtils.loge(logTag, StringDecoder.decode(""));
                    LogUtils.loge(logTag, StringDecoder.decode(""));
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
            adClosed = false;
            stratifyGroup.clearListener();
        }

        // Time since doLoad began, handed to every loader created below.
        long startActionTime = SystemClock.uptimeMillis() - requestStartTime;
        // True for push cache, push cache safe, both fill-high-ECPM modes and vAdPosId cache fill.
        // It picks the preload strategy classes and drops loaders without preload support.
        boolean preloadMode = isPushCacheMode() || isFillHighEcpmMode() || isFillVAdPosIdCacheMode() || isFillHighEcpmPoolMode();
        Context context = this.context;
        SceneAdRequest request = this.request;
        String position = getPosition();
        IAdListener2 adListener = getADListener();
        AdWorkerParams params = getParams();
        int sourceSeqId = SceneUtil.newRandomIdInt();
        LogUtils.logd(null, StringDecoder.decode("") + position + StringDecoder.decode("") + sourceSeqId);
        int adPositionType = config.getAdPositionType();
        // expireTime is handed to each loader as its load timeout; overTime is the wait of each
        // group and becomes the layer loadTime.
        GlobalConfigBean.ConfigItem positionConfig = AdConfigManager2.Holder.INSTANCE.getConfigOrDefault(adPositionType);
        int loadTimeout = positionConfig.expireTime;
        int waitingTime = positionConfig.overTime;
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = config.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adCodeConfigList = config.getAdConfig();
        // 预加载模式下的竞价广告源组
        EcpmFillStrategy ecpmFillStrategy = null;
        // 正常模式下的竞价广告源组
        CacheFallbackAdShow fallbackAdShowController = null;

        // Bid items are skipped when no loader can be created or when the daily, position or
        // platform limit is reached, checked in that order. Only loaders supporting ECPM
        // calculation join the single bid group, which is created for the first loader that
        // qualifies.
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            AdLoader currentAdLoader = AppHelper.createAdLoader(sessionId, context, item, adListener, params, request,
                    startActionTime, position, this, loadTimeout);

            if (null == currentAdLoader) {
                String sourceType = item.getAdPlatform();
                LogUtils.loge(null, StringDecoder.decode("") + sourceType);
                LogUtils.loge(null, sourceType + StringDecoder.decode(""));
                continue;
            }
            LogUtils.logi(AdLogFormatter.join("", AdLogFormatter.join("", StringDecoder.decode(""), ""), ""),
                    item.getAdId());
            AdLimitChecker limitChecker = new AdLimitChecker(null);
            if (limitChecker.isDailyLimitReached(item)) {
                LogUtils.logi(AdLogFormatter.join("", AdLogFormatter.describe(currentAdLoader, 1, ""), ""),
                        StringDecoder.decode(""));
                continue;
            }
            if (limitChecker.isPositionLimitReached(item)) {
                LogUtils.logi(AdLogFormatter.join("", AdLogFormatter.describe(currentAdLoader, 2, ""), ""),
                        StringDecoder.decode(""));
                continue;
            }
            if (limitChecker.isPlatformLimitReached(item)) {
                LogUtils.logi(AdLogFormatter.join("", AdLogFormatter.describe(currentAdLoader, 3, ""), ""),
                        StringDecoder.decode(""));
                continue;
            }
            LogUtils.logi(AdLogFormatter.join("", StringDecoder.decode(""), ""), StringDecoder.decode(""));
            // Loaders without ECPM calculation support are left out of both the bid group and the
            // priority layers.
            if (currentAdLoader.isSupportCalculateECPM()) {
                AdSession newAdSession = new AdSession();
                newAdSession.adWorker = this;
                // Bid sessions carry status 0; priority-layer sessions carry their priority
                // instead.
                newAdSession.status = 0;
                newAdSession.adUnitId = position;
                newAdSession.adListener = adListener;
                newAdSession.context = context;
                newAdSession.adWorkerParams = params;
                newAdSession.sourceName = config.getStgId();
                newAdSession.retryCount = adPositionType;
                newAdSession.placementTag = sessionId;
                if (preloadMode) {
                    // In preload mode a loader lacking preload support is reported as failed and
                    // not added.
                    if (!currentAdLoader.isSupportPreLoad()) {
                        AdStatistics.reportAdFailure(currentAdLoader.getStatisticsAdBean(), AdLoader.SCENEAD_AD_NOT_SUPPORT_PRE_LOAD,
                                StringDecoder.decode(""));
                        LogUtils.loge(null, StringDecoder.decode("") + item.getAdPlatform());
                    } else {
                        if (ecpmFillStrategy == null) {
                            ecpmFillStrategy = new EcpmFillStrategy(newAdSession);
                            ecpmFillStrategy.loadTime = waitingTime;
                        }
                        ecpmFillStrategy.appendLoader(currentAdLoader);
                        currentAdLoader.getStatisticsAdBean().setStratifyBestWaiting(ecpmFillStrategy.loadTime);
                    }
                } else {
                    if (fallbackAdShowController == null) {
                        fallbackAdShowController = new CacheFallbackAdShow(newAdSession);
                        fallbackAdShowController.loadTime = waitingTime;
                    }
                    fallbackAdShowController.appendLoader(currentAdLoader);
                    currentAdLoader.getStatisticsAdBean().setStratifyBestWaiting(fallbackAdShowController.loadTime);
                }
            }
        }

        AdLoadChain headStratifyGroup = null;
        String csjSeqId = null;
        AdLoaderStratifyGroup curStratifyGroup = null;
        int currentStratify = -1;
        // Items form layers by consecutive equal priority, not by sorting: priorities 1, 1, 2, 1
        // give three layers (1, 1), (2) and (1). Skipped items leave currentStratify unchanged, so
        // they never split a layer.
        for (PositionConfigBean.PositionConfigItem item : adCodeConfigList) {
            Double thirdEcpm = item.getThirdEcpm();
            int lastStratify = currentStratify;
            // In fill-high-ECPM mode, items whose third ECPM does not exceed the floor are
            // dropped: with a floor of 20, items at 15 or 20 are skipped and 25 is kept. Items
            // without a third ECPM are kept.
            if (isFillHighEcpmMode() && getLowestEcmp() != null && thirdEcpm != null && getLowestEcmp() >= thirdEcpm) {
                continue;
            }
            AdLoader currentAdLoader = AppHelper.createAdLoader(sessionId, context, item, adListener, params, request,
                    startActionTime, position, this, loadTimeout);
            if (null == currentAdLoader) {
                LogUtils.loge(null, StringDecoder.decode("") + item.getAdPlatform());
                continue;
            }

            if (preloadMode && !currentAdLoader.isSupportPreLoad()) {
                AdStatistics.reportAdFailure(currentAdLoader.getStatisticsAdBean(), AdLoader.SCENEAD_AD_NOT_SUPPORT_PRE_LOAD,
                        StringDecoder.decode(""));
                LogUtils.loge(null, StringDecoder.decode("") + item.getAdPlatform());
                continue;
            }
            LogUtils.logi(AdLogFormatter.join("", AdLogFormatter.join("", StringDecoder.decode(""), ""), ""),
                    item.getAdId());
            AdLimitChecker limitChecker = new AdLimitChecker(null);
            if (limitChecker.isDailyLimitReached(item)) {
                LogUtils.logi(AdLogFormatter.join("", AdLogFormatter.describe(currentAdLoader, 1, ""), ""),
                        StringDecoder.decode(""));
                continue;
            }

            if (limitChecker.isPositionLimitReached(item)) {
                LogUtils.logi(AdLogFormatter.join("", AdLogFormatter.describe(currentAdLoader, 2, ""), ""),
                        StringDecoder.decode(""));
                continue;
            }

            if (limitChecker.isPlatformLimitReached(item)) {
                LogUtils.logi(AdLogFormatter.join("", AdLogFormatter.describe(currentAdLoader, 3, ""), ""),
                        StringDecoder.decode(""));
                continue;
            }

            // 按ECPM上限和当天展示次数决定是否跳过该广告源
            currentAdLoader.setNeedRecordShowCount(false);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            String recordShowCountKey = item.getRecordShowCountKey();
            if (recordShowCountKey == null) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + recordShowCountKey);
                // A limit of Integer.MAX_VALUE means no cap. Items whose third ECPM is null or
                // below the limit are kept without show counting. For items at or above it, with
                // limit 100, item 120 and maxShowCount 3, a recorded count of 3 skips the item and
                // a count of 2 keeps it with show counting enabled.
                int ecpmLimit = config.getEcpmLimit();
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + ecpmLimit);
                if (ecpmLimit == Integer.MAX_VALUE) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    LogUtils.logi(AdLogFormatter.join("", StringDecoder.decode(""), ""),
                            StringDecoder.decode("") + thirdEcpm);
                    if (thirdEcpm != null) {
                        if (thirdEcpm >= ecpmLimit) {
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                            int maxShowCount = item.getMaxShowCount();
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + maxShowCount);
                            // Counts come from EventCounter keyed by recordShowCountKey; a missing
                            // or null entry counts as 0.
                            ConcurrentHashMap<String, Integer> eventType2Count = EventCounter.Holder.INSTANCE.getRecordShowCounts();
                            Integer countValue;
                            int count;
                            if (!eventType2Count.isEmpty() && eventType2Count.containsKey(recordShowCountKey)
                                    && (countValue = eventType2Count.get(recordShowCountKey)) != null) {
                                count = countValue;
                            } else {
                                count = 0;
                            }
                            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + count);
                            currentAdLoader.setNeedRecordShowCount(true);
                            if (count >= maxShowCount) {
                                LogUtils.logi(AdLogFormatter.join("",
                                        AdLogFormatter.join("",
                                        AdLogFormatter.join("",
                                        AdLogFormatter.describe(currentAdLoader, 4, ""),
                                        ""),
                                        ""),
                                        ""),
                                        StringDecoder.decode(""));
                                continue;
                            }
                        } else {
                            LogUtils.logi(AdLogFormatter.join("", StringDecoder.decode(""), ""),
                                    StringDecoder.decode(""));
                        }
                    } else {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }

            // The first item of the matched platform sets csjSeqId, and every later loader of that
            // platform gets the same ID together with this call's sourceSeqId. The bid loaders of
            // the matching source type receive the same values after this loop.
            if (AdLogFormatter.join("",
                    AdLogFormatter.join("",
                    AdLogFormatter.join("", StringDecoder.decode(""), ""),
                    ""), "")
                    .equals(item.getAdPlatform())) {
                if (csjSeqId == null) {
                    csjSeqId = item.getAdId();
                    LogUtils.logd(null, StringDecoder.decode("") + position + StringDecoder.decode("")
                            + sourceSeqId + StringDecoder.decode("") + csjSeqId);
                }
                currentAdLoader.targetCSJPrimeId = csjSeqId;
                currentAdLoader.randomCsjSeqId = sourceSeqId;
            }
            currentStratify = item.getPriorityS();
            if (lastStratify != currentStratify) {
                //不同层级的广告源，创建新的广告源层级
                AdSession newAdSession = new AdSession();
                newAdSession.adWorker = this;
                newAdSession.status = currentStratify;
                newAdSession.adUnitId = position;
                newAdSession.adListener = adListener;
                newAdSession.context = context;
                newAdSession.adWorkerParams = params;
                newAdSession.sourceName = config.getStgId();
                newAdSession.placementTag = sessionId;
                newAdSession.retryCount = adPositionType;
                AdLoadChain newStratifyGroup;
                // Preload mode builds CacheLoadStrategy layers observed by the preload bid group;
                // other modes build AdShowController layers observed by the fallback bid group.
                // Each observable is created only when a bid group exists.
                if (preloadMode) {
                    newStratifyGroup = new CacheLoadStrategy(newAdSession);
                    if (ecpmFillStrategy != null) {
                        if (newStratifyGroup.chainObservable == null) {
                            newStratifyGroup.chainObservable = new AdLoadChain.ChainObservable();
                        }
                        newStratifyGroup.chainObservable.addObserver(ecpmFillStrategy);
                    }
                    newStratifyGroup.loadTime = waitingTime;
                } else {
                    newStratifyGroup = new AdShowController(newAdSession);
                    if (fallbackAdShowController != null) {
                        if (newStratifyGroup.chainObservable == null) {
                            newStratifyGroup.chainObservable = new AdLoadChain.ChainObservable();
                        }
                        newStratifyGroup.chainObservable.addObserver(fallbackAdShowController);
                    }
                    newStratifyGroup.loadTime = waitingTime;
                }
                // The first layer becomes the head, and each later layer is linked as childGroup
                // of the previous one.
                if (headStratifyGroup == null) {
                    headStratifyGroup = newStratifyGroup;
                } else {
                    //仅仅允许相同的控制器增加子控制器
                    if (newStratifyGroup.getClass() != curStratifyGroup.getClass()) {
                        throw new IllegalArgumentException(StringDecoder.decode(""));
                    }
                    curStratifyGroup.childGroup = newStratifyGroup;
                }
                curStratifyGroup = newStratifyGroup;
            } else {
                currentStratify = lastStratify;
            }
            curStratifyGroup.appendLoader(currentAdLoader);
            // Each loader records the wait of the layer it joined.
            currentAdLoader.getStatisticsAdBean().setStratifyBestWaiting(curStratifyGroup.loadTime);
        }
        LogUtils.logd(null, StringDecoder.decode("") + position + StringDecoder.decode("")
                + sourceSeqId + StringDecoder.decode("") + csjSeqId);

        AdLoader head;
        // At most one bid group exists per call, since preloadMode picks which of the two is
        // built; its loaders are walked through getNextLoader.
        if (fallbackAdShowController != null) {
            head = fallbackAdShowController.head;
        } else if (ecpmFillStrategy != null) {
            head = ecpmFillStrategy.head;
        } else {
            head = null;
        }
        for (; head != null; head = head.getNextLoader()) {
            String sourceType = head.getSource() != null ? head.getSource().getSourceType() : null;
            if (StringDecoder.decode("").equals(sourceType)) {
                head.targetCSJPrimeId = csjSeqId;
                head.randomCsjSeqId = sourceSeqId;
            }
        }

        AdLoaderStratifyGroup resultGroup;
        // With a bid group, it becomes stratifyGroup and the priority chain hangs off it as
        // parentController. Otherwise the priority head is used, which is null when no item
        // qualified.
        if (preloadMode) {
            if (ecpmFillStrategy != null) {
                if (headStratifyGroup != null) {
                    ecpmFillStrategy.parentController = headStratifyGroup;
                }
                resultGroup = ecpmFillStrategy;
            } else {
                resultGroup = headStratifyGroup;
            }
        } else if (fallbackAdShowController != null) {
            if (headStratifyGroup != null) {
                fallbackAdShowController.parentController = headStratifyGroup;
            }
            resultGroup = fallbackAdShowController;
        } else {
            resultGroup = headStratifyGroup;
        }
        stratifyGroup = resultGroup;
    }

    /**
     * Receives the position config for one doLoad call, keeping the worker and that call's session
     * ID so statistics stay in the session's record.
     */
    public static class LoadCallback implements AdRequestConfig2 {
        public final String sessionId;
        public final AdWorker worker;

        public LoadCallback(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        @Override
        public void onConfigLoaded(PositionConfigBean configBean) {
            if (null == worker || worker.isDestroy()) {
                return;
            }

            worker.vAdPosId = configBean.getVAdPosId();
            worker.adPositionType = configBean.getAdPositionType();
            configBean.getAdPositionTypeName();
            worker.fillTrackInfo(configBean);
            // In pool-fill mode the key is the position type, matching the high-ECPM pool key;
            // otherwise it is vAdPosId or position.
            if (worker.isFillHighEcpmPoolMode()) {
                worker.cacheKey = String.valueOf(configBean.getAdPositionType());
            } else {
                worker.cacheKey = worker.getNormalCacheKey();
            }

            // Normal mode repeats doLoad's dispatch and cache steps with the fresh config, which
            // matters when no local config was present at doLoad time.
            if (worker.isNormalMode()) {
                if (!TextUtils.isEmpty(worker.vAdPosId)) {
                    if (VAdRequestDispatchCenter.Holder.INSTANCE.addRequest(worker.vAdPosId, worker)) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        AdLogFormatter.append(builder, worker.position, "");
                        LogUtils.logv(worker.logTag, builder.append(worker.vAdPosId)
                                .append(StringDecoder.decode("")).toString());
                        return;
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    AdLogFormatter.append(builder, worker.position, "");
                    LogUtils.logv(worker.logTag, builder.append(worker.vAdPosId)
                            .append(StringDecoder.decode("")).toString());
                }

                AdLoader loader = worker.loadFromCache(configBean);
                if (null != loader) {
                    worker.startLoader(configBean, loader);
                    return;
                }
            }

            // Unlike doLoad, a missing pending loader here falls through to an ordinary layered
            // load.
            if (worker.isVAdPosIdRequestMode()) {
                AdLoader loader = worker.pendingLoader;
                if (null != loader) {
                    worker.startCacheLoader(configBean, loader);
                    LogUtils.logv(worker.logTag, worker.position + " " + worker.vAdPosId + StringDecoder.decode(""));
                    return;
                }
            }

            //广告位已经有缓存直接使用
            if (worker.isPushCacheSafeMode()
                    && AdCacheManager.CacheStrategies.hybridStrategy.getLoader(worker.cacheKey) != null) {
                LogUtils.logd(worker.logTag, worker.position + " " + worker.vAdPosId + StringDecoder.decode(""));
                SimpleAdListenerProxy proxy = worker.listenerProxy;
                if (null != proxy) {
                    proxy.onAdLoaded();
                }
                return;
            }

            int adPositionType = configBean.getAdPositionType();
            int timeoutMsec = AdConfigManager2.Holder.INSTANCE.getConfigOrDefault(adPositionType).overTime;
            AdStatisticsRecord adUnitState = worker.getUnitState(sessionId);
            long layeredRequestStartTime = adUnitState.endTime;
            // A config with no ad sources but a strategy ID is reported with result code 0 and
            // failed through AdFailureRunnable2 on the UI thread. With an empty strategy ID it
            // goes on to build layers.
            if (configBean.isEmpty() && !TextUtils.isEmpty(configBean.getStgId())) {
                StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(configBean);
                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(worker.position);
                statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
                if (worker.isFillHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else {
                    statisticsAdBean.setStgType(configBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                if (worker.isFillHighEcpmPoolMode()) {
                    statisticsAdBean.setFinishRequestTime(worker.poolRequestTime);
                } else {
                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statisticsAdBean.setConfigResultCode(0);
                statisticsAdBean.setStratifyBestWaiting(timeoutMsec);
                statisticsAdBean.setLoadMode(worker.getLoadMode());
                if (null != worker.params) {
                    statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                AdStatistics.reportAdConfig(statisticsAdBean);
                LogUtils.logv(worker.logTag, worker.position + " " + worker.vAdPosId + StringDecoder.decode(""));

                ThreadUtils.runInUIThread(new AdFailureRunnable2(this, configBean));
                return;
            }

            // Start of the unit request; uploadAdUnitRequestEvent measures fill duration from it.
            long requestStartTime = adUnitState.startTime = SystemClock.uptimeMillis();
            // The unit bean is kept in the session record for the later fill report, while the
            // config bean below is reported right away.
            StatisticsAdBean unitStatisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(configBean);
            unitStatisticsAdBean.setSessionId(sessionId);
            unitStatisticsAdBean.setAdPosId(worker.position);
            unitStatisticsAdBean.setStartRequestTime(requestStartTime);
            if (worker.isFillHighEcpmMode()) {
                unitStatisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFillHighEcpmPoolMode()) {
                unitStatisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                unitStatisticsAdBean.setStgType(configBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            long bestWaiting = timeoutMsec;
            unitStatisticsAdBean.setStratifyBestWaiting(bestWaiting);
            ArrayList<PositionConfigBean.PositionConfigItem> tempList = configBean.getAdConfig();
            if (tempList != null && tempList.size() > 0) {
                // Records the priority of the last ad config item.
                unitStatisticsAdBean.setPriority(String.valueOf(tempList.get(tempList.size() - 1).getPriorityS()));
            }
            unitStatisticsAdBean.setLoadMode(worker.getLoadMode());
            if (null != worker.params) {
                unitStatisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }
            adUnitState.statisticsBean = unitStatisticsAdBean;

            StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(configBean);
            statisticsAdBean.setSessionId(sessionId);
            statisticsAdBean.setAdPosId(worker.position);
            // Starts at the uptime taken just before the config request, so a start of 2000 with a
            // finish of 2150 shows a 150 ms config request.
            statisticsAdBean.setStartRequestTime(layeredRequestStartTime);
            if (worker.isFillHighEcpmMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBean.setStgType(configBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            if (worker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setFinishRequestTime(worker.poolRequestTime);
            } else {
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            statisticsAdBean.setConfigResultCode(0);
            statisticsAdBean.setStratifyBestWaiting(bestWaiting);
            statisticsAdBean.setLoadMode(worker.getLoadMode());
            if (null != worker.params) {
                statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }
            AdStatistics.reportAdConfig(statisticsAdBean);

            worker.appendDebugMessage(StringDecoder.decode("") + worker.productId);
            worker.appendDebugMessage(StringDecoder.decode("") + worker.position);
            worker.appendDebugMessage(StringDecoder.decode("") + configBean.getCpAdPosId());
            worker.appendDebugMessage(StringDecoder.decode("") + configBean.getVAdPosId());
            worker.appendDebugMessage(StringDecoder.decode("") + configBean.getAdPosName());
            worker.appendDebugMessage(StringDecoder.decode("") + configBean.getStgId());

            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.append(builder, worker.productId, "");
            LogUtils.logd(worker.logTag, builder.append(worker.position)
                    .append(StringDecoder.decode("")).toString());
            StringBuilder builder2 = new StringBuilder();
            builder2.append(StringDecoder.decode(""));
            AdLogFormatter.append(builder2, worker.productId, "");
            LogUtils.logd(worker.logTag, builder2.append(worker.position).append(StringDecoder.decode(""))
                    .append(configBean.getVAdPosId()).toString());

            // Replaces stratifyGroup; the null check below covers the case where no loader
            // qualified.
            worker.initAdLoaderStratifyGroup(sessionId, configBean);

            // With no group, AdEmptyRunnable runs on the UI thread and no loader is started.
            AdLoaderStratifyGroup group = worker.stratifyGroup;
            if (group == null) {
                StringBuilder builder4 = new StringBuilder();
                builder4.append(StringDecoder.decode(""));
                AdLogFormatter.append(builder4, worker.productId, "");
                LogUtils.loge(worker.logTag, builder4.append(worker.position)
                        .append(StringDecoder.decode("")).toString());
                ThreadUtils.runInUIThread(new AdEmptyRunnable(this));
                return;
            }

            // 根据各层广告源数量确定请求类型
            boolean isWaterfallGroup = group instanceof AdWaterfallController;
            boolean hasMultiLoaderGroup = false;
            boolean hasSingleLoaderGroup = false;
            for (; group != null; group = group.childGroup) {
                AdLoader loader = group.head;
                int loaderCount = 0;
                while (loader != null) {
                    loader = loader.getNextLoader();
                    loaderCount++;
                }
                if (loaderCount < 2) {
                    hasSingleLoaderGroup = true;
                } else {
                    hasMultiLoaderGroup = true;
                }
                if (hasSingleLoaderGroup && hasMultiLoaderGroup) {
                    break;
                }
            }
            String tag = hasMultiLoaderGroup
                    ? isWaterfallGroup ? StringDecoder.decode("") : StringDecoder.decode("")
                    : isWaterfallGroup ? StringDecoder.decode("") : StringDecoder.decode("");
            worker.getUnitState(sessionId).label = tag;
            LogUtils.logd(worker.logTag, StringDecoder.decode("") + worker.position);
            // Marks the round as still running before loading starts; the proxy sets it again on a
            // result.
            worker.adFailed = false;
            worker.stratifyGroup.loadNext();

            int groupCount = worker.getAdLoaderStratifyGroupCount();
            // Clears any timeout left from an earlier round before posting the new one.
            worker.handler.removeCallbacksAndMessages(null);
            // 超时时间为各层等待时间之和
            worker.handler.postDelayed(new AdLoadTimeoutTask2(worker), worker.stratifyGroup.loadTime * groupCount);
        }

        @Override
        public void onConfigFailed(int errCode, String errMessage) {
            if (null == worker || worker.isDestroy()) {
                return;
            }

            long layeredRequestStartTime = worker.getUnitState(sessionId).endTime;

            if (errCode == -2) {
                LogUtils.loge(null, StringDecoder.decode(""));
                LogUtils.loge(null, StringDecoder.decode("") + worker.position
                        + StringDecoder.decode("") + errCode + " " + errMessage + StringDecoder.decode(""));
                LogUtils.loge(null, StringDecoder.decode(""));
                LogUtils.loge(null, StringDecoder.decode(""));
                LogUtils.loge(null, StringDecoder.decode(""));
                LogUtils.loge(null, StringDecoder.decode(""));
            } else {
                LogUtils.loge(null, worker.position + StringDecoder.decode("") + errCode + " " + errMessage);
            }

            // Measured from the uptime stored before the request, so a start of 4000 failing at
            // 4300 logs 300.
            long configRequestCost = SystemClock.uptimeMillis() - layeredRequestStartTime;
            LogUtils.logi(null, StringDecoder.decode("") + worker.position + StringDecoder.decode("") + configRequestCost);

            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setSessionId(sessionId);
            statisticsAdBean.setAdPosId(worker.position);
            statisticsAdBean.setStartRequestTime(layeredRequestStartTime);
            if (worker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setFinishRequestTime(worker.poolRequestTime);
            } else {
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            if (worker.isFillHighEcpmMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            }

            statisticsAdBean.setConfigResultCode(errCode);
            statisticsAdBean.setConfigResultMessage(errMessage);
            statisticsAdBean.setLoadMode(worker.getLoadMode());

            if (null != worker.params) {
                statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }

            AdStatistics.reportAdConfig(statisticsAdBean);

            EventReporter reporter = EventReporter.getInstance(worker.context);
            // Throws NullPointerException when cacheStore is null, in which case AdFailureTask is
            // not posted.
            Objects.requireNonNull(AdReportManager.getInstance(reporter.context).cacheStore);
            ThreadUtils.runInUIThread(new AdFailureTask(this, errMessage));
        }
    }
}
