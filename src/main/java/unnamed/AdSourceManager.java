/*
 * Builds and keeps, as one process-wide instance, the map of ad platform sources the SDK can use.
 * The constructor registers a source for each platform whose credentials in SceneAdParams are all
 * non-empty. It then reports which platforms loaded through EventReporter and calls initSources
 * only when the attribution and channel settings allow it. loadConfiguredSources later adds
 * platforms from AdSourceConfigManager that are not yet in loadedPlatforms. adSources and
 * loadedPlatforms are the state shared by the constructor, loadSource, loadConfiguredSources and
 * getSource.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.ITuiaAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告源管理器，负责加载广告源并进行初始化
 */
public class AdSourceManager {

    /**
     * Set by the first getInstance call; requireInstance throws while it is still null.
     */
    public static AdSourceManager instance;

    /**
     * Keyed by the id passed to loadSource, or by getSourceType for sources created directly;
     * loadSource also stores TypedAdSource placeholders here for ids that have no real
     * implementation.
     */
    public Map<String, AdSource> adSources;
    public SceneAdParams params;
    /**
     * Upper-cased ids of platforms that got a real source; loadConfiguredSources skips platforms
     * already listed here.
     */
    public Set<String> loadedPlatforms;

    /**
     * Registry from platform to implementation class, consulted by loadConfiguredSources before it
     * falls back to loadSource.
     */
    public static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap<>();
    
    /**
     * Ids that initSources initialises, in array order.
     */
    public final String[] sourceIds = new String[]{StringDecoder.decode( "")};

    /**
     * Set after the first pass of initSources so that later calls return at once.
     */
    public boolean initialized = false;

    /**
     * Double-checked creation: params are used only by the call that creates the manager, and
     * later calls return the existing instance and ignore their argument.
     */
    public static AdSourceManager getInstance(SceneAdParams params) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(params);
                }
            }
        }
        return instance;
    }

    /**
     * For callers that cannot supply params; it fails fast instead of creating a manager.
     */
    public static AdSourceManager requireInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode( ""));
        }
        return instance;
    }

    public AdSourceManager(SceneAdParams params) {
        this.params = params;
        loadedPlatforms = new HashSet<>();
        if (this.adSources == null) {
            this.adSources = new HashMap<>();
        } else {
            this.adSources.clear();
        }

        // A failure while building the Tuia service source is only printed, so construction goes
        // on with the other platforms.
        try {
            //添加推啊服务
            if (!TextUtils.isEmpty(this.params.getTuiaAppKey())) {
                ITuiaAdService adService = ModuleService.getService(ITuiaAdService.class);
                Object adSource = adService.generateTuiaFoxAdSource();
                // The service returns a plain Object, and only an AdSource is registered, under
                // its own source type.
                if (adSource instanceof AdSource) {
                    AdSource instance = (AdSource) adSource;
                    this.adSources.put(instance.getSourceType(), instance);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //增加新增广告源时请更新补充到下面的列表
        List<String> loadedADPList = new ArrayList<>();

        //GDT
        String sourceGDT = StringDecoder.decode( "");
        // Each platform is tried only when every credential passed is non-empty, and only a true
        // result, meaning a real implementation was created, puts its id in the reported list.
        if (loadSource(sourceGDT, params.getGdtAppId())) {
            loadedADPList.add(sourceGDT);
        }

        //CSJ
        String sourceCSJ = StringDecoder.decode( "");
        if (loadSource(sourceCSJ, params.getCsjAppId())) {
            loadedADPList.add(sourceCSJ);
        }
        
        //CSJ Mediation
        String sourceCSJMediation = StringDecoder.decode( "");
        if (loadSource(sourceCSJMediation, params.getCsjMediationAppId())) {
            loadedADPList.add(sourceCSJMediation);
        }

        //Mobvista
        String sourceMobvista = StringDecoder.decode( "");
        // Platforms that need two credentials pass both, and an empty one makes loadSource return
        // false before any source is created.
        if (loadSource(sourceMobvista, params.getMobvistaAppId(), params.getMobvistaAppKey())) {
            loadedADPList.add(sourceMobvista);
        }

        //TongWan
        String sourceTongWan = StringDecoder.decode( "");
        if (loadSource(sourceTongWan, params.getTongWanAppKey())) {
            loadedADPList.add(sourceTongWan);
        }

        //adtalk
        String sourceAdTalk = StringDecoder.decode( "");
        if (loadSource(sourceAdTalk, params.getAdTalkAppKey())) {
            loadedADPList.add(sourceAdTalk);
        }

        //KuaiShou
        String sourceKuaiShou = StringDecoder.decode( "");
        if (loadSource(sourceKuaiShou, params.getKuaiShouAppId())) {
            loadedADPList.add(sourceKuaiShou);
        }

        //Sigmob
        String sourceSigmob = StringDecoder.decode( "");
        if (loadSource(sourceSigmob, params.getSigmobAppId(), params.getSigmobAppKey())) {
            loadedADPList.add(sourceSigmob);
        }

        //Plb
        String sourcePlb = StringDecoder.decode( "");
        if (loadSource(sourcePlb, params.getPlbAppKey())) {
            loadedADPList.add(sourcePlb);
        }

        //Vloveplayer
        String sourceVloveplayer = StringDecoder.decode( "");
        if (loadSource(sourceVloveplayer, params.getVloveplayerAppId(), params.getVloveplayerApiKey())) {
            loadedADPList.add(sourceVloveplayer);
        }

        //HongYi
        String sourceHongYi = StringDecoder.decode( "");
        if (loadSource(sourceHongYi, params.getHongYiAppId())) {
            loadedADPList.add(sourceHongYi);
        }
        
        //Mercury
        String sourceMercury = StringDecoder.decode( "");
        if (loadSource(sourceMercury, params.getMercuryMediaId(), params.getMercuryMediaKey())) {
            loadedADPList.add(sourceMercury);
        }

        String sourceOneWay = StringDecoder.decode( "");
        if (loadSource(sourceOneWay, params.getOneWayAppId())) {
            loadedADPList.add(sourceOneWay);
        }

        String sourceTuia = StringDecoder.decode( "");
        if (loadSource(sourceTuia, params.getTuiaAppKey())) {
            loadedADPList.add(sourceTuia);
        }

        String sourceBaidu = StringDecoder.decode( "");
        if (loadSource(sourceBaidu, params.getBaiduAppId())) {
            loadedADPList.add(sourceBaidu);
        }

        String sourceWangMai = StringDecoder.decode( "");
        if (loadSource(sourceWangMai, params.getWangMaiAppKey(), params.getWangMaiApptoken())) {
            loadedADPList.add(sourceWangMai);
        }

        String sourceKlein = StringDecoder.decode( "");
        if (loadSource(sourceKlein, params.getKleinAppId())) {
            loadedADPList.add(sourceKlein);
        }

        String sourceMustang = StringDecoder.decode( "");
        if (loadSource(sourceMustang, params.getMustangAppId())) {
            loadedADPList.add(sourceMustang);
        }

        String sourceInMobi = StringDecoder.decode( "");
        if (loadSource(sourceInMobi, params.getInmobiAppId())) {
            loadedADPList.add(sourceInMobi);
        }

        String sourceBingoMobi = StringDecoder.decode( "");
        if (loadSource(sourceBingoMobi, params.getBingomobiAppId())) {
            loadedADPList.add(sourceBingoMobi);
        }

        String sourceIqiyi = StringDecoder.decode( "");
        if (loadSource(sourceIqiyi, params.getIqiyiAppId())) {
            loadedADPList.add(sourceIqiyi);
        }

        // 使用内置参数检查的广告源
        String presetKeySource = StringDecoder.decode( "");
        // The credential here is a decoded constant rather than a value from params, so this check
        // does not depend on host configuration.
        if (loadSource(presetKeySource, StringDecoder.decode( ""))) {
            loadedADPList.add(presetKeySource);
        }

        String sourceUm = StringDecoder.decode( "");
        if (loadSource(sourceUm, params.getUmAppKey(), params.getUmAppSecret())) {
            loadedADPList.add(sourceUm);
        }

        String sourceInit = StringDecoder.decode( "");
        AdSource initSource = null;
        try {
            // This source is created directly and registered whenever instantiation succeeds, with
            // no credential check; it goes into loadedPlatforms but not into the reported list.
            initSource = HudongAdSource.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (initSource != null) {
            this.adSources.put(initSource.getSourceType(), initSource);
            loadedPlatforms.add(sourceInit.toUpperCase());
        }

        String sourceMobTech = StringDecoder.decode( "");
        if (loadSource(sourceMobTech, params.getMobTechAppKey(), params.getMobTechAppSecret())) {
            loadedADPList.add(sourceMobTech);
        }

        String sourceOppo = StringDecoder.decode( "");
        if (loadSource(sourceOppo, params.getOppoAppId())) {
            loadedADPList.add(sourceOppo);
        }

        String sourceVivo = StringDecoder.decode( "");
        if (loadSource(sourceVivo, params.getVivoAppId())) {
            loadedADPList.add(sourceVivo);
        }

        String secondPresetKeySource = StringDecoder.decode( "");
        if (loadSource(secondPresetKeySource, StringDecoder.decode( ""))) {
            loadedADPList.add(secondPresetKeySource);
        }

        String thirdPresetKeySource = StringDecoder.decode( "");
        if (loadSource(thirdPresetKeySource, StringDecoder.decode( ""))) {
            loadedADPList.add(thirdPresetKeySource);
        }

        EventReporter reporter = EventReporter.getInstance(AdSdkCore.getAppContext());
        // requireNonNull makes a missing reporter fail here rather than at dispatch.
        Objects.requireNonNull(reporter);
        final JSONObject event = new JSONObject();
        try {
            StringBuilder sbSdk = new StringBuilder();
            // Each loaded id becomes a key set to true, and the ids are also joined into one
            // string with a separator appended after each.
            for (String ad : loadedADPList) {
                event.put(ad, true);
                sbSdk.append(ad).append(StringDecoder.decode( ""));
            }
            // deleteCharAt drops one character, the separator after the last id; the guard matters
            // because with nothing loaded the length is 0 and index -1 would throw.
            if (loadedADPList.size() > 0) {
                sbSdk.deleteCharAt(sbSdk.length() - 1);
            }
            event.put(StringDecoder.decode( ""), sbSdk.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reporter.dispatch(StringDecoder.decode( ""), event);
        // Initialisation runs only if sceneAdParams is non-null: with inner attribution on, it
        // runs unless AppConfigManager reports a nature channel, and with it off, it runs unless
        // isForceNatureUser is set; otherwise the sources stay uninitialised until initSources is
        // called.
        boolean inits = false;
        // 判断Sdk 开放初始化时间
        SceneAdParams sceneParams = AdSdkCore.sceneAdParams;
        if (sceneParams != null) {
            if (sceneParams.isEnableInnerAttribution()) {
                if (AppConfigManager.getInstance().isNatureChannel()) {
                    inits = false;
                } else {
                    inits = true;
                }
            } else {
                //如果不使用内部归因需要把渠道作为自然量，则不初始化广告
                inits = !AdSdkCore.sceneAdParams.isForceNatureUser();
            }

        }
        // 如果符合开放初始化条件，则继续初始化
        if (inits) {
            initSources();
        }
    }

    /**
     * 初始化广告源
     */
    public void initSources() {
        // The flag limits the work to one completed pass no matter how often this is called.
        if (initialized) {
            return;
        }
        for (String sourceId : sourceIds) {
            // Ids missing from adSources are skipped, while placeholders stored by loadSource are
            // returned like any other source.
            AdSource adSource = getSource(sourceId);
            if (adSource != null && !adSource.isReady()) {
                // isReady is checked again under the lock so a source readied by another thread in
                // between is not initialised a second time.
                synchronized (sourceId) {
                    if (!adSource.isReady()) {
                        adSource.init(AdSdkCore.getAppContext(), AdSdkCore.sceneAdParams);
                    }
                }
            }
        }
        initialized = true;
    }

    /**
     * 加载广告源
     *
     * @param sourceId       广告源id
     * @param needKeyAndName 需要appId，appKey，AppSecret，AppToken等
     * @return 此广告源是否加载成功
     */
    public final boolean loadSource(String sourceId, String... needKeyAndName) {
        boolean loaded = false;
        // A call with no credentials at all counts as not empty, so the source is then created
        // without any check.
        if (!anyEmpty(needKeyAndName)) {
            // A null from the factory means there is no implementation for this id, so a
            // TypedAdSource placeholder is stored instead and the call returns false.
            AdSource adSource = AdComponentLoaderFactory.tryCreateAdSource(sourceId);
            if (adSource != null) {
                AdLogUtils.logConcat("", new StringBuilder(), sourceId, StringDecoder.decode( ""));

            } else {
                LogUtils.loge(StringDecoder.decode( ""), StringDecoder.decode( "") + sourceId + StringDecoder.decode( "") + sourceId + StringDecoder.decode( "") + sourceId + StringDecoder.decode( ""));
                adSource = new TypedAdSource(sourceId);
            }
            // The id is stored even for a placeholder, so getSource returns a non-null value for
            // every id that passed the credential check.
            adSources.put(sourceId, adSource);
            loaded = !(adSource instanceof TypedAdSource);
            if (loaded) {
                // In debug mode a loaded adapter whose code is below the registered target code
                // stops startup; for example, code 3 against target 5 throws, and with no
                // AdVersion entry the target stays 0.
                if (AdSdkCore.isDebugMode()) {
                    AdVersionRegistry.LoadedAdConfig loadedAdConfig = AdVersionRegistry.loadAdConfig(sourceId);
                    int targetCode = 0;
                    String targetName = null;
                    AdVersion adVersion = AdVersionRegistry.adVersionMap.get(sourceId);
                    if (adVersion != null) {
                        targetCode = adVersion.getTargetCode();
                        targetName = adVersion.getTargetName();
                    }
                    if (loadedAdConfig != null && loadedAdConfig.code < targetCode) {
                        throw new RuntimeException(StringDecoder.decode( "") + sourceId + StringDecoder.decode( "") + targetName);
                    }
                }
                // Upper-casing gives one spelling per platform in the set whatever the case of the
                // id.
                loadedPlatforms.add(sourceId.toUpperCase());
            }
        }
        return loaded;
    }

    /**
     * 加载动态下发广告源配置
     */
    public void loadConfiguredSources() {
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().configMap;
        // A null map is treated as empty, so the loop does nothing.
        if (configMap == null) {
            configMap = new HashMap<>();
        }
        for (String platform : configMap.keySet()) {
            AdSourceIDConfig sourceIDConfig = configMap.get(platform);
            // Platforms that are already loaded or that have no config object are only logged.
            if (!loadedPlatforms.contains(platform) && sourceIDConfig != null) {
                // Only non-empty credentials are collected, in appId, appKey, appSecret order; for
                // example, appId "a", an empty appKey and appSecret "s" give the array ["a", "s"].
                List<String> keyAndNameList = new ArrayList<>();
                if (!TextUtils.isEmpty(sourceIDConfig.appId)) {
                    keyAndNameList.add(sourceIDConfig.appId);
                }
                if (!TextUtils.isEmpty(sourceIDConfig.appKey)) {
                    keyAndNameList.add(sourceIDConfig.appKey);
                }
                if (!TextUtils.isEmpty(sourceIDConfig.appSecret)) {
                    keyAndNameList.add(sourceIDConfig.appSecret);
                }
                String[] keyAndName = keyAndNameList.toArray(new String[0]);
                boolean debugMode = AdSdkCore.isDebugMode();
                if (debugMode) {
                    LogUtils.logd(StringDecoder.decode( ""), StringDecoder.decode( "") + platform + " " + sourceIDConfig.toString());
                    // 只输出参数个数，不输出密钥内容
                    LogUtils.logd(StringDecoder.decode( ""), StringDecoder.decode( "") + platform + " " + keyAndName.length);
                }
                if (sourceClasses.containsKey(platform)) {
                    LogUtils.logd(StringDecoder.decode( ""), StringDecoder.decode( ""));
                    // The class is looked up by the platform field of the config, which can differ
                    // from the map key checked above; if no class is found,
                    // IllegalArgumentException is thrown.
                    String realPlatform = sourceIDConfig.platform;
                    Class<? extends AdSource> clazz = sourceClasses.get(realPlatform);
                    if (clazz == null) {
                        throw new IllegalArgumentException(StringDecoder.decode( ""));
                    } else {
                        boolean needKeyAndNameEmpty = anyEmpty(keyAndName);
                        if (needKeyAndNameEmpty) {
                            LogUtils.logw(null, StringDecoder.decode( "") + clazz.getSimpleName() + StringDecoder.decode( ""));
                        } else {
                            AdSource adSource = null;
                            try {
                                // A failed reflective instantiation is printed and logged and
                                // leaves the platform unloaded without stopping the loop.
                                adSource = clazz.newInstance();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.logw(null, clazz.getSimpleName() + StringDecoder.decode( ""));
                            }
                            if (adSource != null) {
                                // Stored under getSourceType, and the upper-cased platform from
                                // the config marks it as loaded.
                                adSources.put(adSource.getSourceType(), adSource);
                                loadedPlatforms.add(realPlatform.toUpperCase());
                                LogUtils.logi(null, StringDecoder.decode( "") + adSource.getClass().getSimpleName());
                            }
                        }
                    }
                } else {
                    LogUtils.logd(StringDecoder.decode( ""), StringDecoder.decode( ""));
                    // Otherwise the generic path runs, with the platform from the config as the id
                    // and the collected credentials.
                    loadSource(sourceIDConfig.platform, keyAndName);
                }
            } else {
                LogUtils.logd(StringDecoder.decode( ""), StringDecoder.decode( "") + platform + StringDecoder.decode( ""));
            }
        }
    }

    /**
     * Returns null for ids that were never stored.
     */
    public AdSource getSource(String sourceId) {
        return adSources.get(sourceId);
    }

    /**
     * Null or zero-length input returns false; otherwise it returns true as soon as one element is
     * null or empty by TextUtils.isEmpty.
     */
    public final boolean anyEmpty(String... values) {
        if (values == null || values.length == 0) {

        } else {
            for (String s : values) {
                if (TextUtils.isEmpty(s)) {
                    return true;
                }
            }
        }
        return false;
    }
}
