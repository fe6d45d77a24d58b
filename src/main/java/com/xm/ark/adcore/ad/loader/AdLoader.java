/*
 * Runs one ad-source request for one ad position and turns its outcome into state flags,
 * statistics and calls to a parent stratify group. The constructor copies the position config and
 * prebuilds a statistics bean and an AdInfo. load() posts a main-thread timeout, initializes the
 * source and calls the subclass's loadAfterInit. SDK callbacks come back through AdListenerProxy,
 * and success or failure is posted to the parent group on the UI thread. show() marks the loader
 * shown, removes it from its cache, calls the subclass's doShow and then asks the cache layers to
 * refill. toCache and toEntity detach a loaded loader from its first request and rebind it to a
 * later one.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.reward_download.view.FullRewardView;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.adcore.installReminder.InstallReminderManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCacheManager;
import unnamed.AdClickRecord;
import unnamed.AdConfigCache;
import unnamed.AdDispatcher;
import unnamed.AdEcpmCache;
import unnamed.AdLoadFailureTask;
import unnamed.AdLoadTimeoutTask;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderStratifyGroup;
import unnamed.AdLoaderSucceedTask;
import unnamed.AdLogFormatter;
import unnamed.AdReportManager;
import unnamed.AdSdkCore;
import unnamed.AdStatistics;
import unnamed.TaskChangeNotifier;
import unnamed.AdTaskManager;
import unnamed.AdVersionRegistry;
import unnamed.AppHelper;
import unnamed.DispatchTask;
import unnamed.DownloadTask;
import unnamed.EventCounter;
import unnamed.EventReporter;
import unnamed.CityInfo2;
import unnamed.InterceptorChain;
import unnamed.LogManager;
import unnamed.NativeAdInfo;
import unnamed.NativeAdUnregisterListener;
import unnamed.PersistentMapCache;
import unnamed.ReportLogger;
import unnamed.AdWaterfallController;
import unnamed.MmkvSaveTask;
import unnamed.SaveConfigTask;
import unnamed.SaveConfigTask2;
import unnamed.ShareCachePool;
import unnamed.SourceTypeResolver;
import unnamed.StatisticsAdCache;
import unnamed.StringDecoder;

/**
 * Description：广告加载器<br>
 */
public abstract class AdLoader extends LifeCycleLoader {
    /**
     * Bidding status flags are single bits that addLoadMode ORs into loadingStatus. Because
     * loadingStatus starts at STATUS_NONE (1), bit 0 is already set before any status is added.
     * For example, STATUS_NONE plus S2S_GET_PRICE_SUCCESS gives 1|2 = 3, which getLoadMode prints
     * as "11".
     */
    public final static int BIDDING_STATUS_LOSS = 1 << 3;
    public final static int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 1 << 1;
    public final static int BIDDING_STATUS_S2S_HAS_LOAD_AD = 1 << 5;
    public final static int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 1 << 4;
    public final static int BIDDING_STATUS_SUCCESS = 1 << 2;
    /**
     * Gate for load(): a real request starts only while tryLoadCount is below this value.
     * tryLoadCount is incremented after one request, so with 1 a second load() on the same
     * instance goes straight to loadNext and a failure stat.
     */
    private static final int ERROR_THRESHOLD = 1;
    /**
     * FAILED_AD_HAS_SHOW goes into the ErrorInfo passed to onAdShowFailed when show() can neither
     * display nor delegate. The timeout runnable in load() passes FAILED_AD_SOURCE_LOADING_TIMEOUT
     * to AppHelper.notifyListeners.
     */
    public final static int FAILED_AD_HAS_SHOW = 503;
    /**
     * 加载超时失败错误码
     */
    public final static int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;
    /**
     * Fallback code used by loadFailStat and showFailStat when the failure message yields no
     * parsable integer code.
     */
    public static final int FAILED_DEFAULT = -500;
    public final static int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    public final static int FAILED_NOT_SOURCE_SDK = 502;
    public final static int GDT_S2S_BIDDING_FAILED = 505;
    public final static int GDT_S2S_GET_TOKEN_FAILED = 504;
    /**
     * Private mode bits, held in the mode field and changed only through setIsCache,
     * setAdCodeSharePoolCache, setHighEcpmPoolCache and setVADPosIdRequest. The two pool setters
     * clear each other's bit, so at most one pool bit is set at a time.
     */
    private static final int MODE_AD_CODE_SHARE_POOL_CACHE = 1 << 4;
    private static final int MODE_CACHE = 1 << 1;
    private static final int MODE_HIGH_ECPM_POOL_CACHE = 1 << 3;
    private static final int MODE_NORMAL = 1;
    private static final int MODE_VAD_POS_ID_REQUEST = 1 << 2;
    /**
     * Compared with position.getProperty(). When the value is 5 or 2, getEcpmByProperty reads only
     * the runtime price, and the constructor reports a revealed ecpm of 0.
     */
    public static final int PROPERTY_IS_BIDDING_MODE = 5;
    public static final int PROPERTY_IS_MULTILEVEL_MODE = 2;
    public final static int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;
    public final static int SCENEAD_AD_SHOW_CODE_ERROR = 507;
    public final static int SCENEAD_AD_SHOW_IS_LOADING = 506;
    public final static int STATUS_NONE = 1;
    /**
     * Appended to the load-success log in onAdLoaded.
     */
    private long adLoadedTakeTime;
    /**
     * Mirror of the BIDDING_STATUS_S2S_GET_PRICE_SUCCESS bit, set alongside it in
     * biddingS2SGetPriceSuccess. getSucceedLoaderConsiderS2S reads the bit, not this flag.
     */
    @Deprecated
    public boolean biddingS2sGetPriceSucceed;
    /**
     * Mirror of the BIDDING_STATUS_S2S_HAS_LOAD_NO_AD bit, set alongside it in loadNext.
     */
    @Deprecated
    public boolean biddingS2sHadLoadGetNoAD;
    /**
     * Raised by addCacheQuoteCount. checkPushCache starts a share-pool preload only when this
     * exceeds 1 on a cached loader.
     */
    private int cacheQuoteCount;
    /**
     * Copied into the fill parameters when checkPushCache offers this loader as a high-ecpm fill
     * source.
     */
    public long cacheTime;
    /**
     * Runtime price reported by the source. When non-null it takes precedence over thirdEcpm in
     * getEcpm, getAdInfo and getTransparentStatistics.
     */
    public Double curADSourceEcpmPrice;
    /**
     * Makes loadNext run its body at most once per instance.
     */
    private boolean hadCallLoadNext;
    private boolean hadShowFailStat;
    public boolean hasCallBackADLoadORADFailed;
    private boolean hasCallLoadFailStat;
    private boolean hasTransferShow;
    private int impressionOrder;
    /**
     * Set by the timeout runnable in load(). Once true, loadNext, loadFailStat, showFailStat,
     * onAdLoaded and onAdFailed return early, so an SDK result that arrives late is dropped.
     */
    public boolean isTimeOut;//广告加载超时
    private boolean isWriteLog;
    public boolean loadSucceed; //广告加载结果
    /**
     * Position of this loader in its group, set by setCurrentIndex and reported 1-based in
     * getTransparentStatistics (index 0 is reported as 1).
     */
    private int mCurrentIndex;
    /**
     * Set by both loadNext and onAdLoaded, so it means a result of either kind arrived, not that
     * the load succeeded.
     */
    public boolean mHasLoadResult;
    public boolean mIsClick;
    public boolean mIsClose;
    /**
     * Guards onAdShowed so its counters and reports run once per loader.
     */
    public boolean mIsNotifyShowEvent;
    public NativeInteractionDialog mNativeInteractionDialog;
    public SceneAdRequest mSceneAdRequest;
    @Nullable
    private AdWorker mTargetWorker;
    /**
     * Loaded lazily from AdVersionRegistry and shared by getThridPartAdSdkVc and
     * getThridPartAdSdkVn, only when the source reports no version of its own.
     */
    private AdVersionRegistry.LoadedAdConfig mVersionInfo;
    public NativeAd<?> nativeAdData;
    /**
     * When true, onAdShowed also counts the show under recordShowCountKey.
     */
    private boolean needRecordShowCount;
    /**
     * Singly linked chain of loaders. getSucceedLoader and getSucceedLoaderConsiderS2S walk
     * nextLoader recursively, and destroy() cascades down it.
     */
    private AdLoader nextLoader;
    /**
     * Receives load results through AdLoadFailureTask and AdLoaderSucceedTask. toCache clears it.
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    private boolean parentHasProcess;
    private AdLoader preLoader;
    public int randomCsjSeqId;
    private String sessionId;
    /**
     * Set by toEntity when a cached loader is served to a new request. show() and checkPushCache
     * prefer it over mTargetWorker.
     */
    private AdWorker showCacheAdWorker;
    public String targetCSJPrimeId;
    //log 打印tag
    public String AD_LOG_TAG = StringDecoder.decode("");
    //重试次数
    private int tryLoadCount = 0;
    /**
     * Starts at 0, so MODE_NORMAL is not set by default. Only setIsCache touches that bit, and it
     * removes it.
     */
    private int mode = 0;
    private int mSpecifyAdStyle = -1;
    //    使用缓存时长，默认30分钟有效
    private long cacheExpireTime = TimeUnit.MINUTES.toMillis(30);
    /**
     * Bit set read by hasLoadMode and printed in binary by getLoadMode.
     */
    public int loadingStatus = STATUS_NONE;
    /**
     * Captured at construction from AdSdkCore. Reports, views and Toasts use it because context
     * can be nulled by destroy and toCache.
     */
    public Application application = AdSdkCore.getAppContext();
    public Context context;
    private AdSource source;
    /**
     * 广告类型
     */
    public int adType;
    /**
     * 广告加载结果监听
     */
    public IAdListener adListener;
    public AdWorkerParams params;
    public String productADId;
    public String sceneAdId;
    public String vAdPosId;
    /**
     * 广告展示样式
     */
    public int adStyle;
    private int errorClickRate;
    private int maxCountDownTime;
    //广告位id
    public String positionId;
    //最大广告位等待时间
    @Keep
    public long bestWaiting;
    public int positionType;
    /**
     * Key for the per-position show counter incremented in onAdShowed.
     */
    private final String recordShowCountKey;
    public final int property;
    public String portionId;
    public String portionId2;
    private long mRequestConfigTimeCost;
    /**
     * Price sent with every reportUroiAd call: configured thirdEcpm times 100000, or 0 when unset.
     * For example, a configured ecpm of 1.5 gives 150000.0.
     */
    private Double mEcpmPrice;
    /**
     * Random UUID fixed for this loader, so the request, fill, show and click reports from
     * reportUroiAd carry the same id.
     */
    private String mCsjCallbackId;
    /**
     * Configured price, or the last cached price for this position when the configured one is null
     * or zero (see constructor).
     */
    public Double thirdEcpm;
    private int priorityS;
    private int weightL;
    /**
     * Bound to the main looper, so timeout runnables run on the UI thread whatever thread built
     * the loader. removeCallbacksAndMessages(null) clears every pending timeout this loader
     * posted.
     */
    private final Handler timeOutHandler;
    /**
     * Generated once per loader in the constructor and shared by the statistics bean, AdInfo,
     * reward callback data and the statistics cache. It is separate from sessionId, which callers
     * set with setSessionId.
     */
    private String mSessionId;
    public StatisticsAdBean mStatisticsAdBean;
    private AdInfo mAdInfo;
    public final int mutedConfig;

    /**
     * Copies everything it needs from the position config before any subclass field initializer
     * runs. Because of that, overrides of getAdSourceType, and source version getters reached from
     * here, must not depend on subclass fields. source is assigned first because
     * assertAdSourceType and the version lookups read it.
     */
    public AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.source = adSource;
        this.adType = position.getAdType();
        // Callers' listeners are always wrapped, so SDK callbacks update this loader's flags and
        // statistics before reaching the caller. destroy, disconnect and toCache sever the caller
        // by nulling the proxy's inner listener.
        this.adListener = new AdListenerProxy(adListener);
        this.params = params;
        this.productADId = position.getAdProductID();
        this.sceneAdId = sceneAdId;
        this.vAdPosId = position.getVAdPosId();
        this.adStyle = position.getAdStyle();
        this.errorClickRate = position.getErrorClickRate();
        this.maxCountDownTime = position.getScreenAdCountDown();
        this.positionId = position.getAdId();
        this.bestWaiting = position.getBestWaiting();
        this.positionType = position.getAdPositionType();
        this.recordShowCountKey = position.getRecordShowCountKey();
        this.property = position.getProperty();
        // Splits a combined ad id. With a separator the first two parts become portionId and
        // portionId2; otherwise portionId is the whole id and portionId2 is "".
        String[] ids = getConfigAdIds(position.getAdId());
        this.portionId = ids[0];
        this.portionId2 = ids[1];
        this.mRequestConfigTimeCost = 0L;
        this.mEcpmPrice = (position.getThirdEcpm() != null ? position.getThirdEcpm().doubleValue() : 0d) * 100000;
        this.mCsjCallbackId = UUID.randomUUID().toString();
        this.thirdEcpm = position.getThirdEcpm() == null ? 0d : position.getThirdEcpm().doubleValue();
        // Zero covers both a null and an explicit 0 configured price. The cache is asked for the
        // last price for this position type, source and ad id, and thirdEcpm stays 0 if nothing is
        // cached.
        if (this.thirdEcpm == 0) {
            String ecpmCacheTag = AdEcpmCache.DEFAULT_TAG;
            BigDecimal lastEcpmPriceCache = AdEcpmCache.Holder.INSTANCE.findCachedPrice(positionType, adSource.getSourceType(), positionId, true);
            if (lastEcpmPriceCache != null) {
                this.thirdEcpm = lastEcpmPriceCache.doubleValue();
            }
        }
        this.priorityS = position.getPriorityS();
        this.weightL = position.getWeightL();
        // Created before assertAdSourceType so the handler exists even though construction may
        // throw below.
        timeOutHandler = new Handler(Looper.getMainLooper());
        // Throws NullPointerException when neither the override nor SourceTypeResolver gives a
        // type other than OTHER, so such a loader cannot be constructed.
        assertAdSourceType();

        // #########################统计数据初始化###################################
        mStatisticsAdBean = new StatisticsAdBean();
        mStatisticsAdBean.setPositionId(productADId);
        mStatisticsAdBean.setAdPosId(this.sceneAdId);
        mStatisticsAdBean.setAdPosDbId(position.getCpAdPosId());
        mStatisticsAdBean.setvAdPosId(position.getVAdPosId());
        mStatisticsAdBean.setvAdPosName(position.getVadPosName());
        mStatisticsAdBean.setAdPosName(position.getAdPosName());
        mStatisticsAdBean.setAdPositionType(position.getAdPositionType());
        mStatisticsAdBean.setAdPositionTypeName(position.getAdPositionTypeName());
        mStatisticsAdBean.setSourceId(adSource.getSourceType());
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setMediation(StringDecoder.decode(""));
        mStatisticsAdBean.setMediationId(this.sceneAdId);
        // A priority of 0 is reported as a fixed decoded string rather than "0".
        mStatisticsAdBean.setPriority(priorityS == 0 ? StringDecoder.decode("") : String.valueOf(priorityS));
        mStatisticsAdBean.setWeight(position.getWeightL());
        mStatisticsAdBean.setAdType(adType);
        // Styles of 0 or below are reported as an empty string.
        mStatisticsAdBean.setAdStyle(adStyle > 0 ? String.valueOf(adStyle) : "");
        mStatisticsAdBean.setAdMode(StringDecoder.decode(TextUtils.equals(adSource.getRealSourceType(), StringDecoder.decode("")) ? "" : ""));
        mStatisticsAdBean.setAdEcpm(position.getThirdEcpm() == null ? 0d : position.getThirdEcpm().doubleValue());
        // Bidding and multilevel loaders report a revealed ecpm of 0, because their price comes
        // from the runtime result through setCurADSourceEcpmPrice, not from config.
        boolean isBiddingOrMultiple = (property == PROPERTY_IS_BIDDING_MODE) || (property == PROPERTY_IS_MULTILEVEL_MODE);
        mStatisticsAdBean.setAdEcpmReveal(isBiddingOrMultiple ? 0d : thirdEcpm);
        mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        mStatisticsAdBean.setStgId(position.getStgId());
        mStatisticsAdBean.setStgName(position.getStgName());
        mStatisticsAdBean.setCrowdId(position.getCrowdId());
        mStatisticsAdBean.setAdModule(position.getModuleId());
        mStatisticsAdBean.setAdModuleName(position.getModuleName());
        mStatisticsAdBean.setAdStyleName(position.getAdTypeName());

        mStatisticsAdBean.setAdSdkVersionCode(getThridPartAdSdkVc());
        mStatisticsAdBean.setAdSdkVersionName(getThridPartAdSdkVn());
        mStatisticsAdBean.setEcpmLimit(position.getEcpmLimit());
        mStatisticsAdBean.setShowLimit(position.getMaxShowCount());
        // params may be null here, so event data is copied only when present. show() copies it
        // again from the showing worker.
        if (params != null) {
            mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
        }
        String statisticsTag = AdStatistics.logTag;
        // The same id goes into the statistics bean, AdInfo, the reward callback JSON and
        // StatisticsAdCache, which lets these records be joined.
        mSessionId = SceneUtil.newSessionId();
        mStatisticsAdBean.setSourceSessionId(mSessionId);

        // ##########################广告信息初始化###################################
        mAdInfo = new AdInfo();
        mAdInfo.setSourceId(adSource.getSourceType());
        mAdInfo.setAdPositionType(positionType);
        mAdInfo.setEcpm(thirdEcpm);
        mAdInfo.setStgId(position.getStgId());
        mAdInfo.setSessionId(mSessionId);
        mAdInfo.setAdCodeId(positionId);
        this.mutedConfig = position.getMuted();
    }

    private void addMode(int addMode) {
        // Bitwise OR keeps any other mode bits; removeMode clears with AND-NOT.
        mode |= addMode;
    }

    //校验是否渠道商和adLoader一致
    private void assertAdSourceType() {
        // Throws instead of returning, which is why the constructor fails for an unresolvable
        // source type.
        AdSourceType adSourceType = getAdSourceType();
        if (adSourceType == null) {
            adSourceType = SourceTypeResolver.resolveSourceType(this);
        }
        if (adSourceType == AdSourceType.OTHER) {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    /**
     * 检测渠道商,并初始化之
     */
    private void checkAndInit() {
        // Double-checked: readiness is tested outside and again inside the lock, so init runs only
        // while the source still reports not ready. The lock object is the value returned by
        // getSourceType(). init receives the application context, not an activity.
        if (source != null && !source.isReady()) {
            synchronized (source.getSourceType()) {
                if (!source.isReady()) {
                    LogUtils.logi(StringDecoder.decode(""), source.getSourceType() + StringDecoder.decode(""));
                    source.init(context.getApplicationContext(), AdSdkCore.sceneAdParams);
                    LogUtils.logi(StringDecoder.decode(""), source.getSourceType() + StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * 检测当前加载并通知缓存池进行动态缓存填充
     */
    private void checkPushCache(String mPrimeCsjWorkerCacheKey) {
        // Refill step run after a successful show, in three stages. A high-ecpm pool loader asks
        // the pool loader to refill when the normal cache lacks this key, then returns. Otherwise
        // the showing worker's caches are checked, and a group preload may be started, which
        // returns early for share-pool or vAdPosId loaders. Finally, if the position enables auto
        // bidding with a non-empty cache, the best cached loader is pushed into a fill load.
        if (isHighEcpmPoolCache()) {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + portionId + StringDecoder.decode(""));
            if (!((AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy).hasLoader(mPrimeCsjWorkerCacheKey)) {
                LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + portionId + StringDecoder.decode("") + mPrimeCsjWorkerCacheKey + StringDecoder.decode(""));
                String poolLoaderTag = AdHighEcpmPoolLoader.TAG;
                AdHighEcpmPoolLoader.Holder.INSTANCE.loadByPositionType(mPrimeCsjWorkerCacheKey);
            }
            return;
        }

        // The serving worker, set on the cached path, wins over the original requester. Both can
        // be null, in which case only the pool branch above can act.
        AdWorker currentShowCacheWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : getTargetWorker();
        if (currentShowCacheWorker != null) {
            AdLoader normalCacheLoader = AdCacheManager.CacheStrategies.hybridStrategy.getLoader(currentShowCacheWorker.getNormalCacheKey());
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + (normalCacheLoader != null));
            // A loader in the hybrid cache under the worker's normal key means the normal cache is
            // stocked, so no preload is considered.
            if (normalCacheLoader == null) {
                ShareCachePool sharePool = (ShareCachePool) AdCacheManager.CacheStrategies.highEcpmStrategy;
                String cacheKey = currentShowCacheWorker.getNormalCacheKey();
                String sharePoolCacheKey = currentShowCacheWorker.getAdCodeSharePoolCacheKey();
                // Preloads the parent group's cache only when the share pool holds nothing for
                // either key.
                if (!((ShareCachePool) sharePool).hasCache(cacheKey, sharePoolCacheKey)) {
                    String preLoaderTag = AdPreLoader.LOG_TAG;
                    AdPreLoader.Holder.INSTANCE.loadCache(parentAdLoaderStratifyGroup, true);
                }
                if (isAdCodeSharePoolCache()) {
                    String adCodeSharePoolCacheKey = currentShowCacheWorker.getAdCodeSharePoolCacheKey();
                    AdCacheManager sharePoolCache = (ShareCachePool) sharePool;
                    // A further preload, against the worker's own group when available, needs
                    // three things: no loaders under the share-pool key, this loader served from
                    // cache, and at least two quotes. For example, cacheQuoteCount 2 passes, while
                    // 1 does not.
                    if (!sharePoolCache.hasLoaders(StringDecoder.decode("") + adCodeSharePoolCacheKey)
                            && isCache() && cacheQuoteCount > 1) {
                        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + portionId + StringDecoder.decode(""));
                        if (getTargetWorker() != null) {
                            String preLoaderTag = AdPreLoader.LOG_TAG;
                            AdPreLoader.Holder.INSTANCE.loadCache(getTargetWorker().getAdLoaderStratifyGroup(), false);
                        } else {
                            String preLoaderTag = AdPreLoader.LOG_TAG;
                            AdPreLoader.Holder.INSTANCE.loadCache(parentAdLoaderStratifyGroup, false);
                        }
                        return;
                    }
                } else if (isVADPosIdRequest()) {
                    LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + portionId + StringDecoder.decode(""));
                    String preLoaderTag = AdPreLoader.LOG_TAG;
                    AdPreLoader.Holder.INSTANCE.loadCache(parentAdLoaderStratifyGroup, false);
                    return;
                }
            }
        }

        if (currentShowCacheWorker != null) {
            String preLoaderTag = AdPreLoader.LOG_TAG;
            String position = currentShowCacheWorker.getPosition();
            PositionConfigBean positionConfigBean = AdConfigCache.loadPositionConfig(position);
            // Auto-bidding fill runs only when the showing position's config says so. A missing
            // config skips it.
            if (positionConfigBean != null && positionConfigBean.isCacheNotEmptyAutoBidding()) {
                AdLoader cacheLoader = null;
                ShareCachePool sharePool = (ShareCachePool) AdCacheManager.CacheStrategies.highEcpmStrategy;
                String adCodeSharePoolCacheKey = currentShowCacheWorker.getAdCodeSharePoolCacheKey();
                // Peeks rather than takes, so the candidate stays in the share pool. The hybrid
                // cache is the fallback.
                AdLoader sharePoolLoader = ((ShareCachePool) sharePool).peekLoader(adCodeSharePoolCacheKey);
                if (sharePoolLoader != null) {
                    LogUtils.logd(AdPreLoader.LOG_TAG, StringDecoder.decode(""));
                    cacheLoader = sharePoolLoader;
                } else {
                    String tag = AdPreLoader.LOG_TAG;
                    LogUtils.logd(tag, StringDecoder.decode(""));
                    AdLoader normalLoader = AdCacheManager.CacheStrategies.hybridStrategy.getLoader(currentShowCacheWorker.getNormalCacheKey());
                    if (normalLoader != null) {
                        LogUtils.logd(tag, StringDecoder.decode(""));
                        cacheLoader = normalLoader;
                    } else {
                        LogUtils.logd(tag, StringDecoder.decode(""));
                    }
                }
                if (cacheLoader != null) {
                    LogUtils.logi(AdLogFormatter.concat("", new StringBuilder(), position),
                            StringDecoder.decode("") + cacheLoader.getSource().getSourceType() + StringDecoder.decode("")
                                    + cacheLoader.getPositionId() + StringDecoder.decode("") + cacheLoader.getEcpm());
                    // The fill worker is derived from the showing worker and told the candidate's
                    // ad id, source, ecpm, priority and cache time, which are presumably the bar a
                    // new load must beat.
                    AdWorker worker = AdWorker.newCacheAdWorker(currentShowCacheWorker);
                    CityInfo2 fillParams = new CityInfo2();
                    fillParams.name = cacheLoader.getPositionId();
                    fillParams.code = cacheLoader.getSource().getSourceType();
                    fillParams.value = cacheLoader.getEcpm();
                    fillParams.region = cacheLoader.getStatisticsAdBean().getPriority();
                    fillParams.time = cacheLoader.getCacheTime();
                    worker.loadFillHighEcpm(fillParams);
                }
            }
        }
    }

    /**
     * Reports a video milestone named by eventName. reportAdEvent receives 3 here, while show
     * passes 0 and click passes 1. Exceptions are printed and swallowed so statistics never break
     * playback callbacks.
     */
    private void doVideoAdStatistics(String eventName) {
        if (getSource() == null) {
            return;
        }
        try {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put(StringDecoder.decode(""), eventName);
            if (getTransparentStatistics() != null) {
                extra.putAll(getTransparentStatistics());
            }
            EventReporter eventReporter = EventReporter.getInstance(application);
            AdReportManager.getInstance(eventReporter.context).reportAdEvent(sceneAdId, getSource().getSourceType(),
                    positionId, adStyle, 3, null, extra, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as assertAdSourceType but returns the result, including OTHER or null, instead
     * of throwing.
     */
    private AdSourceType getAdSourceTypeSafe() {
        AdSourceType adSourceType = getAdSourceType();
        if (adSourceType == null) {
            adSourceType = SourceTypeResolver.resolveSourceType(this);
        }
        return adSourceType;
    }

    private boolean hasMode(int mode) {
        return (mode & this.mode) == mode;
    }

    /**
     * Copies creative fields from the loaded native ad into the statistics bean. Only the first
     * image URL is kept, and nothing is done when no native data exists.
     */
    private void mergeAdInfoStatistcs() {
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(nativeAdData.getIconUrl());
        List<String> imageUrlList = nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
    }

    /**
     * Prefers the ErrorInfo overload when the listener supports it; otherwise only the bare
     * callback is made and the error details are dropped.
     */
    private void onAdShowFailed(ErrorInfo errorInfo) {
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else {
            adListener.onAdShowFailed();
        }
    }

    private void removeMode(int removeMode) {
        mode &= ~(removeMode);
    }

    private void setIsCache() {
        removeMode(MODE_NORMAL);
        addMode(MODE_CACHE);
    }

    public void addCacheQuoteCount() {
        // Counts how many times this cached loader has been quoted; read by checkPushCache.
        cacheQuoteCount++;
    }

    public void addLoadMode(int loadMode) {
        // OR-ing lets several bidding states coexist. removeLoadMode is needed to switch between
        // the has-ad and no-ad bits.
        loadingStatus |= loadMode;
    }

    /**
     * In this class the loss and win notices only log both loaders' sources, ids and
     * property-based ecpm.
     */
    public void biddingECPMLoss(AdLoader winAdLoader) {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + getEcpmByProperty() + StringDecoder.decode("") + winAdLoader.getSource().getSourceType() + StringDecoder.decode("") + winAdLoader.getPositionId() + StringDecoder.decode("") + winAdLoader.getEcpmByProperty());
    }

    public void biddingECPMWin(AdLoader winAdLoader) {
        if (winAdLoader != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + getEcpmByProperty() + StringDecoder.decode("") + winAdLoader.getSource().getSourceType() + StringDecoder.decode("") + winAdLoader.getPositionId() + StringDecoder.decode("") + winAdLoader.getEcpmByProperty());
        } else {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + getEcpmByProperty() + StringDecoder.decode(""));
        }
    }

    /**
     * Marks the S2S price as received. When the parent is a waterfall controller, the loader is
     * marked processed before the controller receives it, so the flag is already set when
     * handleLoaderResult inspects this loader. Other parent types get no direct hand-off here.
     */
    public void biddingS2SGetPriceSuccess() {
        addLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
        biddingS2sGetPriceSucceed = true;
        AdLoaderStratifyGroup stratifyGroup = getParentAdLoaderStratifyGroup();
        if (stratifyGroup instanceof AdWaterfallController) {
            AdWaterfallController biddingGroup = (AdWaterfallController) stratifyGroup;
            markParentHasProcess();
            biddingGroup.handleLoaderResult(this);
        }
    }

    public void debugToast(String msg) {
        if (AdSdkCore.isDebugMode()) {
            // Duration 0 is Toast.LENGTH_SHORT. Nothing is shown outside debug mode.
            Toast.makeText(context, msg, 0).show();
        }
    }

    /**
     * Tears down this loader and, through nextLoader, every loader after it, so destroying the
     * head releases the whole chain. Dialog dismissal errors are swallowed so the rest of the
     * cleanup still runs.
     */
    public void destroy() {
        String logTag = AD_LOG_TAG;
        AdLogFormatter.appendAndLog(new StringBuilder().append(this).append(StringDecoder.decode("")), portionId, "", logTag);
        try {
            if (mNativeInteractionDialog != null) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + portionId + StringDecoder.decode(""));
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception e) {
        }
        context = null;
        // Nulls the caller's listener inside the proxy rather than the proxy itself, so late SDK
        // callbacks still reach the proxy and do nothing for the caller.
        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener)
                    .mAdListener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (nextLoader != null) {
            nextLoader.destroy();
        }
        params = null;
        removeObserver();
    }

    /**
     * Detaches the caller's listener like destroy does but keeps context, params and the chain,
     * leaving the loader usable.
     */
    public void disconnect() {
        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener)
                    .mAdListener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    public void doAdClickStatistics(SceneAdRequest sceneAdRequest) {
        doAdClickStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    public void doAdLoadStatistics() {
        if (getSource() != null) {
            // reportAdFailure with code 200 and an empty message is how a successful fill is
            // recorded.
            AdStatistics.reportAdFailure(mStatisticsAdBean, 200, "");
            EventReporter.getInstance(application).reportUroiAd(mCsjCallbackId, positionId, UROIAdEnum.Operate.ad_fill, getSource().getSourceType(), mEcpmPrice, null);
        }
    }

    public void doAdShowStatistics(SceneAdRequest sceneAdRequest) {
        doAdShowStatistics(sceneAdRequest, positionId, getSource().getSourceType());
    }

    public boolean enableNativeDownloadGuide() {
        // canShowFullDownloadGuide returns false in this class, so the guide needs a subclass
        // override. Even then it also needs an app package name that is not installed yet.
        if (!canShowFullDownloadGuide()) {
            return false;
        }
        return nativeAdData != null && !TextUtils.isEmpty(nativeAdData.getPackageName()) && !AppUtils.isAppInstall(application, nativeAdData.getPackageName());
    }

    public AdInfo getAdInfo() {
        // A runtime price overwrites the ecpm stored at construction. The source type and app
        // package are refreshed on every call.
        if (curADSourceEcpmPrice != null) {
            mAdInfo.setEcpm(curADSourceEcpmPrice);
        }
        mAdInfo.setAdSourceType(getAdSourceTypeSafe());
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        mAdInfo.setAdAppPackageName(statisticsAdBean.getAdAppPackageName());
        return mAdInfo;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public long getCacheExpireTime() {
        return cacheExpireTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * The separator goes through String.split, so it is treated as a regular expression and
     * trailing empty parts are dropped. An id ending in the separator therefore yields one part
     * and falls back to {adId, ""}. More than two parts are all returned, though the constructor
     * uses only the first two.
     */
    public String[] getConfigAdIds(String adId) {
        if (!TextUtils.isEmpty(adId) && adId.contains(StringDecoder.decode(""))) {
            String[] split = adId.split(StringDecoder.decode(""));
            if (split.length > 1) {
                return split;
            }
        }
        return new String[]{adId, ""};
    }

    /**
     * Precedence: runtime price, then thirdEcpm, then 0. For example, a null runtime price with
     * thirdEcpm 2.5 gives 2.5.
     */
    public double getEcpm() {
        double ecpm;
        if (curADSourceEcpmPrice == null) {
            ecpm = 0d;
            if (thirdEcpm != null) {
                ecpm = thirdEcpm;
            }
        } else {
            ecpm = curADSourceEcpmPrice;
        }
        return ecpm;
    }

    /**
     * Bidding and multilevel loaders ignore thirdEcpm entirely. With property 5, a null runtime
     * price and thirdEcpm 2.5, the result is 0. With property 0 it is 2.5.
     */
    public double getEcpmByProperty() {
        double ecpm;
        if (property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE) {
            ecpm = curADSourceEcpmPrice ==
                    null ? 0d : curADSourceEcpmPrice;
        } else {
            ecpm = 0d;
            if (thirdEcpm != null) {
                ecpm = thirdEcpm;
            }
        }
        return ecpm;
    }

    public int getErrorClickRate() {
        return errorClickRate;
    }

    public Map<String, Object> getExtraStatistics() {
        // Native title and app flag are added only when native data exists. The fixed trailing
        // entry is always present.
        HashMap<String, Object> extra = new HashMap<>();
        if (nativeAdData != null) {
            extra.put(StringDecoder.decode(""), nativeAdData.isIsApp());
            extra.put(StringDecoder.decode(""), nativeAdData.getTitle());
        }
        extra.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return extra;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    /**
     * Order index is the configured weight, not mCurrentIndex.
     */
    public int getIndex() {
        return getWeightL();
    }

    public String getLoadMode() {
        // For example, loadingStatus 1|4 = 5 gives "101".
        return Integer.toBinaryString(loadingStatus);
    }

    public int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    public AdSource getSource() {
        return source;
    }

    /**
     * 获取代理内的监听器
     *
     * @return IAdListener
     */
    public IAdListener getSourceListener() {
        // Returns null when there is no proxy, as after toCache sets adListener to null.
        if (adListener != null) {
            if (adListener instanceof AdListenerProxy) {
                return ((AdListenerProxy) adListener).getSourceListener();
            }
        }
        return null;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public AdLoader getSucceedLoader() {
        // First loader in the chain, starting here, whose load succeeded, or null if none did.
        if (loadSucceed) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoader() : null;
    }

    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) {
            return this;
        }
        // An S2S bidding loader also counts when its price arrived and it has not been marked
        // no-ad, even before the ad itself has loaded.
        if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess()
                && !isBiddingStatusS2sHasLoadNoAd()) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoaderConsiderS2S() : null;
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    public int getThridPartAdSdkVc() {
        // The source's own positive version code wins. Otherwise the registry entry is loaded once
        // and cached in mVersionInfo, with 0 when no entry exists.
        int versionCode = source.getVersionCode();
        if (versionCode > 0) {
            return versionCode;
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdVersionRegistry.loadAdConfig(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.code : 0;
    }

    public String getThridPartAdSdkVn() {
        // Same precedence as the version code, with a decoded default string instead of 0.
        String versionName = source.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdVersionRegistry.loadAdConfig(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.versionName : StringDecoder.decode("");
    }

    public Map<String, Object> getTransparentStatistics() {
        // Extra fields attached to show, click and video reports. The price uses the runtime value
        // first and then thirdEcpm, and is omitted when both are null.
        Map<String, Object> transparentInfo = new HashMap<>();
        transparentInfo.put(StringDecoder.decode(""), getThridPartAdSdkVn());
        transparentInfo.put(StringDecoder.decode(""), getThridPartAdSdkVc());
        transparentInfo.put(StringDecoder.decode(""), mCurrentIndex + 1);
        if (curADSourceEcpmPrice != null) {
            transparentInfo.put(StringDecoder.decode(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            transparentInfo.put(StringDecoder.decode(""), thirdEcpm);
        }
        transparentInfo.put(StringDecoder.decode(""), mSessionId);
        transparentInfo.put(StringDecoder.decode(""), mStatisticsAdBean.getAdPositionType());
        AdSourceType adSourceType = getAdSourceTypeSafe();
        if (adSourceType != null) {
            transparentInfo.put(StringDecoder.decode(""), adSourceType.getType());
        }
        return transparentInfo;
    }

    public int getWeightL() {
        return weightL;
    }

    public boolean hasLoadMode(int loadMode) {
        // True only when every bit of loadMode is set.
        return (loadingStatus & loadMode) == loadMode;
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public boolean isBiddingMode() {
        return property == PROPERTY_IS_BIDDING_MODE;
    }

    public boolean isBiddingStatusLoss() {
        return hasLoadMode(BIDDING_STATUS_LOSS);
    }

    public boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
    }

    public boolean isBiddingStatusS2sHasLoadAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
    }

    public boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
    }

    public boolean isBiddingStatusSuccess() {
        return hasLoadMode(BIDDING_STATUS_SUCCESS);
    }

    /**
     * 是否是缓存
     */
    public boolean isCache() {
        return hasMode(MODE_CACHE);
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public boolean isMultilevelMode() {
        return property == PROPERTY_IS_MULTILEVEL_MODE;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public boolean isSupportNativeRender() {
        return nativeAdData != null;
    }

    /**
     * 是否支持预加载
     */
    public boolean isSupportPreLoad() {
        // Preload support is exactly cache support, which is true unless a subclass overrides
        // isSupportCache.
        if (isSupportCache()) {
            return true;
        }
        return false;
    }

    public boolean isVADPosIdRequest() {
        return hasMode(MODE_VAD_POS_ID_REQUEST);
    }

    /**
     * 是否是视频广告
     *
     * @return T or F
     */
    public boolean isVideo() {
        // Relies on the subclass override of getAdSourceType. The resolver fallback is not used
        // here, so the base null default gives false.
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    /**
     * Entry point for a request. A cached loader skips the request and fails onward. The first
     * call starts the timeout, passes the logger gate, initializes the source and calls
     * loadAfterInit. Later calls fail onward immediately.
     */
    public void load() {
        String logTag = AD_LOG_TAG;
        StringBuilder builder = new StringBuilder();
        builder.append(toString());
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendPair(builder, productADId, "");
        AdLogFormatter.appendPair(builder, sceneAdId, "");
        LogUtils.logi(logTag, builder.append(this.positionId).toString(), isWriteLog);
        // A cached loader already holds its ad, so load() advances the group to the next loader
        // and records a failure instead of requesting again.
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            return;
        }
        if (tryLoadCount < ERROR_THRESHOLD) {
            // loadNext and loadFailStat run before isTimeOut is set, because both return early
            // once it is true. Setting it last lets them run once for the timeout and then blocks
            // later SDK callbacks.
            timeOutHandler.postDelayed(() -> {
                AppHelper.notifyListeners(this.sessionId, this.positionId, source.getSourceType(), FAILED_AD_SOURCE_LOADING_TIMEOUT,
                        StringDecoder.decode(""));
                loadNext();
                loadFailStat(StringDecoder.decode(""));
                isTimeOut = true;
            }, bestWaiting);
            // Uptime start mark, paired with the finish time set on success, failure or a blocked
            // request.
            mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
            String requestPositionId = this.positionId;
            String sourceType = source.getSourceType();
            String crowdId = mStatisticsAdBean.getCrowdId();
            int errCode = 0;
            boolean isBiddingOrMultiple = property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE;
            boolean isZeroEcpm = mStatisticsAdBean.getAdEcpm() == 0.0;
            // 任一记录器返回大于 0 的错误码即中断本次加载
            for (ReportLogger reportLogger : LogManager.getInstance().loggers) {
                int code = reportLogger.submitLog(requestPositionId, sourceType, crowdId, isBiddingOrMultiple, isZeroEcpm);
                if (code > 0) {
                    errCode = code;
                    break;
                }
            }
            // A blocked request is reported with the logger's code and the chain advances without
            // initializing the SDK. loadNext also cancels the timeout just posted. tryLoadCount is
            // not incremented on this path.
            if (errCode != 0) {
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatistics.reportAdRequest(mStatisticsAdBean, errCode);
                loadNext();
                return;
            }
            // The source must be initialized before the subclass issues its SDK request.
            checkAndInit();
            loadAfterInit();
            String loadSessionId = this.sessionId;
            String loadPositionId = this.positionId;
            String loadSourceType = source.getSourceType();
            // Each registered logger is told the request has started, keyed by session, ad id and
            // source.
            for (ReportLogger reportLogger : LogManager.getInstance().loggers) {
                reportLogger.logError(loadSessionId, loadPositionId, loadSourceType);
            }
            if (source != null) {
                EventReporter.getInstance(application).reportUroiAd(mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_request, source.getSourceType(), mEcpmPrice, null);
            }
            // Incremented only after a request actually started, which is what makes the
            // ERROR_THRESHOLD gate single-shot.
            tryLoadCount++;
            return;
        }
        loadNext();
        loadFailStat(StringDecoder.decode(""));
    }

    /**
     * Always logs but reports at most once, and not at all once timed out. The guard flag is set
     * before the null-source check, so that path also consumes the single report.
     */
    public void loadFailStat(String msg) {
        LogUtils.logi(AD_LOG_TAG, getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + msg);
        if (isTimeOut || hasCallLoadFailStat) {
            return;
        }
        hasCallLoadFailStat = true;
        if (getSource() == null) {
            return;
        }
        int code = FAILED_DEFAULT;
        // Messages matching a marker are split. The code comes from the second piece, with a
        // prefix, when the message starts with the first marker, and from the first piece
        // otherwise. The message becomes the last piece. For example, pieces "40020" and "no fill"
        // give code 40020 and message "no fill". A parse error keeps -500.
        if (!TextUtils.isEmpty(msg)) {
            boolean isContainTag1 = msg.startsWith(StringDecoder.decode(""));
            if (isContainTag1 || msg.indexOf(StringDecoder.decode("")) > 0) {
                String[] split = msg.split(StringDecoder.decode(""));
                try {
                    if (isContainTag1) {
                        code = Integer.valueOf(StringDecoder.decode("") + split[1]);
                    } else {
                        code = Integer.valueOf(split[0]);
                    }
                } catch (Exception ignore) {
                }
                msg = split.length > 1 ? split[split.length - 1] : "";
            }
        } else {
            msg = "";
        }
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        AdStatistics.reportAdFailure(mStatisticsAdBean, code, msg);
        AppHelper.notifyListeners(sessionId, positionId, getSource().getSourceType(), code, msg);
    }

    /**
     * Failure hand-off, run once per loader and never after a timeout. S2S bidding loaders switch
     * to the no-ad bit and get the hook call. The timeout is cancelled and the failure is posted
     * to the parent on the UI thread. Without a parent only the flags change.
     */
    public void loadNext() {
        if (isTimeOut) {
            return;
        }
        if (hadCallLoadNext) {
            return;
        }
        hadCallLoadNext = true;
        mHasLoadResult = true;
        if (isBiddingMode() && isBiddingModeS2s()) {
            addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
            biddingS2sHadLoadGetNoAD = true;
            biddingS2sHadLoadGetNoAD();
        }
        resetLoadAdTimeOutHandler();
        if (parentAdLoaderStratifyGroup != null) {
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""), isWriteLog);
            ThreadUtils.runInUIThread(new AdLoadFailureTask(parentAdLoaderStratifyGroup, this), false);
        }
    }

    /**
     * 激励视频需要渠道商回调
     */
    public String makeRewardCallbackExtraData() {
        // JSON handed to the source for reward callbacks, carrying device ids, current ecpm, ad
        // id, position type and both session ids. A JSON error returns a decoded default string.
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), Machine.getAndroidId(application));
            object.put(StringDecoder.decode(""), AdSdkCore.mdidInfo.getCdid());
            object.put(StringDecoder.decode(""), getEcpm());
            object.put(StringDecoder.decode(""), positionId);
            object.put(StringDecoder.decode(""), positionType);
            object.put(StringDecoder.decode(""), mSessionId);
            object.put(StringDecoder.decode(""), mStatisticsAdBean.getSessionId());
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return StringDecoder.decode("");
        }
    }

    /**
     * 激励视频需要渠道商回调
     */
    public String makeRewardCallbackUserid() {
        // Formats the reward user id from a decoded pattern with the product id and the Android
        // id.
        return String.format(StringDecoder.decode(""), AdSdkCore.getProductId(), Machine.getAndroidId(application));
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    /**
     * Only logs the failure with product, scene and ad ids. It does not call loadNext.
     */
    public void onLoadAdFailed(String errorMessage) {
        String logTag = AD_LOG_TAG;
        StringBuilder builder = new StringBuilder();
        builder.append(AdLoader.class.getSimpleName());
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendPair(builder, productADId, "");
        AdLogFormatter.appendPair(builder, sceneAdId, "");
        LogUtils.loge(logTag, builder.append(positionId).append(StringDecoder.decode("")).append(errorMessage).toString(), isWriteLog);
    }

    public void removeLoadMode(int loadMode) {
        // Clears only the given bits and leaves the others set.
        loadingStatus &= ~loadMode;
    }

    /**
     * 渲染交互模式下的View
     *
     * @param activity
     */
    public void renderNativeInteraction(Activity activity) {
        NativeInteractionView2 nativeView = new NativeInteractionView2(application, adStyle, params, nativeAdData, new SimpleAdListener() {
            @Override
            public void onAdClosed() {
                if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
                    mNativeInteractionDialog.dismiss();
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowed() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoFinish() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        }) {
            @Override
            public IInteractionAdRender wrapRender(IInteractionAdRender iInteractionAdRender) {
                return AdLoader.this.wrapperRender(iInteractionAdRender);
            }
        };

        nativeView.setErrorClickRate(this.errorClickRate);
        nativeView.setTotalCountdownTime(this.maxCountDownTime);

        // A custom factory wins only if its render is an interaction render. A plain native render
        // is logged and ignored, and the default factory fills the gap below.
        if (nativeView.params != null && nativeView.params.getCusStyleRenderFactory() != null) {
            INativeAdRender nativeAdRender = nativeView.params.getCusStyleRenderFactory().getNativeAdRender(nativeView.adStyle, nativeView.context, nativeView.params.getBannerContainer(), nativeView.nativeAdData);
            if (nativeAdRender instanceof IInteractionAdRender) {
                nativeView.render = (IInteractionAdRender) nativeAdRender;
            } else if (nativeAdRender != null) {
                LogUtils.loge(null, StringDecoder.decode(""));
            }
        }
        if (nativeView.render == null) {
            nativeView.render = NativeAdLayFactory.getInteractionRender(nativeView.adStyle, nativeView.context, nativeView, nativeView.nativeAdData);
        }

        // The subclass wrapper hook is applied after selection, so it wraps custom and default
        // renders alike.
        nativeView.render = nativeView.wrapRender(nativeView.render);
        nativeView.render.setNativeDate(nativeView.nativeAdData);
        nativeView.addView(nativeView.render.getAdContainer(), -1, -1);
        nativeView.clickView = nativeView.render.getClickView();
        nativeView.closeBtn = nativeView.render.getCloseBtn();
        nativeView.closeBtn.setOnClickListener(nativeView);

        // The download guide overlay is added on top of the render when enableNativeDownloadGuide
        // allows it.
        if (enableNativeDownloadGuide()) {
            FullRewardView downloadGuide = new FullRewardView(application);
            nativeView.addView(downloadGuide);
        }

        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(nativeView);
            mNativeInteractionDialog.show();
        }
    }

    public void renderNativeView() {
        renderNativeView(null);
    }

    public void resetLoadAdTimeOutHandler() {
        // Cancels every pending timeout of this loader, both the lambda from load() and
        // AdLoadTimeoutTask.
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    public void setAdCodeSharePoolCache() {
        // The two pool modes are mutually exclusive; setHighEcpmPoolCache does the reverse.
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        addMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }

    public void setBestWaiting(long bestWaiting) {
        this.bestWaiting = bestWaiting;
    }

    public void setCacheExpireTime(long cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCurADSourceEcpmPrice(Double curADSourceEcpmPrice) {
        // A null price clears the runtime override but leaves the statistics unchanged. A non-null
        // price overwrites the reported ecpm and zeros the revealed ecpm.
        this.curADSourceEcpmPrice = curADSourceEcpmPrice;
        if (mStatisticsAdBean != null && curADSourceEcpmPrice != null) {
            mStatisticsAdBean.setAdEcpm(curADSourceEcpmPrice);
            mStatisticsAdBean.setAdEcpmReveal(0d);
        }
    }

    public void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    public void setHighEcpmPoolCache() {
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup parentAdLoaderStratifyGroup) {
        // The group must be non-null because its logTag is read. The log tag is rebuilt from that
        // tag plus the source type.
        this.parentAdLoaderStratifyGroup = parentAdLoaderStratifyGroup;
        StringBuilder builder = new StringBuilder();
        AdLogFormatter.appendPair(builder, parentAdLoaderStratifyGroup.logTag, "");
        AD_LOG_TAG = builder.append(source.getSourceType()).toString();
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public void setRequestConfigTimeCost(long mRequestConfigTimeCost) {
        this.mRequestConfigTimeCost = mRequestConfigTimeCost;
    }

    public void setSceneAdRequest(SceneAdRequest mSceneAdRequest) {
        this.mSceneAdRequest = mSceneAdRequest;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatisticsAdBean(StatisticsAdBean mStatisticsAdBean) {
        this.mStatisticsAdBean = mStatisticsAdBean;
    }

    public void setTargetWorker(AdWorker targetWorker, String position) {
        // Strategy type depends on the worker's mode: fill-high-ecpm first, then fill-pool, then
        // the default. The worker must be non-null.
        this.mTargetWorker = targetWorker;
        if (targetWorker.isFillHighEcpmMode()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else if (this.mTargetWorker.isFillHighEcpmPoolMode()) {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoder.decode(""));
        }
        mStatisticsAdBean.setLoadMode(this.mTargetWorker.getLoadMode());
        mStatisticsAdBean.setSourceRequestUpload(this.mTargetWorker.isPositionIsSourceRequestUpload(position));
    }

    public void setVADPosIdRequest() {
        addMode(MODE_VAD_POS_ID_REQUEST);
    }

    public void show(Activity activity) {
        show(activity, -1);
    }

    /**
     * Show-failure counterpart of loadFailStat with the same parsing, once per loader. It needs a
     * target worker, because the impression type depends on whether the worker is in cache mode.
     */
    public void showFailStat(String msg) {
        if (isTimeOut || hadShowFailStat) {
            return;
        }
        hadShowFailStat = true;
        if (mTargetWorker == null || getSource() == null) {
            return;
        }
        int code = FAILED_DEFAULT;
        if (!TextUtils.isEmpty(msg)) {
            boolean isContainTag1 = msg.startsWith(StringDecoder.decode(""));
            if (isContainTag1 || msg.indexOf(StringDecoder.decode("")) > 0) {
                String[] split = msg.split(StringDecoder.decode(""));
                try {
                    code = isContainTag1 ? Integer.valueOf(StringDecoder.decode("") + split[1]).intValue()
                            : Integer.valueOf(split[0]).intValue();
                } catch (Exception ignore) {
                }
                msg = split.length > 1 ? split[split.length - 1] : "";
            }
        } else {
            msg = "";
        }
        String type = StringDecoder.decode(mTargetWorker.isCacheMode() ? "" : "");
        int time = getImpressionOrder();
        mStatisticsAdBean.setImpressionType(type);
        mStatisticsAdBean.setImpressionOrder(time);
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        AdStatistics.reportAdImpression(mStatisticsAdBean, code, msg);
    }

    public void startCountTime() {
        // Replaces any pending timeout with a fresh AdLoadTimeoutTask, restarting the bestWaiting
        // countdown.
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(new AdLoadTimeoutTask(this), bestWaiting);
    }

    /**
     * Parks a loaded loader in a cache by dropping references to the context, listeners, parent
     * group and params of the request that loaded it, then setting cache mode. The strategy type
     * gets a default first and is overridden by the target worker's mode when a worker exists.
     */
    public AdLoader toCache() {
        context = null;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (adListener instanceof AdListenerProxy) {
            ((AdListenerProxy) adListener).mAdListener = null;
        }
        adListener = null;
        parentAdLoaderStratifyGroup = null;
        params = null;
        setIsCache();
        getStatisticsAdBean().setStgType(StringDecoder.decode(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.isFillHighEcpmMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else if (mTargetWorker.isCacheMode()) {
                getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            }
        }
        return this;
    }

    /**
     * Rebinds a cached or vAdPosId loader to a new request. The request session id is recorded on
     * every loader, but only those two kinds get a new context, listener proxy, params and serving
     * worker. The proxy is also set on the native data so native callbacks reach the new caller.
     */
    public AdLoader toEntity(Context context, AdWorker showCacheAdWorker, AdWorkerParams params, String reqSessionId,
                             IAdListener2 listener) {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + reqSessionId + StringDecoder.decode("") + sessionId);
        mStatisticsAdBean.setReqSessionId(reqSessionId);
        if (!isCache() && !isVADPosIdRequest()) {
            return this;
        }
        this.context = context;
        AdListenerProxy proxy = new AdListenerProxy(listener);
        adListener = proxy;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(proxy);
        }
        this.params = params;
        this.showCacheAdWorker = showCacheAdWorker;
        // High-ecpm pool loaders record which position they were served to.
        if (isHighEcpmPoolCache() && this.showCacheAdWorker != null) {
            mStatisticsAdBean.setAdpoolAdposId(showCacheAdWorker.getPosition());
        }
        return this;
    }

    /**
     * Click report with event type 1, plus a click statistic when a target worker exists. A null
     * sceneAdRequest throws inside the try, is printed, and skips the remaining reports.
     */
    public void doAdClickStatistics(SceneAdRequest sceneAdRequest, String positionId, String sourceId) {
        if (getSource() == null) {
            return;
        }
        try {
            EventReporter eventReporter = EventReporter.getInstance(application);
            Map<String, Object> extraStatistics = getExtraStatistics();
            Map<String, Object> transparentStatistics = getTransparentStatistics();
            AdReportManager.getInstance(eventReporter.context).reportAdEvent(sceneAdRequest.getSceneAdIdInt(), sourceId, positionId, adStyle, 1, sceneAdRequest, extraStatistics, transparentStatistics);
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                //更新叠加策略类型
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdStatistics.reportAdClick(mStatisticsAdBean);
            }
            EventReporter.getInstance(application).reportUroiAd(mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_click, getSource().getSourceType(), mEcpmPrice, nativeAdData != null ? nativeAdData.getTitle() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show report with event type 0, plus an impression with code 200 when a target worker exists.
     * Failures are printed and swallowed like the click report.
     */
    public void doAdShowStatistics(SceneAdRequest sceneAdRequest, String positionId, String sourceId) {
        if (getSource() == null) {
            return;
        }
        try {
            EventReporter eventReporter = EventReporter.getInstance(application);
            Map<String, Object> extraStatistics = getExtraStatistics();
            Map<String, Object> transparentStatistics = getTransparentStatistics();
            AdReportManager.getInstance(eventReporter.context).reportAdEvent(sceneAdRequest.getSceneAdIdInt(), sourceId, positionId, adStyle, 0, sceneAdRequest, extraStatistics, transparentStatistics);
            if (mTargetWorker != null) {
                String type = StringDecoder.decode(mTargetWorker.isCacheMode() ? "" : "");
                int time = getImpressionOrder();
                mStatisticsAdBean.setImpressionType(type);
                mStatisticsAdBean.setImpressionOrder(time);
                AdStatistics.reportAdImpression(mStatisticsAdBean, 200, "");
            }
            EventReporter.getInstance(application).reportUroiAd(mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_show, getSource().getSourceType(), mEcpmPrice, nativeAdData != null ? nativeAdData.getTitle() : null);
            Application sdkApplication = AdSdkCore.application;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders native data into the params' banner container. It does nothing without params or a
     * container. A custom factory is tried first, then the default factory, then the wrapper hook.
     */
    public void renderNativeView(Activity activity) {
        if (params == null) {
            return;
        }
        Context context = activity == null ? application : activity;
        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer != null) {
            INativeAdRender nativeAdRender = null;
            if (params.getCusStyleRenderFactory() != null) {
                nativeAdRender = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, context, bannerContainer, nativeAdData);
            }
            if (nativeAdRender == null) {
                nativeAdRender = NativeAdLayFactory.getNativeAdRender(adStyle, context, bannerContainer, nativeAdData);
            }
            nativeAdRender = wrapperRender(nativeAdRender);
            nativeAdRender.setEnableDownloadGuide(enableNativeDownloadGuide());
            nativeAdRender.setWrapHeight(isWrapHeight());
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());

            int bannerWidth = bannerContainer.getWidth();
            ViewGroup adContainer = nativeAdRender.getAdContainer();
            ViewGroup container = nativeAdRender.getBannerContainer();
            // When the container already has a width, left and right bounds are set on both views
            // so the render is sized before layout. An unmeasured container, width 0, skips this.
            if (bannerWidth > 0) {
                adContainer.setLeft(0);
                adContainer.setRight(bannerWidth);
                container.setLeft(0);
                container.setRight(bannerWidth);
            }

            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so a render reused from an earlier attach is first removed from its old parent.
            if (adContainer.getParent() != null) {
                LogUtils.logi(AD_LOG_TAG, adContainer + StringDecoder.decode(""));
                if (adContainer.getParent() instanceof ViewGroup) {
                    LogUtils.logi(AD_LOG_TAG, adContainer + StringDecoder.decode(""));
                    ((ViewGroup) (adContainer.getParent())).removeView(adContainer);
                }
            }
            bannerContainer.addView(adContainer);
            nativeAdRender.setNativeDate(nativeAdData);
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());
            nativeAdRender.getAdContainer().setClickable(true);
            // Registers NativeAdUnregisterListener for when the ad container is removed from the
            // banner container.
            AppHelper.attachRemoveListener(bannerContainer, adContainer, new NativeAdUnregisterListener(this));
        }
    }

    /**
     * @param activity       必须是Activity
     * @param specifyAdStyle 指定的广告样式（否则默认：-1）
     */
    public void show(Activity activity, int specifyAdStyle) {
        mSpecifyAdStyle = specifyAdStyle;
        AdWorker worker = getShowCacheAdWorker();
        String workerCacheKey = null;
        String workerVAdPosId = null;
        String posId = null;
        if (worker != null) {
            // The showing worker's params replace the loading ones, so rendering uses the current
            // request's container and event data.
            if (worker.getParams() != null) {
                params = worker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            workerVAdPosId = worker.getVAdPosId();
            posId = worker.getPosition();
        } else {
            AdWorker targetWorker = getTargetWorker();
            if (targetWorker != null) {
                workerVAdPosId = targetWorker.getVAdPosId();
                posId = targetWorker.getPosition();
                if (targetWorker.getParams() != null) {
                    params = targetWorker.getParams();
                    mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
                }
            }
        }
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + mStatisticsAdBean.getReqSessionId());
        String oldAdPosId = mStatisticsAdBean.getAdPosId();
        // The reported position becomes the showing one, and the original position is kept as the
        // fill position when the config exists. Without a config only the position id changes.
        PositionConfigBean positionConfigBean = AdConfigCache.loadPositionConfig(posId);
        mStatisticsAdBean.setAdPosId(posId);
        if (positionConfigBean != null) {
            mStatisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());
            mStatisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());
            mStatisticsAdBean.setFillAdpos(oldAdPosId);
            // Fill type: share pool gives 0 for the same position, 1 for the same vAdPosId and 2
            // otherwise; the high-ecpm pool gives 3; other loaders give 1 when they have a
            // vAdPosId and a different position, else 0.
            if (isAdCodeSharePoolCache()) {
                int fillType;
                if (sceneAdId.equals(posId)) {
                    fillType = 0;
                } else if (this.vAdPosId != null && this.vAdPosId.equals(workerVAdPosId)) {
                    fillType = 1;
                } else {
                    fillType = 2;
                }
                mStatisticsAdBean.setFillType(fillType);
            } else if (isHighEcpmPoolCache()) {
                mStatisticsAdBean.setFillType(3);
            } else if (this.vAdPosId != null && !sceneAdId.equals(posId)) {
                mStatisticsAdBean.setFillType(1);
            } else {
                mStatisticsAdBean.setFillType(0);
            }
        }

        // The original style is saved and restored at the end, so specifyAdStyle affects only the
        // preDoShow, doShow and postDoShow calls in this invocation. For example, adStyle 2 and
        // show(a, 5) render with 5 and leave 2.
        int adStyle2 = this.adStyle;
        if (mSpecifyAdStyle >= 0) {
            this.adStyle = mSpecifyAdStyle;
        }
        if (loadSucceed) {//加载成功
            if (hasTransferShow) {//已展示，或已经父级来展示了
                String logTag = AD_LOG_TAG;
                StringBuilder builder = new StringBuilder();
                builder.append(toString());
                builder.append(StringDecoder.decode(""));
                AdLogFormatter.appendPair(builder, productADId, "");
                AdLogFormatter.appendPair(builder, sceneAdId, "");
                LogUtils.logi(logTag, builder.append(positionId).toString(), isWriteLog);
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    parentAdLoaderStratifyGroup.showAd(activity, specifyAdStyle);
                } else {
                    ErrorInfo param = new ErrorInfo();
                    param.setCode(FAILED_AD_HAS_SHOW);
                    param.setMessage(StringDecoder.decode(""));
                    onAdShowFailed(param);
                }
            } else {
                // Set before doShow, so any further show() call takes the already-shown branch.
                hasTransferShow = true;
                if (mTargetWorker != null) {
                    workerCacheKey = mTargetWorker.getCacheKey();
                    // The loader is removed from the cache matching its mode, with a decoded key
                    // prefix for the two pool caches, so it cannot be served again.
                    if (isHighEcpmPoolCache()) {
                        AdLoaderCache highEcpmPoolCache = (AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy;
                        highEcpmPoolCache.removeLoader(StringDecoder.decode("") + workerCacheKey, this);
                    } else if (isAdCodeSharePoolCache()) {
                        AdCacheManager sharePoolCache = (ShareCachePool) AdCacheManager.CacheStrategies.highEcpmStrategy;
                        sharePoolCache.removeLoader(StringDecoder.decode("") + workerCacheKey, this);
                    } else {
                        AdCacheManager.CacheStrategies.hybridStrategy.removeLoader(workerCacheKey, this);
                    }
                    String logTag = AD_LOG_TAG;
                    StringBuilder builder = new StringBuilder();
                    builder.append(toString());
                    builder.append(StringDecoder.decode(""));
                    AdLogFormatter.appendPair(builder, productADId, "");
                    AdLogFormatter.appendPair(builder, sceneAdId, "");
                    LogUtils.logi(logTag, builder.append(positionId).toString(), isWriteLog);
                    if (this.parentAdLoaderStratifyGroup != null) {
                        StringBuilder groupBuilder = new StringBuilder();
                        AdLogFormatter.appendPair(groupBuilder, parentAdLoaderStratifyGroup.logPrefix, "");
                        LogUtils.logi(AD_LOG_TAG, groupBuilder.append(positionId).toString(), isWriteLog);
                    } else {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + positionId, isWriteLog);
                    }
                }
                preDoShow(activity);
                doShow(activity);
                if (params != null) {
                    // Banner and feed are the types passed for post-show handling with the banner
                    // container. This step is skipped when params is null.
                    postDoShow(params.getBannerContainer(), positionType, new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED});
                }
                // Refills caches after the show. The key is null when there was no target worker.
                checkPushCache(workerCacheKey);
            }
        } else {//加载失败
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(toString());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, productADId, "");
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            LogUtils.logi(logTag, builder.append(positionId).toString(), isWriteLog);
            if (isCache() && parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.showAd(activity, specifyAdStyle);
            } else {
                ErrorInfo param = new ErrorInfo();
                param.setCode(FAILED_AD_HAS_SHOW);
                param.setMessage(StringDecoder.decode(""));
                onAdShowFailed(param);
            }
        }
        this.adStyle = adStyle2;
    }

    public void loadFailStat(int apiCode, String apiMsg) {
        // Builds a message from the formatted code, a separator and the API message, then reports
        // through the string overload.
        StringBuilder sb = AdLogFormatter.formatCode(apiCode);
        sb.append(StringDecoder.decode("")).append(apiMsg);
        loadFailStat(sb.toString());
    }

    /**
     * Hook called by loadNext when an S2S bidding loader ends without an ad; it does nothing in
     * this class.
     */
    public void biddingS2sHadLoadGetNoAD() {
    }

    public boolean canShowFullDownloadGuide() {
        return false;
    }

    /**
     * Subclasses display the loaded ad here; called by show() only on the first show after a
     * successful load.
     */
    public abstract void doShow(Activity activity);

    /**
     * The null default makes callers fall back to SourceTypeResolver, except isVideo, which reads
     * this directly.
     */
    public AdSourceType getAdSourceType() {
        return null;
    }

    public Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /**
     * False by default, which disables every S2S branch in loadNext, onAdLoaded and
     * getSucceedLoaderConsiderS2S.
     */
    public boolean isBiddingModeS2s() {
        return false;
    }

    /**
     * 广告是否显示
     */
    public boolean isShow() {
        return false;
    }

    /**
     * True by default, and isSupportPreLoad returns the same value.
     */
    public boolean isSupportCache() {
        return true;
    }

    /**
     * 此adLoader是否支持计算ecpm
     *
     * @return T or F
     */
    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isWrapHeight() {
        return false;
    }

    /**
     * Subclass request, called by load() after checkAndInit. Results are expected through
     * adListener; without one, the timeout posted for bestWaiting ms fails the loader onward.
     */
    public abstract void loadAfterInit();

    public void setAdvertisersEvent() {
    }

    /**
     * Identity hooks; subclasses can decorate the interaction or native render before it is
     * attached.
     */
    public IInteractionAdRender wrapperRender(IInteractionAdRender interactionAdRender) {
        return interactionAdRender;
    }

    public INativeAdRender wrapperRender(INativeAdRender nativeAdRender) {
        return nativeAdRender;
    }

    /**
     * Inner, non-static proxy, so every callback can update the enclosing loader's flags and
     * statistics before forwarding to mAdListener. mAdListener is nulled on destroy, disconnect
     * and toCache, after which callbacks do only the bookkeeping.
     */
    public class AdListenerProxy implements IAdListenerProxy {

        public IAdListener mAdListener;

        public AdListenerProxy(IAdListener adListener) {
            this.mAdListener = adListener;
        }

        @Override
        public IAdListener getSourceListener() {
            return mAdListener;
        }

        @Override
        public void onAdClicked() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            if (mAdListener != null) {
                mAdListener.onAdClicked();
            }
            if (!mIsClick) {
                // Install reminder scanning applies to one decoded source type only, and only when
                // the ad is an app or has no native data.
                if (getSource() != null && StringDecoder.decode("").equals(getSource().getSourceType())) {
                    NativeAd<?> nativeAd = nativeAdData;
                    if (nativeAd == null || nativeAd.isIsApp()) {
                        LogUtils.logd(AD_LOG_TAG, getSource().getSourceType() + StringDecoder.decode(""));
                        InstallAppData data = new InstallAppData();
                        data.setAdPlacement(sceneAdId);
                        data.setAdResourceId(positionId);
                        data.setAdSource(getSource().getSourceType());
                        data.setAdType(String.valueOf(adType));
                        InstallReminderManager.getInstance().scan(data);
                    }
                }
                Application sdkApplication = AdSdkCore.getAppContext();
                new SharePrefenceUtils(sdkApplication, StringDecoder.decode(""))
                        .putLong(StringDecoder.decode(""), System.currentTimeMillis());
                // An already-installed advertised package is flagged on the statistics bean before
                // the click is reported.
                String clickAppPackage = mStatisticsAdBean.getAdAppPackageName();
                if (!TextUtils.isEmpty(clickAppPackage)
                        && com.blankj.utilcode.util.AppUtils.isAppInstalled(clickAppPackage)) {
                    mStatisticsAdBean.setInstall(true);
                }
                doAdClickStatistics(mSceneAdRequest);
            }
            // 记录点击的应用包名，待后续判断是否安装
            String clickCacheTag = PersistentMapCache.logTag;
            PersistentMapCache clickCache = PersistentMapCache.InstanceHolder.INSTANCE;
            StatisticsAdBean clickBean = mStatisticsAdBean;
            AdClickRecord clickRecord = null;
            // A record is created only when the statistics bean has an app package. It is stored,
            // keyed by package so repeat clicks overwrite it, only when the feature is enabled and
            // the package is not installed, and is then saved on schedule.
            if (clickBean != null && !TextUtils.isEmpty(clickBean.getAdAppPackageName())) {
                clickRecord = new AdClickRecord(clickBean, System.currentTimeMillis());
            }
            if (!AdSdkCore.sceneAdParams.isEnableAdClickStatisticsInstall()) {
                LogUtils.logi(PersistentMapCache.logTag, StringDecoder.decode(""));
            } else if (clickRecord != null) {
                AdClickRecord pendingRecord = new AdClickRecord();
                String packageName = clickRecord.adAppPackageName;
                if (com.blankj.utilcode.util.AppUtils.isAppInstalled(packageName)) {
                    LogUtils.logi(PersistentMapCache.logTag,
                            AdLogFormatter.builderOf(packageName).append(StringDecoder.decode("")).toString());
                } else {
                    pendingRecord.adAppPackageName = packageName;
                    pendingRecord.clickTime = clickRecord.clickTime;
                    pendingRecord.extraInfo = clickRecord.extraInfo;
                    clickCache.entries.put(packageName, pendingRecord);
                    clickCache.scheduleSave();
                }
            }
            if (enableNativeDownloadGuide()) {
                AdTaskManager taskManager = AdTaskManager.getInstance();
                NativeAdInfo adInfo = new NativeAdInfo(nativeAdData);
                // Under the task manager's lock, each source type gets one DownloadTask and each
                // package keeps its first NativeAdInfo. A change notifier is then posted to the UI
                // thread.
                synchronized (taskManager) {
                    String type = adInfo.sourceType;
                    if (taskManager.pendingTasks.get(type) == null) {
                        if (type.hashCode() == 523476144) {
                            type.equals(StringDecoder.decode(""));
                        }
                        DownloadTask downloadTask = new DownloadTask();
                        taskManager.pendingTasks.put(type, downloadTask);
                    }
                    if (!taskManager.tasks.containsKey(adInfo.packageName)) {
                        taskManager.tasks.put(adInfo.packageName, adInfo);
                    }
                    ThreadUtils.runInUIThread(new TaskChangeNotifier(taskManager));
                }
            }
            // Set last so the whole first-click block above runs exactly once.
            mIsClick = true;
        }

        @Override
        public void onAdClosed() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            mIsClose = true;
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = AdLoader.this.getStatisticsAdBean();
                //更新叠加策略类型
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                StatisticsAdBean closeBean = mStatisticsAdBean;
                String statisticsTag = AdStatistics.logTag;
                if (closeBean != null) {
                    JSONObject object = new JSONObject();
                    try {
                        AdStatistics.fillAdFields(closeBean, object);
                        object.put(StringDecoder.decode(""), closeBean.getUnitRequestNum());
                        object.put(StringDecoder.decode(""), closeBean.getUnitRequestType());
                        object.put(StringDecoder.decode(""), closeBean.getStartRequestTime());
                        object.put(StringDecoder.decode(""), closeBean.getFinishRequestTime());
                        object.put(StringDecoder.decode(""), closeBean.getAdCloseTake());
                        if (closeBean.getEventDataJsonObject() != null) {
                            StatisticsDataAUtils.copyJson(closeBean.getEventDataJsonObject(), object);
                        }
                        AdStatistics.Holder.INSTANCE.recordEvent(StringDecoder.decode(""), object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (mAdListener != null) {
                mAdListener.onAdClosed();
            }
            removeObserver();
        }

        @Override
        public void onAdFailed(String errorMsg) {
            String argLogTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            LogUtils.logi(argLogTag, builder.append(positionId).append(StringDecoder.decode("")).append(errorMsg).toString());
            if (isTimeOut) {
                return;
            }
            resetLoadAdTimeOutHandler();
            onLoadAdFailed(errorMsg);
            if (mAdListener != null) {
                mAdListener.onAdFailed(errorMsg);
            }
        }

        @Override
        public void onAdLoaded() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            if (isTimeOut) {
                return;
            }
            AppHelper.notifyListeners(sessionId, positionId, getSource().getSourceType(), 200, "");
            resetLoadAdTimeOutHandler();
            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();
            mergeAdInfoStatistcs();
            mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            doAdLoadStatistics();
            String tag = AD_LOG_TAG;
            StringBuilder takeTimeBuilder = new StringBuilder();
            takeTimeBuilder.append(AdLoader.this.toString());
            takeTimeBuilder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(takeTimeBuilder, productADId, "");
            AdLogFormatter.appendPair(takeTimeBuilder, sceneAdId, "");
            AdLogFormatter.appendPair(takeTimeBuilder, positionId, "");
            LogUtils.logi(tag, takeTimeBuilder.append(adLoadedTakeTime).toString(), isWriteLog);
            // S2S bidding loaders switch from the no-ad bit to the has-ad bit.
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            }
            if (parentAdLoaderStratifyGroup != null) {
                ThreadUtils.runInUIThread(new AdLoaderSucceedTask(parentAdLoaderStratifyGroup, AdLoader.this), false);
            }
        }

        @Override
        public void onAdShowFailed() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            if (mAdListener != null) {
                mAdListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowed() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            AdLoader adLoader = AdLoader.this;
            if (adLoader.mIsNotifyShowEvent) {
                return;
            }
            EventCounter eventCounter = EventCounter.Holder.INSTANCE;
            int positionType = adLoader.getPositionType();
            AdConfigCache.TypeShowCounts typeShowCounts = eventCounter.getTypeShowCounts();
            ConcurrentHashMap<Integer, Integer> todayCounts = typeShowCounts.typeCounts;
            ConcurrentHashMap<Integer, Integer> filteredTodayCounts = typeShowCounts.typeCountsExcludeBingomobi;
            Integer todayNum;
            int todayCount;
            // Missing entries start at 1. For example, typeCounts {3: 4} with position type 3
            // becomes {3: 5}, while an absent type 3 becomes {3: 1}.
            if (!todayCounts.isEmpty() && todayCounts.containsKey(positionType)
                    && (todayNum = todayCounts.get(positionType)) != null) {
                todayCount = todayNum + 1;
            } else {
                todayCount = 1;
            }
            todayCounts.put(positionType, todayCount);
            // The filtered daily count skips one decoded source type; every other source
            // increments it the same way.
            if (!StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
                Integer filteredNum;
                int filteredCount;
                if (!filteredTodayCounts.isEmpty() && filteredTodayCounts.containsKey(positionType)
                        && (filteredNum = filteredTodayCounts.get(positionType)) != null) {
                    filteredCount = filteredNum + 1;
                } else {
                    filteredCount = 1;
                }
                filteredTodayCounts.put(positionType, filteredCount);
            }
            ConcurrentHashMap<Integer, Integer> totalCounts = typeShowCounts.totalTypeCounts;
            Integer totalNum;
            int totalCount;
            if (!totalCounts.isEmpty() && totalCounts.containsKey(positionType)
                    && (totalNum = totalCounts.get(positionType)) != null) {
                totalCount = totalNum + 1;
            } else {
                totalCount = 1;
            }
            totalCounts.put(positionType, totalCount);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + todayCount);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + totalCount);
            String typeCountTag = AdConfigCache.TAG;
            CommonCachedExecutors.runInThread(new SaveConfigTask2(typeShowCounts));
            //广告源展示量逻辑更新
            AdSource adSource = adLoader.getSource();
            if (adSource != null) {
                String adSourceType = adSource.getSourceType();
                AdConfigCache.SourceShowCounts sourceShowCounts = eventCounter.getSourceShowCounts();
                ConcurrentHashMap<String, Integer> showCounts = sourceShowCounts.sourceCounts;
                int sourceCount;
                int allSourceCount;
                // The per-source count and an all-sources entry under a decoded key are both
                // incremented. An empty map gives 1 for each.
                if (!showCounts.isEmpty()) {
                    Integer sourceNum;
                    if (showCounts.containsKey(adSourceType) && (sourceNum = showCounts.get(adSourceType)) != null) {
                        sourceCount = sourceNum + 1;
                    } else {
                        sourceCount = 1;
                    }
                    if (showCounts.containsKey(StringDecoder.decode(""))) {
                        Integer allNum = showCounts.get(StringDecoder.decode(""));
                        if (allNum != null) {
                            allSourceCount = allNum + 1;
                        } else {
                            allSourceCount = 1;
                        }
                    } else {
                        allSourceCount = 1;
                    }
                } else {
                    sourceCount = 1;
                    allSourceCount = 1;
                }
                showCounts.put(StringDecoder.decode(""), allSourceCount);
                showCounts.put(adSourceType, sourceCount);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + allSourceCount);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + adSourceType + StringDecoder.decode("") + sourceCount);
                CommonCachedExecutors.runInThread(new SaveConfigTask(sourceShowCounts));
            }
            // Today's and total counts are read back after the increments, so they already include
            // this show; a missing entry reports 0.
            StatisticsAdBean statisticsAdBean = AdLoader.this.mStatisticsAdBean;
            int showAdPositionType = AdLoader.this.positionType;
            ConcurrentHashMap<Integer, Integer> currentTodayCounts = eventCounter.getTypeShowCounts().typeCounts;
            Integer currentTodayNum;
            int todayImpTimes;
            if (!currentTodayCounts.isEmpty() && currentTodayCounts.containsKey(showAdPositionType)
                    && (currentTodayNum = currentTodayCounts.get(showAdPositionType)) != null) {
                todayImpTimes = currentTodayNum;
            } else {
                todayImpTimes = 0;
            }
            statisticsAdBean.setTodayImpTimes(todayImpTimes);
            StatisticsAdBean statisticsAdBean1 = AdLoader.this.mStatisticsAdBean;
            int totalPositionType = AdLoader.this.positionType;
            ConcurrentHashMap<Integer, Integer> currentTotalCounts = eventCounter.getTypeShowCounts().totalTypeCounts;
            int totalImpTimes = 0;
            if (!currentTotalCounts.isEmpty() && currentTotalCounts.containsKey(totalPositionType)) {
                Integer currentTotalNum = currentTotalCounts.get(totalPositionType);
                if (currentTotalNum != null) {
                    totalImpTimes = currentTotalNum;
                }
            }
            statisticsAdBean1.setTotalImpTimes(totalImpTimes);
            InterceptorChain interceptorChain = InterceptorChain.Holder.INSTANCE;
            AdLoader showedLoader = AdLoader.this;
            if (showedLoader != null) {
                // Each interceptor gets its own DispatchTask on the shared executor, so
                // interceptors run off the UI thread and in no guaranteed order.
                for (AdDispatcher dispatcher : interceptorChain.interceptors) {
                    CommonCachedExecutors.runInThread(new DispatchTask(interceptorChain, dispatcher, AdLoader.this));
                }
            }
            // Counts only when enabled and a key exists, and persists through MmkvSaveTask. When
            // disabled it only logs.
            if (needRecordShowCount) {
                EventCounter recordCounter = EventCounter.Holder.INSTANCE;
                String recordKey = recordShowCountKey;
                if (recordKey != null) {
                    ConcurrentHashMap<String, Integer> recordCounts = recordCounter.getRecordShowCounts();
                    Integer recordNum;
                    int recordCount;
                    if (!recordCounts.isEmpty() && recordCounts.containsKey(recordKey)
                            && (recordNum = recordCounts.get(recordKey)) != null) {
                        recordCount = recordNum + 1;
                    } else {
                        recordCount = 1;
                    }
                    recordCounts.put(recordKey, recordCount);
                    LogUtils.logi(StringDecoder.decode(""),
                            AdLogFormatter.builderOf(recordKey).append(StringDecoder.decode("")).append(recordCount).toString());
                    AdConfigCache.PositionShowCounts showCountRecord = recordCounter.showCountRecord;
                    String recordTag = AdConfigCache.TAG;
                    CommonCachedExecutors.runInThread(new MmkvSaveTask(showCountRecord));
                }
            } else {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + recordShowCountKey);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
            // The statistics bean is cached under this loader's session id, for later lookups by
            // that id.
            StatisticsAdCache.getInstance().adCache.put(mSessionId, mStatisticsAdBean);
            if (mAdListener != null) {
                mAdListener.onAdShowed();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }
            doAdShowStatistics(mSceneAdRequest);
            // Set only after every step above, which is what makes this body run once.
            mIsNotifyShowEvent = true;
        }

        @Override
        public void onRewardFinish() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            if (mAdListener != null) {
                mAdListener.onRewardFinish();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }
        }

        @Override
        public void onSkippedVideo() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            if (mAdListener != null) {
                mAdListener.onSkippedVideo();
            }
            doVideoAdStatistics(StringDecoder.decode(""));
        }

        @Override
        public void onStimulateSuccess() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            // 统计激励点
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = AdLoader.this.getStatisticsAdBean();
                //更新叠加策略类型
                statisticsAdBean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                StatisticsAdBean rewardBean = mStatisticsAdBean;
                String statisticsTag = AdStatistics.logTag;
                if (rewardBean != null) {
                    JSONObject object = new JSONObject();
                    try {
                        AdStatistics.fillAdFields(rewardBean, object);
                        object.put(StringDecoder.decode(""), rewardBean.getUnitRequestNum());
                        object.put(StringDecoder.decode(""), rewardBean.getUnitRequestType());
                        object.put(StringDecoder.decode(""), rewardBean.getStartRequestTime());
                        object.put(StringDecoder.decode(""), rewardBean.getFinishRequestTime());
                        object.put(StringDecoder.decode(""), rewardBean.getAdRewardTake());
                        if (rewardBean.getEventDataJsonObject() != null) {
                            StatisticsDataAUtils.copyJson(rewardBean.getEventDataJsonObject(), object);
                        }
                        AdStatistics.Holder.INSTANCE.recordEvent(StringDecoder.decode(""), object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (mAdListener != null) {
                mAdListener.onStimulateSuccess();
            }
        }

        @Override
        public void onVideoFinish() {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, "", logTag);
            if (mAdListener != null) {
                mAdListener.onVideoFinish();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo param) {
            String logTag = AD_LOG_TAG;
            StringBuilder builder = new StringBuilder();
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendPair(builder, sceneAdId, "");
            LogUtils.logi(logTag, builder.append(positionId).append(StringDecoder.decode("")).append(param.toString()).toString());
            if (mAdListener != null && mAdListener instanceof IAdListener2) {
                ((IAdListener2) mAdListener).onAdShowFailed(param);
            } else if (mAdListener != null) {
                mAdListener.onAdShowFailed();
            }
        }
    }
}
