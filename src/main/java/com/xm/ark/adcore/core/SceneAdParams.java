/*
 * Holds the configuration an app hands to the ad SDK core: ad-network credentials, app identity,
 * privacy and notification options, feature switches and host callbacks. Instances are created
 * through the Lombok builder, whose set-style aliases are declared in the nested builder class;
 * each @Builder.Default field keeps its initial value only when the builder leaves it unset. Many
 * ad-network credential getters pass the built value through get(), which lets a per-source entry
 * in AdSourceConfigManager's configMap replace it at read time, so a getter can return something
 * other than what was built. A separate map, mAppKeys, holds per-source key lists that callers can
 * read and replace after construction.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import unnamed.AdSdkCore;
import unnamed.AdSourceConfigManager;
import unnamed.AidListener;
import unnamed.AttributionController;
import unnamed.Predicate2;
import unnamed.Callback22;
import unnamed.RequestHeaderHandler;
import unnamed.AdCallback;
import unnamed.ResultCallback2;
import unnamed.StepHandler;
import unnamed.StringDecoder;

/**
 * With toBuilder = true, toBuilder() starts a builder from this instance's current field values;
 * reference fields such as mAppKeys, logConfig and the handlers are handed over as references, so
 * an instance built from it shares the same map and array with this one. The generated build()
 * creates the instance through the all-args constructor.
 */
@Builder(toBuilder = true)
@AllArgsConstructor
public class SceneAdParams {
    /**
     * Slot selectors for get(): each one picks one field of an AdSourceIDConfig. Values 0 to 3
     * also match the positions at which loadDynamicIdFromJson places appId, appKey, appSecret and
     * appWebKey in the lists it stores in mAppKeys.
     */
    public static final int APP_ID = 0, APP_KEY = 1, APP_SECRET = 2, APP_WEB_KEY = 3;
    public static final int FlAG_AUDIT_MODE_AUTO = 1;
    /**
     * 网络模式
     */
    @Builder.Default
    private int netMode = 1;

    /**
     * 是否为debug模式
     */
    private boolean isDebug;
    /**
     * 小米联盟的开发者AppId
     */
    private String xiaomiAppId;
    /**
     * 广点通的开发者AppId
     */
    private String gdtAppId;
    /**
     * 穿山甲的开发者AppId
     */
    private String csjAppId;


    /**
     * 穿山甲mediation的开发者AppId
     */
    private String csjMediationAppId;

    /**
     * Returned by its getter exactly as built; it does not go through get(), so configMap cannot
     * replace it.
     */
    private String ymNovelAppId;
    /**
     * 百度广告的开发者AppId
     */
    private String baiduAppId;
    /**
     * The uMi and dianjoy values are returned as built, with no configMap override, unlike most
     * other network IDs here.
     */
    private String uMiAppId;
    private String uMiAppSecret;
    private String dianjoyAppId;

    /**
     * Mercury 广告SDK MediaId
     */
    private String mercuryMediaId;

    /**
     * Mercury 广告SDK MediaKey
     */
    private String mercuryMediaKey;

    /**
     * OneWay 广告SDK AppId
     */
    private String oneWayAppId;

    /**
     * Returned unchanged by getPrdid(); getMustangAppId() does not read this field and asks
     * AdSdkCore.getProductId() instead.
     */
    private String prdid;

    private String policyPageUrl;//隐私政策的url
    private String agreementPageUrl;//用户协议的url
    /**
     * Channel, activity channel and user identity have public setters on this class as well as
     * builder methods, so they can change after the instance is built.
     */
    private String channel;//包的渠道
    private String activityChannel;
    private String userIdentify;
    private String appName;
    private String appPackageName;
    private String appVersion;
    private int appVersionCode;
    /**
     * Kept apart from appVersionCode; the builder's set-style aliases cover only appVersionCode,
     * so this one is set through the Lombok method appPversionCode(...).
     */
    private int appPversionCode;
    private String wxAppId;//微信的WxAppId
    private String wxSecret;//微信的WxSecret
    private String bQGameAppid;
    private String bQGameAppHost;
    private String rewardUnit;

    /**
     * Stored and returned as given; this class never invokes it.
     */
    private AdSdkCore.DoneCallback gotoLoginHandler;

    /**
     * Set through setRequestHeaderHandler on the builder and returned unchanged; no override
     * lookup applies to handlers.
     */
    private RequestHeaderHandler requestHeaderHandler;

    /**
     * Mobvista 的 appId
     */
    private String mobvistaAppId;
    /**
     * Mobvista 的 appKey
     */
    private String mobvistaAppKey;
    private String bingomobiAppId;

    private String tuiaAppKey;

    private String tongWanAppKey;

    /**
     * Each KuaiShou getter reads a different slot of its source's configMap entry: the app ID uses
     * APP_ID, the key APP_KEY and the web key APP_WEB_KEY.
     */
    private String kuaiShouAppId;

    private String kuaiShouAppKey;

    private String kuaiShouAppWebKey;

    private String hongYiAppId;

    /**
     * The Sigmob ID and key read the APP_ID and APP_KEY slots respectively, so one configMap entry
     * can supply both.
     */
    private String sigmobAppId;

    private String sigmobAppKey;

    private String adTalkAppKey;

    private String vloveplayerAppId;

    private String vloveplayerApiKey;

    private String kleinAppId;

    private String plbAppKey;

    private String umAppKey;//友盟appKey

    private String umAppSecret;//友盟appSecret

    private String inmobiAppId;//inMobi

    private String iqiyiAppId;//爱奇艺

    private String mobtechAppKey;//MobTech Appkey
    private String mobtechAppSecret;//MobTech Appsecret
    /**
     * Set on the builder through setInitOAID; false when not set.
     */
    private boolean needInitOaid;    //是否需要初始化 OaId

    private boolean needRequestIMEI;//是否需要请求imei权限
    private boolean enableInnerTrack;//内部是否开启所有统计

    //Mustang sdk
    private String mustangAppKey;

    //Mustang sdk
    private String mustangSecurityKey;

    //oppo联盟对接使用的appId
    private String oppoAppId;

    //vivo联盟对接使用的appId
    private String vivoAppId;

    /**
     * Defaults to true when the builder leaves it unset, unlike most booleans here, which default
     * to false.
     */
    @Builder.Default
    private boolean enableInnerAttribution = true;//是否开启内部归因

    /**
     * A plain boolean with no builder default, so it is false unless set.
     */
    private boolean enableLocationAttribution;//是否开启地址设置统计

    //是否强制为自然量用户
    @Builder.Default
    private boolean forceNatureUser = false;

    /**
     * The WangMai key and token are returned as built, with no configMap override.
     */
    private String wangMaiAppKey;//网迈appKey

    private String wangMaiApptoken;//网迈apptoken

    //穿山甲
    @Builder.Default
    @Deprecated
    private boolean useTTCustomImei = false;

    private String notificationContent;//通知的内容
    /**
     * Defaults to true, so notifications are allowed unless the builder turns them off.
     */
    @Builder.Default
    private boolean canShowNotification = true;
    //数盟的appKey
    private String shuMengAppKey;
    private String shumeiAppId;


    //穿山甲小游戏的AppId
    private String csjGameAppId;
    //穿山甲小游戏最小广告位
    private String csjGameMinimumAdId;

    /**
     * Held as given and returned by its getter; this class does not inflate or copy it.
     */
    private RemoteViews notificationContentView;
    private boolean useLocalAndroid;

    /**
     * Log-file writing stays off unless the builder turns it on.
     */
    @Builder.Default
    private boolean canWriteLogFile = false;
    /**
     * Defaults to -1 when the builder does not set it; readers of getMaxAdCacheMinute() decide how
     * that value is treated.
     */
    @Builder.Default
    private int maxAdCacheMinute = -1;
    @Builder.Default
    private boolean supportGroupPackages = false;
    private String listenUsageTimeActivityFullName;

    @Builder.Default
    private boolean enableAidRiskManagement = false;


    /**
     * A plain int with no builder default, so it is 0 unless the builder sets it.
     */
    private int flags;


    /**
     * Defaults to true, so plugins stay on unless the builder turns them off.
     */
    @Builder.Default
    private boolean enablePlugin = true;//是否开启插件

    /**
     * Stores a Class object, not an instance; this class never instantiates it.
     */
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;

    private AdSdkCore.InitCallback requestXmossHandler;

    private StepHandler<String> currentStepHandle;

    private AdCallback<Boolean> auditModeHandler;

    private ResultCallback2 shumengInitListener;

    private AidListener aidListener;

    //隐私政策
    private Callback22 privacyPolicyListener;

    /**
     * Stored as a Class reference for other code to use; nothing here starts or checks it.
     */
    private Class<? extends Activity> mainActivityClass;

    // 检查是否显示了闪屏页
    private Class<? extends Predicate2<Runnable>> launchPageChecker;

    // 自定义归因方法
    private AttributionController customAttributionController;

    private String companyName;

    private String privacyCategory;

    /**
     * Left null by default, so getLogConfig() returns null unless an array was supplied.
     */
    @Builder.Default
    private LogConfigE[] logConfig = null;
    private boolean enableAdClickStatisticsInstall;

    //配置隐私弹窗模式
    @Builder.Default
    private int privacyMode = 0;
    /**
     * Null unless the builder sets it; no default list is created.
     */
    private List<String> privacyActivityChannel;
    /**
     * privacyMode and privacyDialogStyle both default to 0 when not set.
     */
    @Builder.Default
    private int privacyDialogStyle = 0;


    /**
     * Defaults to true when the builder leaves it unset.
     */
    @Builder.Default
    private boolean existsLoginModule = true;


    //按广告源保存的动态Id
    @Builder.Default
    private Map<String, List<String>> mAppKeys = new HashMap<>();

    /**
     * Replaces the identity after construction; later calls to getUserIdentify() see the new
     * value.
     */
    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }

    public boolean isEnableInnerAttribution() {
        return enableInnerAttribution;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    /**
     * Resolves one credential: looks up the upper-cased source name in AdSourceConfigManager's
     * configMap and, if the entry exists and the slot chosen by type holds a non-empty string,
     * returns that; otherwise returns oldStr. For example, with a built appId of "A" and a config
     * entry whose appId is "B", APP_ID gives "B"; if that entry's appId is empty or null, it gives
     * "A". adSource must be non-null because it is upper-cased.
     */
    private String get(String oldStr, String adSource, int type) {

        // A type of -1 skips the lookup entirely and returns the built value; none of the getters
        // here pass -1.
        if (type == -1) {
            return oldStr;
        }

        // The map is read on every call, so changes to configMap take effect on the next getter
        // call without rebuilding this object.
        Map<String, AdSourceIDConfig> map = AdSourceConfigManager.getInstance().configMap;

        // A null map is swapped for an empty one so the lookup below simply misses and falls back
        // to oldStr.
        if (map == null) {
            map = new HashMap<>();
        }

        // Lookups use the upper-cased source name, so configMap keys must be upper case to match.
        String adSourceUpperCase = adSource.toUpperCase();

        //如果有
        if (map.containsKey(adSourceUpperCase)) {

            AdSourceIDConfig adSourceIDConfig = map.get(adSourceUpperCase);

            // Stays null when type is not one of the four slots, which sends the call to the
            // fallback below.
            String result = null;

            // An entry present with a null value is treated like a missing entry.
            if (adSourceIDConfig != null) {
                switch (type) {
                    case APP_ID:
                        result = adSourceIDConfig.appId;
                        break;
                    case APP_KEY:
                        result = adSourceIDConfig.appKey;
                        break;
                    case APP_SECRET:
                        result = adSourceIDConfig.appSecret;
                        break;
                    case APP_WEB_KEY:
                        result = adSourceIDConfig.appWebKey;
                        break;
                    default:
                        break;
                }

                // TextUtils.isEmpty treats both null and "" as empty, so an empty slot never
                // overrides the built value.
                if (!TextUtils.isEmpty(result)) {
                    // Logs the source and the value taken from configMap before returning it.
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adSource + StringDecoder.decode("") + result);
                    return result;
                }
            }
        }

        // Logs the source and the built value being returned; this value may itself be null when
        // the field was never set.
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + adSource + StringDecoder.decode("") + oldStr);
        return oldStr;

    }

    /**
     * Parses a JSON object of credentials for one source into a four-element list in slot order
     * and adds it to mAppKeys. The first list stored for a source is kept: a later call for the
     * same source only logs a warning. Malformed JSON prints the stack trace and stores nothing.
     */
    private void loadDynamicIdFromJson(String adSource, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            // optString with a default of "" means a missing key yields an empty string rather
            // than null, so the list always has four non-null elements.
            String appId = jsonObject.optString(StringDecoder.decode(""), "");

            String appKey = jsonObject.optString(StringDecoder.decode(""), "");

            String appSecret = jsonObject.optString(StringDecoder.decode(""), "");

            String appWerkey = jsonObject.optString(StringDecoder.decode(""), "");

            // A raw list is used, so the stored value is an untyped List even though mAppKeys
            // declares List<String>.
            List dynamicIdList = new ArrayList();

            dynamicIdList.add(appId);
            dynamicIdList.add(appKey);
            dynamicIdList.add(appSecret);
            dynamicIdList.add(appWerkey);

            // An existing entry is not replaced, unlike setAppKeysByAdSource, which always
            // overwrites.
            if (mAppKeys.containsKey(adSource)) {

                LogUtils.logw(null, StringDecoder.decode("") + adSource + StringDecoder.decode("") + Arrays.toString(dynamicIdList.toArray(new String[]{})));


            } else {

                mAppKeys.put(adSource, dynamicIdList);

                LogUtils.logi(null, StringDecoder.decode("") + adSource + StringDecoder.decode("") + Arrays.toString(dynamicIdList.toArray(new String[]{})));


            }


        } catch (JSONException e) {
            // On parse failure the exception is only printed; mAppKeys is left unchanged and the
            // caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * Builds a three-element list (app ID, app key, app secret) for a decoded source name and
     * stores it only if that source has no entry yet; otherwise it logs a warning and leaves the
     * existing list.
     */
    private void loadTestKeys() {

        List dynamicIdList = new ArrayList();

        String testAppId = StringDecoder.decode("");

        String testAppKey = StringDecoder.decode("");

        String testAppSecret = "";


        dynamicIdList.add(testAppId);
        dynamicIdList.add(testAppKey);
        dynamicIdList.add(testAppSecret);

        String testAdSource = StringDecoder.decode("");


        // Same first-entry-wins rule as loadDynamicIdFromJson.
        if (mAppKeys.containsKey(testAdSource)) {

            LogUtils.logw(null, StringDecoder.decode("") + testAdSource + StringDecoder.decode("") + Arrays.toString(dynamicIdList.toArray(new String[]{})));


        } else {

            mAppKeys.put(testAdSource, dynamicIdList);

            LogUtils.logi(null, StringDecoder.decode("") + testAdSource + StringDecoder.decode("") + Arrays.toString(dynamicIdList.toArray(new String[]{})));


        }

    }

    /**
     * Like every getter that calls get(), this returns a configMap override for its decoded source
     * when the chosen slot is non-empty, else the built field; the result is null when neither is
     * set.
     */
    public String getGdtAppId() {
        return get(gdtAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getCsjAppId() {
        return get(csjAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getCsjMediationAppId() {
        return get(csjMediationAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getBaiduAppId() {
        return get(baiduAppId, StringDecoder.decode(""), APP_ID);
    }

    public AdSdkCore.DoneCallback getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public RequestHeaderHandler getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public String getMobvistaAppId() {
        return get(mobvistaAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getMobvistaAppKey() {
        return get(mobvistaAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getTuiaAppKey() {
        return get(tuiaAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getTongWanAppKey() {
        return get(tongWanAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getkuaiShouAppKey() {
        return get(kuaiShouAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getkuaiShouAppWebKey() {
        return get(kuaiShouAppWebKey, StringDecoder.decode(""), APP_WEB_KEY);
    }

    public String getHongYiAppId() {
        return get(hongYiAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getSigmobAppId() {
        return get(sigmobAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getSigmobAppKey() {
        return get(sigmobAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getBingomobiAppId() {
        return get(bingomobiAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getAdTalkAppKey() {
        return get(adTalkAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getVloveplayerAppId() {
        return get(vloveplayerAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getVloveplayerApiKey() {
        return get(vloveplayerApiKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getKleinAppId() {
        return get(kleinAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getUMiAppId() {
        return uMiAppId;
    }

    public String getUMiAppSecret() {
        return uMiAppSecret;
    }

    public String getDianjoyAppId() {
        return dianjoyAppId;
    }

    public String getPolicyPageUrl() {
        return policyPageUrl;
    }

    public String getAgreementPageUrl() {
        return agreementPageUrl;
    }

    public String getKuaiShouAppId() {
        return get(kuaiShouAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getOneWayAppId() {
        return get(oneWayAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public String getYmNovelAppId() {
        return ymNovelAppId;
    }

    public String getMercuryMediaId() {
        return get(mercuryMediaId, StringDecoder.decode(""), APP_ID);
    }

    public String getMercuryMediaKey() {
        return get(mercuryMediaKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getChannel() {
        return channel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppPversionCode() {
        return appPversionCode;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getBQGameAppid() {
        return bQGameAppid;
    }

    public String getBQGameAppHost() {
        return bQGameAppHost;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Returns the live map, not a copy, so changes made through it are seen by every later getter
     * and setter on this instance.
     */
    public Map<String, List<String>> getMAppKeys() {
        return mAppKeys;
    }

    /**
     * Looks up the exact key given, with no upper-casing as in get(); returns null when the source
     * has no entry.
     */
    public List<String> getKeysByAdSource(String adSource) {
        return mAppKeys.get(adSource);
    }

    /**
     * Wraps the varargs in a new list and stores it under adSource, replacing any list already
     * there.
     */
    public void setAppKeysByAdSource(String adSource, String... mAppKeys) {
        List dynamics = new ArrayList();
        // A null or empty varargs array stores an empty list rather than removing the entry, so
        // getKeysByAdSource then returns an empty list, not null.
        if (mAppKeys != null && mAppKeys.length > 0) {
            dynamics.addAll(Arrays.asList(mAppKeys));
        }
        this.mAppKeys.put(adSource, dynamics);

    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getKeysByAdSource; a null list is accepted by the HashMap and stored as null.
     */
    public void setAppKeysByAdSource(String adSource, List<String> mAppKeys) {
        this.mAppKeys.put(adSource, mAppKeys);
    }

    public String getInmobiAppId() {
        return get(inmobiAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getIqiyiAppId() {
        return get(iqiyiAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getUmAppKey() {
        return get(umAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getPrdid() {
        return prdid;
    }

    public String getUmAppSecret() {
        return get(umAppSecret, StringDecoder.decode(""), APP_KEY);
    }

    public String getMobTechAppKey() {
        return get(mobtechAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getMobTechAppSecret() {
        return get(mobtechAppSecret, StringDecoder.decode(""), APP_ID);
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    /**
     * Does not use a stored field; the value comes from AdSdkCore.getProductId() on each call.
     */
    public String getMustangAppId() {
        return AdSdkCore.getProductId();
    }

    public String getMustangAppKey() {
        return mustangAppKey;
    }

    public String getMustangSecurityKey() {
        return mustangSecurityKey;
    }

    public String getOppoAppId() {
        return get(oppoAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getVivoAppId() {
        return get(vivoAppId, StringDecoder.decode(""), APP_ID);
    }

    public String getPlbAppKey() {
        return get(plbAppKey, StringDecoder.decode(""), APP_ID);
    }

    public boolean isForceNatureUser() {
        return forceNatureUser;
    }

    public String getWangMaiAppKey() {
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        return wangMaiApptoken;
    }

    @Deprecated
    public boolean isUseTTCustomImei() {
        return useTTCustomImei;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public boolean isCanShowNotification() {
        return canShowNotification;
    }

    /**
     * When the built key is null or empty, a decoded built-in key is returned instead, so this
     * getter does not return the empty built value.
     */
    public String getShuMengAppKey() {
        return TextUtils.isEmpty(this.shuMengAppKey) ? StringDecoder.decode("") : this.shuMengAppKey;
    }

    public String getShumeiAppId() {
        return shumeiAppId;
    }

    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    public RemoteViews getNotificationContentView() {
        return notificationContentView;
    }

    public boolean isUseLocalAndroid() {
        return useLocalAndroid;
    }

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    /**
     * Returns -1 when the builder left the default in place.
     */
    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public String getListenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    public int getNetMode() {
        return netMode;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isEnablePlugin() {
        return enablePlugin;
    }

    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        return beforeLogoutHint;
    }

    public AdSdkCore.InitCallback getRequestXmossHandler() {
        return requestXmossHandler;
    }

    public StepHandler<String> getCurrentStepHandle() {
        return currentStepHandle;
    }

    public AdCallback<Boolean> getAuditModeHandler() {
        return auditModeHandler;
    }

    public ResultCallback2 getShumengInitListener() {
        return shumengInitListener;
    }

    public AidListener getAidListener() {
        return aidListener;
    }

    public Callback22 getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public Class<? extends Predicate2<Runnable>> getLaunchPageChecker() {
        return launchPageChecker;
    }

    public AttributionController getCustomAttributionController() {
        return customAttributionController;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPrivacyCategory() {
        return privacyCategory;
    }

    /**
     * Returns the stored array itself, so element changes made by a caller are visible to every
     * other reader of this instance.
     */
    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    public int getPrivacyMode() {
        return privacyMode;
    }

    public List<String> getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    /**
     * Lets the privacy-policy listener be replaced after the instance is built.
     */
    public void setPrivacyPolicyListener(Callback22 privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }

    /**
     * Lets this handler be replaced after build; later calls to getRequestXmossHandler() return
     * the new one.
     */
    public void setRequestXmossHandler(AdSdkCore.InitCallback requestXmossHandler) {
        this.requestXmossHandler = requestXmossHandler;
    }

    /**
     * 接入方使用的 set 形式的构建方法；其余（按字段名的方法与 build）由 Lombok 生成
     */
    public static class SceneAdParamsBuilder {

        /**
         * isDebug(value) is the Lombok builder method for the boolean field isDebug; this alias
         * only renames it.
         */
        public SceneAdParamsBuilder setDebug(boolean value) {
            return isDebug(value);
        }

        public SceneAdParamsBuilder setNetMode(int value) {
            return netMode(value);
        }

        public SceneAdParamsBuilder setGDTAppId(String value) {
            return gdtAppId(value);
        }

        public SceneAdParamsBuilder setCSJAppId(String value) {
            return csjAppId(value);
        }

        public SceneAdParamsBuilder setKuaiShouAppId(String value) {
            return kuaiShouAppId(value);
        }

        public SceneAdParamsBuilder setBaiduAppId(String value) {
            return baiduAppId(value);
        }

        public SceneAdParamsBuilder setCsjMediationAppId(String value) {
            return csjMediationAppId(value);
        }

        public SceneAdParamsBuilder setVivoAppId(String value) {
            return vivoAppId(value);
        }

        /**
         * Stores into the field prdid, which getPrdid() returns.
         */
        public SceneAdParamsBuilder setPrdId(String value) {
            return prdid(value);
        }

        public SceneAdParamsBuilder setChannel(String value) {
            return channel(value);
        }

        public SceneAdParamsBuilder setAppVersion(String value) {
            return appVersion(value);
        }

        public SceneAdParamsBuilder setAppVersionCode(int value) {
            return appVersionCode(value);
        }

        public SceneAdParamsBuilder setAppName(String value) {
            return appName(value);
        }

        public SceneAdParamsBuilder setActivityChannel(String value) {
            return activityChannel(value);
        }

        public SceneAdParamsBuilder setUserIdentify(String value) {
            return userIdentify(value);
        }

        public SceneAdParamsBuilder setWxAppId(String value) {
            return wxAppId(value);
        }

        /**
         * Maps to the field tuiaAppKey, which getTuiaAppKey() then passes through get().
         */
        public SceneAdParamsBuilder setTuiAAppKey(String value) {
            return tuiaAppKey(value);
        }

        public SceneAdParamsBuilder setRewardUnit(String value) {
            return rewardUnit(value);
        }

        public SceneAdParamsBuilder setNotificationContent(String value) {
            return notificationContent(value);
        }

        public SceneAdParamsBuilder setRequestHeaderHandler(RequestHeaderHandler value) {
            return requestHeaderHandler(value);
        }

        /**
         * Passing false overrides the default of true.
         */
        public SceneAdParamsBuilder setCanShowNotification(boolean value) {
            return canShowNotification(value);
        }

        public SceneAdParamsBuilder setBQGameAppId(String value) {
            return bQGameAppid(value);
        }

        /**
         * Stores the host in bQGameAppHost, returned by getBQGameAppHost().
         */
        public SceneAdParamsBuilder setBQGameRequestHost(String value) {
            return bQGameAppHost(value);
        }

        public SceneAdParamsBuilder setBeforeLogoutHint(Class<? extends IBeforeLogoutHint> value) {
            return beforeLogoutHint(value);
        }

        /**
         * Sets needInitOaid, read back through isNeedInitOaid().
         */
        public SceneAdParamsBuilder setInitOAID(boolean value) {
            return needInitOaid(value);
        }

        public SceneAdParamsBuilder setCanWriteLogFile(boolean value) {
            return canWriteLogFile(value);
        }

        public SceneAdParamsBuilder setInMobiAppId(String value) {
            return inmobiAppId(value);
        }

        public SceneAdParamsBuilder setMobvistaAppId(String value) {
            return mobvistaAppId(value);
        }

        public SceneAdParamsBuilder setMainActivityClass(Class<? extends Activity> value) {
            return mainActivityClass(value);
        }

        /**
         * Replaces the default privacy mode of 0.
         */
        public SceneAdParamsBuilder setPrivacyMode(int value) {
            return privacyMode(value);
        }

        /**
         * Passing false overrides the default of true.
         */
        public SceneAdParamsBuilder setExistsLoginModule(boolean value) {
            return existsLoginModule(value);
        }
    }
}
