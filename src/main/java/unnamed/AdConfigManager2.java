/*
 * Holds ad configuration from two server requests on one shared instance. refreshConfig sends a
 * global-config POST and an upload-config POST. On success, each callback applies the result
 * through the static apply methods, writes it as JSON to MMKV and stamps lastUpdateTime. On
 * failure, each callback reloads the last cached copy and sets lastUpdateTime to 0.
 * getAdShowLimitConfig starts another refresh once more than 12 hours have passed since the last
 * stamp, and the upload-config success path also pushes frequency settings into the loggers
 * registered with LogManager.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.encode.RSAUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager2 {
    public BigDecimal lossPrice;

    /**
     * The constructor is private, so the only instance is the one InstanceHolder creates.
     */
    private AdConfigManager2() {
    }

    /**
     * InstanceHolder builds the instance when the class is first used. Holder.INSTANCE,
     * Holder.instance and SingletonHolder.INSTANCE all point to that same object.
     */
    public static class InstanceHolder {
        public static final AdConfigManager2 INSTANCE = new AdConfigManager2();
    }

    public static class Holder {
        public static final AdConfigManager2 INSTANCE = InstanceHolder.INSTANCE, instance = INSTANCE;
    }

    public static class SingletonHolder {
        public static final AdConfigManager2 INSTANCE = InstanceHolder.INSTANCE;
    }

    /**
     * Returns whatever adShowLimitConfig holds at call time; a refresh started here stores its
     * value only when its callback runs. lastUpdateTime starts at -1, so no refresh is started
     * from here before the first callback. After a failure it is 0, so with elapsedRealtime at,
     * say, 50,000,000 ms the difference exceeds 43,200,000 ms (720 × 60 × 1000, which is 12 hours)
     * and every call starts a new refresh until a success restamps it.
     */
    public GlobalConfigBean.AdShowLimitConfig getAdShowLimitConfig() {
        // 刷新缓存
        if (lastUpdateTime >= 0 && (SystemClock.elapsedRealtime() - lastUpdateTime) > 720 * 60 * 1000) {
            refreshConfig();
        }
        return adShowLimitConfig;
    }

    /**
     * Set from uploadMissPositions, which can leave it null when the server sends none; it becomes
     * an empty list only when no upload config is available at all.
     */
    public List<String> sourceIds;
    /**
     * Defaults to 100 and falls back to 100 whenever the upload config or its uploadRate is
     * absent.
     */
    public int limit = 100;

    public GlobalConfigBean.AdShowLimitConfig adShowLimitConfig;

    public final Map<String, String> stringCache = new HashMap<>();

    public BigDecimal winPrice;

    /**
     * Sends the global and upload requests one after the other without waiting between them. Their
     * callbacks can arrive in either order and both write lastUpdateTime, so the callback that
     * finishes last decides the stored time.
     */
    public void refreshConfig() {
        // 访问全局配置接口
        AdConfigManager globalConfigManager = AdConfigManager.getInstance(AdSdkCore.getAppContext());
        ICommonRequestListener<GlobalConfigBean> globalListener = new ICommonRequestListener<GlobalConfigBean>() {

            @Override
            public void onSuccess(GlobalConfigBean data) {
                // Applied before caching; with null data applyGlobalConfig changes nothing.
                applyGlobalConfig(AdConfigManager2.this, data);
                if (data != null) {
                    List<GlobalConfigBean.ConfigItem> configs = data.configs;
                    // The response is cached only when it carries at least one config item, so an
                    // empty response keeps the previous cache.
                    if (configs != null && !configs.isEmpty()) {
                        try {
                            MMKVUtils.mmkvWithID(AdConfigCache.configCacheId)
                                    .encode(AdConfigCache.globalConfigKey, JSON.toJSONString(data));
                        } catch (Exception ignore) {
                        }
                    }
                }
                // 记录当前时间
                lastUpdateTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onFail(String error) {
                // 从本地读取缓存并解析
                GlobalConfigBean config = null;
                String cached = null;
                try {
                    cached = MMKVUtils.mmkvWithID(AdConfigCache.configCacheId)
                            .decodeString(AdConfigCache.globalConfigKey, null);
                    // If reading or parsing throws, the raw cached text goes into an error report
                    // and config stays null, so the applyGlobalConfig call below leaves every
                    // field as it was.
                    config = JSON.parseObject(cached, GlobalConfigBean.class);
                } catch (Exception e) {
                    // 缓存解析失败上报
                    AdErrorResponse report = new AdErrorResponse();
                    report.resultInfo = cached;
                    report.errorType = StringDecoder.decode("");
                    AdStatistics.reportBean(report);
                }
                applyGlobalConfig(AdConfigManager2.this, config);
                // 更新无效
                lastUpdateTime = 0;
            }
        };
        NetUrlController globalController = globalConfigManager.urlController;
        GlobalConfigResponseListener globalSuccessListener = new GlobalConfigResponseListener(globalListener);
        VolleyErrorCallback globalErrorListener = new VolleyErrorCallback(globalListener);
        String newUrl = globalController.getNewUrl(StringDecoder.decode(""));
        // Both requests use Volley's DefaultRetryPolicy(30000, 3, 1.0F): a 30 s timeout, up to 3
        // retries, and a multiplier of 1 that keeps every attempt at 30 s.
        AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder =
                SecurityNetRequest.requestBuilder(AdSdkCore.getAppContext()).Url(newUrl);
        // The global request is sent with a null JSON body; params is filled in later only for the
        // upload request.
        JSONObject params = null;
        ((SecurityNetRequest) builder.Json(null).Success(globalSuccessListener).Fail(globalErrorListener).Method(1)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();

        // 访问上报配置接口
        AdConfigManager.getInstance(AdSdkCore.getAppContext());
        ICommonRequestListener<AdUploadConfig> uploadListener = new ICommonRequestListener<AdUploadConfig>() {

            @Override
            public void onSuccess(AdUploadConfig result) {
                // With a null result this resets sourceIds to an empty list and limit to 100.
                applyServerConfig(AdConfigManager2.this, result);
                // 缓存配置
                if (result != null) {
                    try {
                        MMKV mmkv = MMKVUtils.mmkvWithID(AdConfigCache.configCacheId);
                        String json = JSON.toJSONString(result);
                        mmkv.encode(AdConfigCache.configKey, json);
                    } catch (Exception ignore) {
                    }
                }
                // 有效
                lastUpdateTime = SystemClock.elapsedRealtime();
                // 应用配置
                AdUploadConfig.AdReqFreqConfig freqConfig = result.adReqFreqConfig;
                if (freqConfig != null) {
                    int freqTime = freqConfig.freqTime;
                    int freqAdIdCeil = freqConfig.freqAdIdCeil;
                    int fillSkipRate = freqConfig.fillSkipRate;
                    List<String> fillAudience = freqConfig.fillAudience;
                    // Walks every logger held by LogManager. RequestRateLimiter instances get the
                    // window and ceiling, and DefaultReportLogger instances get the skip rate and
                    // audience; other logger types are left alone.
                    for (ReportLogger logger : LogManager.getInstance().loggers) {
                        if (logger instanceof RequestRateLimiter) {
                            RequestRateLimiter limiter = (RequestRateLimiter) logger;
                            limiter.windowSeconds = freqTime;
                            limiter.maxCount = freqAdIdCeil;
                            // The limiter is enabled only when both values are positive. For
                            // example, freqTime 60 with freqAdIdCeil 0 stores the 60-second window
                            // but leaves the limiter off.
                            limiter.enabled = freqTime > 0 && freqAdIdCeil > 0;
                            LogManager.getInstance().log(StringDecoder.decode(""), StringDecoder.decode("") + freqTime + StringDecoder.decode("") + freqAdIdCeil + StringDecoder.decode("") + StringDecoder.decode(limiter.enabled ? "" : "") + StringDecoder.decode(""));
                        } else if (logger instanceof DefaultReportLogger) {
                            DefaultReportLogger fillLogger = (DefaultReportLogger) logger;
                            fillLogger.skipRate = fillSkipRate;
                            fillLogger.audience = fillAudience;
                            // hasAudience is true only for a non-null list with at least one
                            // entry.
                            fillLogger.hasAudience = fillAudience != null && fillAudience.size() > 0;
                            String audience = fillAudience != null ? fillAudience.toString() : StringDecoder.decode("");
                            LogManager.getInstance().log(StringDecoder.decode(""), StringDecoder.decode("") + fillSkipRate + StringDecoder.decode("") + audience + StringDecoder.decode("") + StringDecoder.decode(fillLogger.hasAudience ? "" : "") + StringDecoder.decode(""));
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // 从本地读取缓存并解析
                AdUploadConfig config = AdConfigCache.loadConfig();
                applyServerConfig(AdConfigManager2.this, config);
                // 更新无效
                lastUpdateTime = 0;
            }
        };
        JsonResponseListener6 uploadSuccessListener = new JsonResponseListener6(uploadListener);
        VolleyErrorCallback uploadErrorListener = new VolleyErrorCallback(uploadListener);
        // The upload-config URL is built from the third host and two path parts.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""),
                StringDecoder.decode(""));
        try {
            // params carries the group-package support flag and the environment value. If a put
            // throws, params keeps only what was added before the throw and the request is still
            // sent.
            params = new JSONObject();
            params.put(StringDecoder.decode(""), AdSdkCore.sceneAdParams.isSupportGroupPackages());
            params.put(StringDecoder.decode(""), SdkEnvironment.Holder.INSTANCE.getEnvValue());
        } catch (JSONException ignore) {
        }
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkCore.getAppContext()).Url(url).Json(params)
                .Success(uploadSuccessListener).Fail(uploadErrorListener).Method(1)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();
    }

    /**
     * A null config gives an empty sourceIds and a limit of 100. Otherwise uploadRate is used when
     * present, so uploadRate 30 gives limit 30, and a null uploadRate gives 100.
     */
    public static void applyServerConfig(AdConfigManager2 adConfigManager2, AdUploadConfig config) {
        if (config != null) {
            adConfigManager2.sourceIds = config.uploadMissPositions;
            adConfigManager2.limit = config.uploadRate != null ? config.uploadRate : 100;
        } else {
            adConfigManager2.sourceIds = new ArrayList<>();
            adConfigManager2.limit = 100;
        }
    }

    /**
     * Does nothing for a null config. A non-null config replaces the show-limit config and
     * projectId, and may reload ad sources and merge config items.
     */
    public static void applyGlobalConfig(AdConfigManager2 adConfigManager2, GlobalConfigBean config) {
        if (config != null) {
            adConfigManager2.adShowLimitConfig = config.adShowLimitConfig;
            try {
                // winPrice is parsed first. If it throws, lossPrice is skipped too and both keep
                // their earlier values; if only lossPrice fails, the new winPrice stays.
                adConfigManager2.winPrice = new BigDecimal(config.winPrice);
                adConfigManager2.lossPrice = new BigDecimal(config.lossPrice);
            } catch (Exception ignore) {
            }
            String appSourceConfig = config.appSourceConfig;
            // Overwritten on every non-null config, even when the new value is null.
            adConfigManager2.projectId = config.projectId;
            // The decrypted source config is written before the source map is cleared and
            // reloaded. If decryption throws, nothing is written, but the map is still cleared and
            // reloaded.
            if (!TextUtils.isEmpty(appSourceConfig)) {
                // 写配置到 cache
                try {
                    MMKV mmkv = MMKVUtils.mmkvWithID(AdConfigKeys.MMKV_ID);
                    String decrypted = RSAUtils.decryptByPrivate(appSourceConfig, RsaKeyConfig.PRIVATE_KEY);
                    mmkv.encode(AdConfigKeys.KEY_SOURCE_ID_CONFIGS, decrypted);
                } catch (Exception ignore) {
                }
                // 重新加载新源配置
                AdSourceConfigManager sourceConfigManager = AdSourceConfigManager.instance;
                if (sourceConfigManager != null) {
                    sourceConfigManager.configMap.clear();
                }
                AdSourceConfigManager.loadConfigs();
                // 刷新广告源
                try {
                    // Source loading and the bidType update share one try block, so if loading
                    // throws, bidType keeps its old value.
                    AdSourceManager.requireInstance().loadConfiguredSources();
                    // 内存缓存 bidtype
                    adConfigManager2.applyAdSourceBidType();
                } catch (Exception ignore) {
                }
            }
            // Items are keyed by adType, so a later item with the same adType replaces an earlier
            // one. Entries are never removed here, so ad types missing from a new config keep
            // their old items.
            if (config.configs != null && !config.configs.isEmpty()) {
                for (GlobalConfigBean.ConfigItem config1 : config.configs) {
                    adConfigManager2.configMap.put(config1.adType, config1);
                }
            }
        }
    }

    public String projectId;
    public Integer bidType;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final Map<String, String> sourceIdCache = new HashMap<>();

    public final Map<Integer, GlobalConfigBean.ConfigItem> configMap = new HashMap<>();

    /**
     * -1 means no callback has run yet, 0 means the last callback was a failure, and any other
     * value is the elapsedRealtime of the last success.
     */
    public long lastUpdateTime = -1;

    /**
     * An unknown posType gets a fresh item with expireTime 30 and overTime 5000. That default is
     * built anew on each call and never stored in configMap.
     */
    public GlobalConfigBean.ConfigItem getConfigOrDefault(int posType) {
        if (configMap.containsKey(posType)) {
            return configMap.get(posType);
        }
        GlobalConfigBean.ConfigItem config = new GlobalConfigBean.ConfigItem();
        config.expireTime = 30;
        config.overTime = 5000;
        return config;
    }

    /**
     * Looks up one fixed key in AdSourceConfigManager's map. bidType is overwritten only when that
     * entry exists; otherwise it keeps its previous value.
     */
    public final void applyAdSourceBidType() {
        AdSourceConfigManager sourceConfigManager = AdSourceConfigManager.getInstance();
        String key = StringDecoder.decode("");
        Map<String, AdSourceIDConfig> sourceConfigs = sourceConfigManager.configMap;
        AdSourceIDConfig config = null;
        if (sourceConfigs != null && sourceConfigs.containsKey(key)) {
            config = sourceConfigManager.configMap.get(key);
        }
        if (config != null) {
            AdConfigManager2.this.bidType = config.bidType;
        }
    }
}
