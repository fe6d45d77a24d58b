/*
 * Boots and fronts an ad SDK inside an Android app, keeping its whole state in static fields: the
 * Application, host SceneAdParams, cached process name, device-id info and init flags.
 * initApplication must store the Application first, because initSdk2 builds everything else from
 * it. That includes utility and MMKV setup, module services, logging, lifecycle callbacks,
 * optional inner tracking, the cached ad-source config and delayed refresh tasks. Later entry
 * points check sdkInited (trackEvent also accepts trackReady) before acting. loginUser and
 * initOaid report to the optional RiskControlManager, and a successful login sets initState to 1
 * and releases initLatch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.xm.ark.adcore.ad.loader.AdPreLoader;
import com.xm.ark.adcore.core.AppInstallReceiver;
import com.xm.ark.adcore.core.MdidInfo;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.global.IProcess;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.services.IJPushService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.xm.ark.sensorsdata.EventType;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.xm.ark.adcore.logout.LogoutHintActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSdkCore {
    /**
     * Set after the first registration so registerInstallReceiver2 adds the install receiver at
     * most once per process.
     */
    public static boolean receiverRegistered;
    /**
     * Read by checkSdkInited, requestAdConfig, openAgreementPage, trackEvent and the login
     * listener; nothing in this class sets it.
     */
    public static boolean sdkInited;
    /**
     * Stored by initApplication and read by almost every method; getAppContext falls back to
     * Utils.getApp() while it is null.
     */
    public static Application application;
    /**
     * Host configuration; some methods null-check it, but initSdk2, initOaid and requestAdConfig
     * call it directly, so it must be set before they run.
     */
    public static SceneAdParams sceneAdParams;
    public static String extraInfo;
    public static String processName;
    /**
     * Lets trackEvent send events even while sdkInited is still false.
     */
    public static boolean trackReady;
    /**
     * Optional listener told of login success and OAID readiness; each use copies it to a local
     * and null-checks it first.
     */
    public static RiskControlManager callback;
    /**
     * One shared instance, changed in place by setDeviceId and setOaid, which both return this
     * same object.
     */
    public static MdidInfo mdidInfo = new MdidInfo();
    public static String oaid = null;
    /** 当前入口场景（请求头里带上） */
    public static String startFrom;
    /**
     * Built with state 2; the loginUser success listener moves it to 1.
     */
    public static final StateHolder initState = new StateHolder(2);
    /**
     * With a count of 1, the first successful login releases every waiter, and any later countDown
     * has no effect.
     */
    public static final CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Runs the one-time setup in dependency order. Storage and module services come first, then
     * logging, lifecycle hooks and optional inner tracking. After them come identity and user
     * agent, then config loading and deferred tasks; sceneAdParams and application must already be
     * set.
     */
    public static void initSdk2() {
        // MMKV is initialised here, before the cached config is read through MMKVUtils further
        // down.
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ModuleService.init(application);
        // A host that supplies no log config gets LogConfigStore's enabled set instead.
        LogConfigE[] logConfig = sceneAdParams.getLogConfig();
        if (logConfig == null) {
            LogConfigE[] defaultConfig = LogConfigStore.getEnabledLogConfigs();
            LogManagement.getInstance().initEnableLog(defaultConfig);
        } else {
            LogManagement.getInstance().initEnableLog(logConfig);
        }
        // True only when the current process name equals the package name; activity tracking and
        // inner tracking are limited to that process.
        boolean z = isMainProcess(application);

        if (z) {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(sceneAdParams));
        }

        // Unlike the tracker above, these callbacks are registered in every process, on the
        // Application returned by IModuleSceneAdService.
        SingletonEventTracker eventTracker = SingletonEventTracker.getInstance(EventReporter.getInstance(application).context);
        Objects.requireNonNull(eventTracker);
        ModuleService.getService(IModuleSceneAdService.class).getApplication()
                .registerActivityLifecycleCallbacks(new EventTrackerLifecycleCallbacks(eventTracker));

        Map<String, String> map = null;
        // Inner tracking first sends a PROFILE_SET event with product id, channel and app name,
        // then merges common properties into the stored profile.
        if (z && sceneAdParams != null && sceneAdParams.isEnableInnerTrack()) {
            application.registerActivityLifecycleCallbacks(new InnerTrackLifecycleCallbacks());
            try {
                JSONObject profile = new JSONObject();
                profile.put(StringDecoder.decode(""), getProductId());
                profile.put(StringDecoder.decode(""), getChannel());
                profile.put(StringDecoder.decode(""), com.blankj.utilcode.util.AppUtils.getAppName());
                EventTracker tracker = EventTracker.Holder.INSTANCE;
                Objects.requireNonNull(tracker);
                tracker.track(EventType.PROFILE_SET, null, profile);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject commonProperties = new JSONObject();
            try {
                // Product id and channel are each written twice under separate decoded keys;
                // version code and SDK level follow.
                commonProperties.put(StringDecoder.decode(""), getProductId());
                commonProperties.put(StringDecoder.decode(""), getProductId());
                commonProperties.put(StringDecoder.decode(""), getChannel());
                commonProperties.put(StringDecoder.decode(""), getChannel());
                commonProperties.put(StringDecoder.decode(""), com.blankj.utilcode.util.AppUtils.getAppVersionCode());
                commonProperties.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventTracker tracker = EventTracker.Holder.INSTANCE;
            Objects.requireNonNull(tracker);
            // 合并到已保存的公共属性后写回
            synchronized (tracker.profileStore) {
                JSONObject stored = tracker.profileStore.readProfile();
                StatisticsDataAUtils.copyJson(commonProperties, stored);
                tracker.profileStore.preferences.putString(StringDecoder.decode(""), stored.toString());
            }
        }

        // FlowConfig.pendingCount takes the host flags; setAdEnabled later tests bit 0 of this
        // value.
        if (sceneAdParams != null) {
            Logger2.debugEnabled = sceneAdParams.isDebug();
            FlowConfig.Holder.INSTANCE.pendingCount = sceneAdParams.getFlags();
        }
        Context context = application;
        // Kept as the application context so holders outside an activity do not retain anything
        // shorter-lived.
        AppContextHolder.context = context.getApplicationContext();
        Machine.initUserAgent(application);

        AdConfigManager2 adConfigManager2 = AdConfigManager2.Holder.INSTANCE;
        Objects.requireNonNull(adConfigManager2);
        AdEcpmCache.init();

        // 读取本地缓存的配置, 解析失败时上报
        String cachedConfig = null;
        // A cached map that parses to one or more entries fills sourceIdCache directly; null,
        // empty or unparseable data falls through to a background fetch. A parse failure also
        // reports the raw cached string.
        try {
            String cacheKey = ConfigCacheKeys.configMapKey;
            cachedConfig = MMKVUtils.mmkvWithID(cacheKey).decodeString(cacheKey, null);
            map = (HashMap<String, String>) JSON.parseObject(cachedConfig, new StringMapTypeReference());
        } catch (Exception e) {
            AdErrorResponse errorReport = new AdErrorResponse();
            errorReport.resultInfo = cachedConfig;
            errorReport.errorType = StringDecoder.decode("");
            AdStatistics.reportBean(errorReport);
        }
        if (map != null && !map.isEmpty()) {
            adConfigManager2.sourceIdCache.putAll(map);
        } else {
            // Only runs when no usable cache exists, so a warm start skips this network fetch.
            CommonCachedExecutors.runInThread(new ConfigFetchTask(adConfigManager2));
        }
        StartupTaskManager.Holder.INSTANCE.start();

        // Scheduled on the UI thread 3000 ms after init, whether or not the cache was usable.
        ThreadUtils.runInUIThreadDelayed(new ConfigRefreshTask(adConfigManager2), 3000L);
        String privacyCategory = sceneAdParams.getPrivacyCategory();
        // The privacy category is written in the background only when the user has not yet agreed
        // and the host supplied a non-empty category.
        if (!PrivacyManager.getInstance().privacyAgreed && !TextUtils.isEmpty(privacyCategory)) {
            CommonCachedExecutors.runInThread(new PrivacyConfigWriter(privacyCategory));
        }
    }


    /**
     * Returns false when no params have been set, so debug-only paths stay off before init.
     */
    public static boolean isDebugMode() {
        if (sceneAdParams == null) {
            return false;
        }
        return sceneAdParams.isDebug();
    }

    /**
     * Empty string when params are absent; otherwise whatever getPrdid returns.
     */
    public static String getProductId() {
        String productId = "";
        if (sceneAdParams != null) {
            productId = sceneAdParams.getPrdid();
        }
        return productId;
    }

    /**
     * Resolves the channel in order: host params, then a debug-mode override from a local
     * properties file. After that it tries the cached stringTwo, AppHelper.getChannel, and finally
     * an APK entry name. An empty result becomes a decoded default.
     */
    public static String getChannel() {
        String channel = null;
        Context context = application;
        if (sceneAdParams != null) {
            channel = sceneAdParams.getChannel();
        }
        if (context != null) {
            if (isDebugMode()) {
                // 调试模式下优先读取本地配置文件中的渠道号
                ConfigStore configStore = ConfigStore.getInstance();
                String keyPrefix = StringDecoder.decode("");
                String property = null;
                // Debug mode is checked again inside the lock, and the permission is checked too.
                // Any read failure leaves property null, so the params channel stands.
                synchronized (configStore) {
                    if (isDebugMode() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
                        Properties properties = new Properties();
                        try (FileInputStream stream = new FileInputStream(ConfigStore.configFilePath)) {
                            properties.load(stream);
                            // The property key is a decoded prefix joined with the product id, so
                            // each product can carry its own override.
                            property = properties.getProperty(keyPrefix + getProductId(), null);
                        } catch (Exception e) {
                            property = null;
                        }
                    }
                }
                if (property != null) {
                    channel = property;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                // stringTwo caches the resolved channel across calls; an empty value counts as
                // unset, so the lookup runs again.
                if (!TextUtils.isEmpty(LookupStringHolder.stringTwo)) {
                    channel = LookupStringHolder.stringTwo;
                } else {
                    String appChannel = AppHelper.getChannel(context);
                    if (!TextUtils.isEmpty(appChannel)) {
                        LookupStringHolder.stringTwo = appChannel;
                        channel = appChannel;
                    } else {
                        // 从安装包的条目名中解析渠道号
                        if (LookupStringHolder.stringOne == null) {
                            ZipFile zipFile = null;
                            synchronized (LookupStringHolder.class) {
                                String sourceDir = context.getApplicationInfo().sourceDir;
                                String entryPrefix = StringDecoder.decode("");
                                try {
                                    zipFile = new ZipFile(sourceDir);
                                    Enumeration<? extends ZipEntry> enumerationEntries = zipFile.entries();
                                    while (enumerationEntries.hasMoreElements()) {
                                        String entryName = enumerationEntries.nextElement().getName();
                                        if (entryName.startsWith(entryPrefix)) {
                                            LookupStringHolder.stringOne = entryName;
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (zipFile != null) {
                                        try {
                                            zipFile.close();
                                        } catch (IOException e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                    if (LookupStringHolder.stringOne == null) {
                                        LookupStringHolder.stringOne = "";
                                    }
                                }
                            }
                        }

                        // Only the second piece of the split is used, and only if it parses as an
                        // int. A second piece of 1024 becomes the channel; a piece such as abc, or
                        // one beyond int range, leaves it empty.
                        String[] strArrSplit = LookupStringHolder.stringOne.split(StringDecoder.decode(""));
                        LookupStringHolder.stringTwo = "";
                        if (strArrSplit.length >= 2) {
                            LookupStringHolder.stringTwo = strArrSplit[1];
                        }
                        try {
                            Integer.parseInt(LookupStringHolder.stringTwo);
                        } catch (Exception e4) {
                            LookupStringHolder.stringTwo = "";
                        }
                        channel = LookupStringHolder.stringTwo;
                    }
                }
            }
        }
        String str2 = channel;
        // Both null and empty channels map to the same decoded default, so callers never get null.
        return TextUtils.isEmpty(str2) ? StringDecoder.decode("") : str2;
    }

    /**
     * Caches the process name; an empty or null result is looked up again on the next call.
     */
    public static String getProcessName() {
        Application app = application;
        if (TextUtils.isEmpty(processName)) {
            processName = AppUtils.getCurProcessName(app);
        }
        return processName;
    }

    public static MdidInfo setDeviceId(String deviceId) {
        mdidInfo.setDeviceid(deviceId);
        return mdidInfo;
    }

    /**
     * Updates only mdidInfo; the static oaid field is left unchanged.
     */
    public static MdidInfo setOaid(String oaid) {
        mdidInfo.setOaid(oaid);
        return mdidInfo;
    }

    // 错误码 5、6、7、10、10029、10030 不上报
    public static void reportErrorCodes(int i, String str) {
        if (i != 5 && i != 6 && i != 7 && i != 10 && i != 10029 && i != 10030) {
            // Every other code, including negative ones, goes with its message to
            // reportCustomEvent.
            AppConfigManager.getInstance().reportCustomEvent(i, str);
        }
    }

    /**
     * Asks CityConfigManager to request its config with a null argument; setAdEnabled calls this
     * when ads are switched off.
     */
    public static void cleanUserSession() {
        CityConfigManager.getInstance(getAppContext()).requestConfig(null);
    }

    /**
     * Populates AppHelper.entries lazily on first use. A stored value equal to a decoded marker is
     * returned as empty. A missing key yields text built by AdLogFormatter from the key.
     */
    public static String getConfigValue(String str) {
        if (AppHelper.entries == null) {
            AppHelper.populate();
        }
        String value;
        if (AppHelper.entries.containsKey(str)) {
            value = AppHelper.entries.get(str);
            if (StringDecoder.decode("").equals(value)) {
                value = "";
            }
        } else {
            value = AdLogFormatter.format("", AdLogFormatter.keyText(str));
        }
        return value;
    }

    public static void showPrivacyDialog(Activity activity) {
        PrivacyManager privacyManager = PrivacyManager.getInstance();
        PrivacyAgreeCallback agreeCallback = PrivacyAgreeCallback.INSTANCE;
        // Declining runs LogoutTask with the privacy manager and this activity; agreeing runs the
        // shared PrivacyAgreeCallback.
        LogoutTask logoutTask = new LogoutTask(privacyManager, activity);
        BackPrivacyAgreementAuthorizeDialog dialog = new BackPrivacyAgreementAuthorizeDialog(activity);
        dialog.agreeCallback = agreeCallback;
        dialog.disagreeCallback = logoutTask;
        dialog.show();
        // Event 5 is recorded after the dialog is shown.
        AppHelper.trackIntEvent(5);
    }

    /** 注销账号：打开注销状态页 */
    public static void handleLogoutAccount(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutHintActivity.class));
    }

    /**
     * Returns null if the tracker never recorded an activity or the referenced activity has been
     * collected.
     */
    public static Activity getTopActivity() {
        WeakReference<Activity> weakReference = ActivityLifecycleTracker.currentActivity;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public static LogoutUiStyle getLogoutStyle() {
        // InfoClear only when params exist and report no login module; null params give Default.
        LogoutUiStyle logoutUiStyle = sceneAdParams != null && !sceneAdParams.isExistsLoginModule() ? LogoutUiStyle.InfoClear : LogoutUiStyle.Default;
        return logoutUiStyle;
    }

    public static void loginWeChat(Context context, IWxCallback iWxCallback) {
        ((IWeChatService) ModuleService.getService(IWeChatService.class)).callWxLoginAuthorize(context, 1, iWxCallback);
    }


    /**
     * Priority 1000 equals IntentFilter.SYSTEM_HIGH_PRIORITY, the top of the range applications
     * should use.
     */
    public static void registerInstallReceiver2() {
        if (!receiverRegistered) {
            AppInstallReceiver appInstallReceiver = new AppInstallReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(""));
            intentFilter.addDataScheme(StringDecoder.decode(""));
            intentFilter.setPriority(1000);
            application.registerReceiver(appInstallReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * Throws instead of returning a flag, so callers such as openWheel2 stop before reaching
     * module services.
     */
    public static void checkSdkInited() {
        if (!sdkInited) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }

    public static void openWheel2(String str, SceneAdPath sceneAdPath) {
        checkSdkInited();
        ((ISupportService) ModuleService.getService(ISupportService.class)).openWheel(str, sceneAdPath);
    }

    public static void initApplication(Application application, boolean z) {
        AdSdkCore.application = application;
        // The flag goes to PrivacyManager together with true; this must precede initSdk2, which
        // reads application.
        PrivacyManager.getInstance().onDialogStateChanged(z, true);
    }

    /**
     * Builds the request header JSON along one of two paths.
     */
    public static JSONObject getRequestHeader() {
        SceneAdParams sceneAdParams2 = sceneAdParams;
        String content = "";
        // A host-supplied handler must be an ApplicationHolder, or the cast fails. Its header gets
        // the two encoded Android-id fields only when they are missing, so host values win.
        if (sceneAdParams2 != null && sceneAdParams2.getRequestHeaderHandler() != null) {

            JSONObject headerJson = RequestBuilderFactory.buildHeader(
                    ((ApplicationHolder) sceneAdParams.getRequestHeaderHandler()).application);
            String androidId = Machine.getAndroidId(application);
            try {
                if (!headerJson.has(StringDecoder.decode(""))) {
                    // An empty Android id gives empty strings rather than encoding nothing.
                    String aid = !TextUtils.isEmpty(androidId) ? EncodeUtils.aEn2(androidId) : "";
                    headerJson.put(StringDecoder.decode(""), aid);
                }
                if (!headerJson.has(StringDecoder.decode(""))) {
                    String aaid = !TextUtils.isEmpty(androidId) ? AESUtils.encrypt(androidId) : content;
                    headerJson.put(StringDecoder.decode(""), aaid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return headerJson;
        }
        // Without a handler, the header is built here from the product id, a fixed decoded value
        // and both encodings. A JSONException in the first two puts returns the partly filled
        // object.
        JSONObject jSONObject = new JSONObject();
        String androidId2;
        try {
            androidId2 = Machine.getAndroidId(application);
            jSONObject.put(StringDecoder.decode(""), getProductId());
            jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
            return jSONObject;
        }
        try {
            jSONObject.put(StringDecoder.decode(""), !TextUtils.isEmpty(androidId2) ? AESUtils.encrypt(androidId2) : "");
            jSONObject.put(StringDecoder.decode(""), !TextUtils.isEmpty(androidId2) ? EncodeUtils.aEn2(androidId2) : content);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return jSONObject;
    }

    public static boolean isMainProcess(Context context) {
        // Compares the cached process name, so it relies on getProcessName having a valid
        // application.
        return TextUtils.equals(getProcessName(), context.getPackageName());
    }

    /**
     * Returns false only when the rewritten process name is listed in IProcess.processNames. A
     * null name or any exception leaves it true.
     */
    public static boolean isAllowedProcess() {
        boolean isAllowed = true;
        try {
            String curProcessName = getProcessName();
            if (curProcessName != null) {
                String replaceAll = curProcessName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
                if (IProcess.processNames.contains(replaceAll)) {
                    isAllowed = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAllowed;
    }

    /**
     * Sends a deep link with a nested object whose URL is the server host, a decoded path and the
     * app name, plus a true flag. Before init it only logs a warning.
     */
    public static void openAgreementPage(Activity activity) {
        if (sdkInited) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put(StringDecoder.decode(""),
                        NetSeverUtils.getHost2() + StringDecoder.decode("")
                                + com.blankj.utilcode.util.AppUtils.getAppName());
                jSONObject2.put(StringDecoder.decode(""), true);
                jSONObject.put(StringDecoder.decode(""), jSONObject2);
                SceneJumpHelper.dispatchDeepLink(activity, jSONObject.toString());
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        LogUtils.logw(null, StringDecoder.decode(""));
    }

    public static void postEvent(String str, String str2) {
        // Posts a type-0 CommonEvent carrying the key/value pair to the default EventBus.
        EventBus.getDefault().post(new CommonEvent(0, new StringPair(str, str2)));
    }

    public static void trackEvent(String str, JSONObject jSONObject) {
        // Events are dropped with a warning only when neither trackReady nor sdkInited is set.
        if (!trackReady && !sdkInited) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        EventTracker tracker = EventTracker.Holder.INSTANCE;
        Objects.requireNonNull(tracker);
        tracker.track(EventType.TRACK, str, jSONObject);
    }

    /**
     * Does nothing while the privacy dialog is showing, so login waits until it closes.
     */
    public static void loginUser() {
        if (PrivacyManager.getInstance().dialogShowing) {
            return;
        }
        IUserService iUserService = (IUserService) ModuleService.getService(IUserService.class);
        Response.Listener<WxUserLoginResult> listener = new Response.Listener<WxUserLoginResult>() {
            public void onResponse(WxUserLoginResult wxUserLoginResult) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + wxUserLoginResult.toString());
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + wxUserLoginResult.toString());
                // JPush starts only when init has completed; then the callback runs, initState
                // becomes 1 and initLatch is released.
                if (sdkInited) {
                    ((IJPushService) ModuleService.getService(IJPushService.class)).initJPush(application, sceneAdParams.isDebug());
                }
                RiskControlManager currentCallback = callback;
                if (currentCallback != null) {
                    currentCallback.onLoginSuccess();
                }
                initState.setState(1);
                initLatch.countDown();
            }
        };
        iUserService.loginByAdHead(listener, new Response.ErrorListener() {
            // Failures are only logged; this listener leaves initState and initLatch untouched.
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
            }
        });
    }

    /**
     * Throws unless the host enabled OAID init, then creates the shared DeviceIdManager if none
     * exists.
     */
    public static void initOaid() {
        if (!sceneAdParams.isNeedInitOaid()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        Application application2 = application;
        DeviceIdManager deviceIdManagerInstance = DeviceIdManager.instance;
        if (deviceIdManagerInstance == null) {
            synchronized (DeviceIdManager.class) {
                if (deviceIdManagerInstance == null) {
                    deviceIdManagerInstance = new DeviceIdManager(application2);
                    DeviceIdManager.instance = deviceIdManagerInstance;
                }
            }
        }
        Runnable r2 = new Runnable() {
            public void run() {
                RiskControlManager currentCallback = callback;
                if (currentCallback != null) {
                    currentCallback.onOaidReady(sceneAdParams);
                }
            }
        };
        // With an OAID already known, it is handed on with the callback at once. A one-time
        // background id request follows, without a callback.
        if (!TextUtils.isEmpty(deviceIdManagerInstance.oaid)) {
            LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + deviceIdManagerInstance.oaid);
            deviceIdManagerInstance.onOaidReceived(deviceIdManagerInstance.oaid, r2);
            if (!deviceIdManagerInstance.initialized) {
                deviceIdManagerInstance.initialized = true;
                deviceIdManagerInstance.requestDeviceIds(application2, true, null);
            }
            return;
        }

        // In the network-retry state, code 4 is posted to the UI thread and the one-time id
        // request is made without waiting.
        if (deviceIdManagerInstance.networkRetry) {
            LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode(""));
            AppConfigManager.getInstance().postOnUiThread(4);
            if (!deviceIdManagerInstance.initialized) {
                deviceIdManagerInstance.initialized = true;
                deviceIdManagerInstance.requestDeviceIds(application2, true, null);
            }
            return;
        }
        // Otherwise only the first call, while startTime is still -1, records the start time and
        // requests ids with the callback. Repeat calls while pending do nothing.
        if (DeviceIdManager.startTime == -1L) {
            DeviceIdManager.startTime = SystemClock.elapsedRealtime();
            deviceIdManagerInstance.requestDeviceIds(application2, false, r2);
        }
    }

    public static boolean isOnlineNetMode() {
        // Null params count as net mode 1, giving false; any other mode, such as 0 or 2, gives
        // true.
        return (sceneAdParams == null ? 1 : sceneAdParams.getNetMode()) != 1;
    }

    public static void requestAdConfig() {
        if (!sdkInited) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        AdPreLoader adPreLoader = AdPreLoader.Holder.INSTANCE;
        // 只发起一次预加载配置请求
        if (adPreLoader.initialized.compareAndSet(false, true)) {
            AdConfigManager controller = AdConfigManager.getInstance(getAppContext());
            AdPreLoadListener configCallback = new AdPreLoadListener(adPreLoader);
            NetUrlController netHandler = controller.urlController;
            PreLoadResponseListener successListener = new PreLoadResponseListener(configCallback);
            VolleyErrorCallback errorListener = new VolleyErrorCallback(configCallback);
            Objects.requireNonNull(netHandler);
            // The endpoint depends on whether the host supports group packages.
            String url = sceneAdParams.isSupportGroupPackages()
                    ? netHandler.getNewUrl(StringDecoder.decode(""))
                    : netHandler.getNewUrl(StringDecoder.decode(""));
            // Volley method 1 is POST with an empty JSON body; the policy allows 30000 ms per
            // attempt, 3 retries and a backoff multiplier of 1.0.
            JSONObject jSONObject = new JSONObject();
            ((SecurityNetRequest) SecurityNetRequest.requestBuilder(getAppContext()).Url(url).Json(jSONObject)
                    .Success(successListener).Fail(errorListener).Method(1)
                    .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();
        }
    }

    /**
     * Lets callers get a context before initApplication has run.
     */
    public static Application getAppContext() {
        Application application2 = application;
        if (application2 == null) {
            return Utils.getApp();
        }
        return application2;
    }

    public static void setAdEnabled(boolean z) {
        FlowConfig flowConfig = FlowConfig.Holder.INSTANCE;
        int i = flowConfig.pendingCount;
        // While bit 0 of pendingCount is set, the request is logged and ignored. Otherwise
        // refreshing stores z.
        if ((i & 1) != 0) {
            LogUtils.loge(null, StringDecoder.decode(""));
        } else {
            // Only an off request while refreshing was true clears the session; enabling ads, or
            // disabling them when already off, does not.
            int i2 = (z || !flowConfig.refreshing) ? 0 : 1;
            flowConfig.refreshing = z;
            if (i2 != 0) {
                cleanUserSession();
            }
        }
    }

    public static interface InitCallback {
        void onComplete();
    }

    public static interface DoneCallback {
        void onComplete();
    }
}
