/*
 * Works out whether this install counts as a natural or a non-natural channel, keeps that result
 * in memory and in shared preferences, and hands it to waiting callers. queryAttribution answers
 * from the cache when it can. Otherwise it queues the callback and starts either
 * requestPrejudgeNature (while the privacy dialog is showing) or requestAttribution (once consent
 * and init are done). onInitResult later releases or rejects the queued work.
 * requestDeviceActivate makes an activation call that also drives audit-mode handling and ad
 * source setup. Each default success path goes through updateAttribution and then notifies
 * callers; in-flight flags and single-retry counters keep requests from overlapping.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.PhoneUtils;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.deviceActivate.SecondaryAttributionBean;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用配置管理器
 * 统一管理设备归因识别和激活逻辑
 *
 * 功能：
 * 1. 设备归因识别（queryAttribution）
 * 2. 设备激活（requestDeviceActivate）
 * 3. 支持自然量/非自然量判定
 */
public class AppConfigManager implements PrejudgeNatureHelper.ResultHandler {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AppConfigManager instance;
    /**
     * Holds the persisted attribution fields that loadCachedState reads and updateAttribution
     * writes.
     */
    public SharePrefenceUtils prefs;

    /**
     * A non-empty channel lets queryAttribution answer straight from memory unless forceCheck is
     * set.
     */
    public String activityChannel;
    /**
     * Defaults to true when nothing is stored, so a fresh install is treated as natural until a
     * response says otherwise.
     */
    public boolean natureChannel;

    public int attributionType;

    /**
     * Compared against the incoming value in updateAttribution to detect the first successful
     * attribution.
     */
    public boolean attributionSuccess;

    /**
     * Makes sure preferences are read only once per instance; later loadCachedState calls only
     * push the channel to the ad params.
     */
    public boolean prefsLoaded = false;

    /**
     * When non-null it takes precedence over natureChannel in isNatureChannel; updateAttribution
     * replaces it with its override argument on every call.
     */
    public Boolean attributionOverride;
    /**
     * Copy-on-write, so the loop in notifyCallbacks walks a snapshot while other threads may still
     * add callbacks.
     */
    public List<PrejudgeCallback> pendingCallbacks;

    /**
     * Last activation response; reportCustomEvent uses its customizeCodeList to filter which codes
     * are sent.
     */
    public DeviceActivateBean deviceActivateBean;

    /**
     * One-shot listener for the activation result, cleared after it is invoked on success, on
     * final failure or on refusal.
     */
    public ActivateResultHandler activateCallback;

    /**
     * Set only by onInitResult(true); both the attribution and activation requests require it.
     */
    public boolean attributionSdkInitialized = false;

    /**
     * Evaluated once in the constructor and never rechecked; activation requires it.
     */
    public boolean permissionGranted = false;

    /**
     * This class only reads this flag, as a precondition for starting the network requests.
     */
    public boolean sdkInited = false;

    /**
     * Set when consent is refused; later queries get code -2, but only after the dialog-showing
     * check has been passed.
     */
    public boolean rejected;

    /**
     * Records a first-success notification that was held back because the privacy dialog was
     * showing; the next successful update delivers it.
     */
    public boolean attributionSuccessPending = false;

    /**
     * Together with lastActivateTime, this stops a second activation from running on the same day
     * after a success in this process.
     */
    public boolean recentlyActivated;

    /**
     * Set before the activation request starts; cleared on the default success path and in the
     * error handler.
     */
    public boolean activateRequesting;

    /**
     * Marks that a query arrived before the prerequisites were met; onInitResult checks it, and
     * notifyCallbacks clears it.
     */
    public boolean waitingForAttribution;

    /**
     * Guards requestAttribution against overlapping requests; it is cleared on completion and
     * before the single retry.
     */
    public boolean requestInFlight;

    /**
     * Same guard as requestInFlight, applied to requestPrejudgeNature.
     */
    public boolean prejudgeInFlight;

    public long lastActivateTime;

    public boolean stateFlag;

    public int stateCode;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The retry counters are never reset here, so across the instance's lifetime each request type
     * is retried automatically at most once.
     */
    public int attributionRetryCount = 0;

    public int prejudgeRetryCount = 0;

    public int activateRetryCount = 0;

    // 零点后错开请求：是否已安排、按设备错开的分钟数
    public boolean delayScheduled;

    public int delayMinutes;

    /**
     * Runs once through getInstance. Cached state has to be loaded here so that the first
     * queryAttribution call can answer from memory.
     */
    public AppConfigManager() {
        // Permission is sampled only at construction; a grant given later does not reach
        // requestDeviceActivate.
        permissionGranted = ContextCompat.checkSelfPermission(AdSdkCore.getAppContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;

        prefs = new SharePrefenceUtils(AdSdkCore.getAppContext(), StringDecoder.decode(""));
        // Created before loadCachedState so that queries queued during startup have a list to
        // join.
        pendingCallbacks = new CopyOnWriteArrayList<>();

        loadCachedState();
    }

    /**
     * Builds a JSON object with the step and message, logs it and sends it through
     * StatisticsReporter; the manager argument is not read.
     */
    public static void reportEvent(AppConfigManager manager, String step, String message) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), step);
            // A null message is replaced by a fallback string, because org.json's put with a null
            // value removes the key instead of storing it.
            String error = message == null ? StringDecoder.decode("") : message;
            object.put(StringDecoder.decode(""), error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + object.toString());
        StatisticsReporter.getInstance(AdSdkCore.getAppContext()).doStatistics(StringDecoder.decode(""), object);
    }

    /**
     * Same reporting flow as reportEvent, but it carries the attribution fields of a response plus
     * one fixed entry.
     */
    public static void reportAttributionEvent(AppConfigManager manager, String step, String activityChannel,
            boolean isNatureChannel, int attributionType, boolean isAttributionSuccess) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), step);
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            object.put(StringDecoder.decode(""), activityChannel);
            object.put(StringDecoder.decode(""), isNatureChannel);
            object.put(StringDecoder.decode(""), attributionType);
            object.put(StringDecoder.decode(""), isAttributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + object.toString());
        StatisticsReporter.getInstance(AdSdkCore.getAppContext()).doStatistics(StringDecoder.decode(""), object);
    }

    /**
     * Lazy double-checked singleton; the inner null check stops two threads that both passed the
     * first check from creating two instances.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * On the first call it copies the stored channel, nature flag, type and success into fields.
     * On every call it pushes a non-empty channel into the ad params.
     */
    public void loadCachedState() {
        if (!prefsLoaded) {
            String cached = prefs.getString(StringDecoder.decode(""));
            boolean cachedNature = prefs.getBoolean(StringDecoder.decode(""), true);
            this.activityChannel = cached;
            this.natureChannel = cachedNature;
            this.attributionType = prefs.getInt(StringDecoder.decode(""));
            this.attributionSuccess = prefs.getBoolean(StringDecoder.decode(""));
            // The override is set only when its key exists, so a missing key leaves it null and
            // isNatureChannel falls back to natureChannel.
            if (prefs.contains(StringDecoder.decode(""))) {
                this.attributionOverride = prefs.getBoolean(StringDecoder.decode(""));
            }
            this.prefsLoaded = true;
        }
        if (!TextUtils.isEmpty(this.activityChannel) && AdSdkCore.sceneAdParams != null) {
            AdSdkCore.sceneAdParams.setActivityChannel(this.activityChannel);
        }
    }

    /**
     * Checks run in a fixed order: inner attribution disabled, cached answer, no network (-1),
     * dialog showing, refused (-2), then a network request. Example: with forceCheck false and a
     * cached channel, the callback gets code 200 with the cached fields at once and no request is
     * made.
     */
    public void queryAttribution(PrejudgeCallback paramCallback, boolean forceCheck) {
        // When inner attribution is disabled the method returns without calling the callback, so
        // callers get no answer at all.
        if (AdSdkCore.sceneAdParams != null && !AdSdkCore.sceneAdParams.isEnableInnerAttribution()) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (!forceCheck && !TextUtils.isEmpty(this.activityChannel)) {

            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = 200;
            bean.activityChannel = this.activityChannel;
            bean.isNatureChannel = this.natureChannel;
            bean.attributionType = this.attributionType;
            bean.isAttributionSuccess = this.attributionSuccess;
            paramCallback.onResult(bean);
            return;
        }
        if (!Machine.isNetworkOK(AdSdkCore.getAppContext().getApplicationContext())) {
            PrejudgeNatureBean result = new PrejudgeNatureBean();
            result.code = -1;
            paramCallback.onResult(result);
            return;
        }
        // While the dialog shows, the callback is queued and the lighter prejudge request runs if
        // sdkInited is true; otherwise the query waits. This branch comes before the rejected
        // check.
        if (PrivacyManager.getInstance().dialogShowing) {

            if (paramCallback != null) {
                if (pendingCallbacks == null) {
                    pendingCallbacks = new ArrayList<>();
                }
                pendingCallbacks.add(paramCallback);
            }

            if (sdkInited) {

                requestPrejudgeNature();
            } else {

                waitingForAttribution = true;
            }
            return;
        }

        if (rejected) {
            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = -2;
            paramCallback.onResult(bean);
            return;
        }

        // Queued callbacks are answered together by notifyCallbacks when whichever request is
        // running completes.
        if (paramCallback != null) {
            if (pendingCallbacks == null) {
                pendingCallbacks = new ArrayList<>();
            }
            pendingCallbacks.add(paramCallback);
        }

        // A query that arrives before init only sets waitingForAttribution; onInitResult(true)
        // then starts requestAttribution if sdkInited is true.
        if (attributionSdkInitialized && sdkInited) {
            requestAttribution();
        } else {
            waitingForAttribution = true;
            // The login call's listeners ignore its result; this method does not wait for it and
            // returns with the callback still queued.
            if (!attributionSdkInitialized) {
                Response.Listener<WxUserLoginResult> listener = new Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(WxUserLoginResult response) {
                    }
                };
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                };
                ModuleService.getService(IUserService.class).loginByAdHead(listener, errorListener);
            }
        }

    }

    /**
     * Starts an activation only when it is enabled, not already running, not done earlier the same
     * day, and the SDK, permission and init flags are all true; otherwise it returns silently.
     */
    public void requestDeviceActivate() {
        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
        if (AdSdkCore.sceneAdParams != null && !AdSdkCore.sceneAdParams.isEnableInnerAttribution()) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (activateRequesting) {

            return;
        }
        // Example: after a success, a later call returns while isSameDay still matches the stored
        // time; once it does not, the flag is cleared and activation runs again.
        if (recentlyActivated) {
            long lastEventTime = lastActivateTime;
            boolean sameDay = isSameDay(System.currentTimeMillis(), lastEventTime);
            if (sameDay) {

                return;
            }
            recentlyActivated = false;
        }
        // onInitResult(true) calls this method again, so an activation skipped here because of
        // init can still happen later.
        if (attributionSdkInitialized && permissionGranted && sdkInited) {
            activateRequesting = true;
            DeviceInfoNetController netController = new DeviceInfoNetController(AdSdkCore.getAppContext().getApplicationContext());
            netController.requestDeviceInfo(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
                    // The body is parsed with fastjson and code is forced to 200, so downstream
                    // consumers treat it as a success result.
                    deviceActivateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                    int code = 200;
                    deviceActivateBean.code = code;

                    reportAttributionEvent(AppConfigManager.this, StringDecoder.decode(""), deviceActivateBean.activityChannel, deviceActivateBean.isNatureChannel, deviceActivateBean.attributionType, deviceActivateBean.isAttributionSuccess);
                    // With a custom controller present, the bean and a callback are handed over
                    // and none of the default bookkeeping below runs on this branch.
                    if (AdSdkCore.sceneAdParams.getCustomAttributionController() != null) {
                        AdSdkCore.sceneAdParams.getCustomAttributionController().onAttributionResult(deviceActivateBean, new ActivateAttributionCallback(this));
                    } else {
                        DeviceActivateBean bean = deviceActivateBean;
                        // Records the success time on the singleton; this is what arms the
                        // same-day guard checked at the top of the method.
                        AppConfigManager manager = AppConfigManager.getInstance();
                        manager.recentlyActivated = true;
                        manager.lastActivateTime = System.currentTimeMillis();
                        CacheManager.getInstance().setDeviceActivateBean(bean);
                        // Activation always persists its result (save is true), unlike the query
                        // paths, which persist only non-natural results.
                        updateAttribution(bean.activityChannel, bean.isNatureChannel, bean.attributionType,
                                bean.isAttributionSuccess, true, null);
                        prefs.putBoolean(StringDecoder.decode(""), true);

                        IUserService userService = ModuleService.getService(IUserService.class);
                        if (userService != null) {
                            SecondaryAttributionBean secondaryAttribution = bean.secondaryAttribution;
                            if (secondaryAttribution != null) {
                                userService.saveUserSecondAttributionTime(secondaryAttribution.reCallTime);
                            }
                        }
                        // The callback is nulled after use so a later activation does not deliver
                        // to it twice.
                        if (activateCallback != null) {
                            activateCallback.handleActivation(bean);
                            activateCallback = null;
                        }
                        activateRequesting = false;

                        // A non-natural result clears the user session.
                        if (!bean.isNatureChannel) {
                            AdSdkCore.cleanUserSession();
                        }

                        FlowConfig flowConfig = FlowConfig.Holder.INSTANCE;
                        boolean status = bean.status;
                        // Audit handling runs only when bit 0 of pendingCount is set. Example:
                        // refreshing is true and status comes back false, so auditTurnedOff is
                        // true and the session is cleared.
                        if ((flowConfig.pendingCount & 1) != 0) {
                            // 审核状态由开启变为关闭时同样清理
                            boolean auditTurnedOff = !status && flowConfig.refreshing;
                            flowConfig.refreshing = status;
                            if (auditTurnedOff) {
                                AdSdkCore.cleanUserSession();
                            }
                            AdCallback<Boolean> auditHandler = null;
                            if (AdSdkCore.sceneAdParams != null) {
                                auditHandler = AdSdkCore.sceneAdParams.getAuditModeHandler();
                            }
                            // The enabled flag is cleared before the handler is called, so the
                            // audit handler fires at most once while enabled stays false.
                            if (flowConfig.enabled && auditHandler != null) {
                                flowConfig.enabled = false;
                                auditHandler.onResult(status);
                            }
                        }

                        // updateAttribution was just passed a null override, so isNatureChannel
                        // reflects the bean's own nature flag here.
                        if (!isNatureChannel()) {
                            AdSdkCore.isMainProcess(AdSdkCore.getAppContext());
                        }
                        // Ad sources are initialized only for non-natural installs.
                        if (!isNatureChannel() && AdSdkCore.sceneAdParams != null) {
                            AdSourceManager.getInstance(AdSdkCore.sceneAdParams).initSources();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    reportEvent(AppConfigManager.this, StringDecoder.decode(""), error.getMessage());
                    // The flag is cleared first so that the retry call below gets past the
                    // activateRequesting guard.
                    activateRequesting = false;
                    int i = activateRetryCount;
                    // Example: the first failure raises the count from 0 to 1 and retries once.
                    // The next failure, or any failure after that, gives activateCallback a bean
                    // with code 500.
                    if (i == 0) {
                        activateRetryCount = i + 1;
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        requestDeviceActivate();
                        return;
                    }
                    if (activateCallback != null) {

                        DeviceActivateBean result = new DeviceActivateBean();
                        int code = 500;
                        result.code = code;
                        activateCallback.handleActivation(result);
                        activateCallback = null;
                    }
                }
            });
        }
    }

    /**
     * Clears the waiting flag and tells PrivacyManager about a successful non-natural result when
     * the privacy dialog is due. It then passes the same result to every queued callback and
     * empties the queue.
     */
    public final void notifyCallbacks(PrejudgeNatureBean result) {
        waitingForAttribution = false;
        if (PrivacyManager.getInstance().shouldShowPrivacy() && result.code == 200 && !result.isNature()) {
            PrivacyManager.getInstance().onDialogStateChanged(false, true);
        }
        if (pendingCallbacks != null) {
            for (PrejudgeCallback cb : pendingCallbacks) {
                cb.onResult(result);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Returns the override when one is set, otherwise the channel flag from the latest response or
     * from the cache.
     */
    public boolean isNatureChannel() {
        if (attributionOverride != null) {
            return attributionOverride;
        }
        return natureChannel;
    }

    /**
     * On agreement it starts any waiting attribution and tries activation. On refusal it marks the
     * state rejected and answers every queued callback and the activation callback with code -2.
     */
    public void onInitResult(boolean agreed) {
        if (agreed) {
            attributionSdkInitialized = true;

            if (waitingForAttribution && sdkInited) {

                requestAttribution();
            }
            // Activation is tried even if no query was waiting; its own guards decide whether a
            // request is made.
            requestDeviceActivate();
        } else {

            rejected = true;
            PrejudgeNatureBean result = new PrejudgeNatureBean();
            result.code = -2;
            notifyCallbacks(result);
            DeviceActivateBean activateResult = new DeviceActivateBean();
            activateResult.code = -2;
            if (activateCallback != null) {
                activateCallback.handleActivation(activateResult);
                activateCallback = null;
            }
        }
    }

    /**
     * Wraps the code in an AttributionUiTask and runs it on the UI thread through ThreadUtils.
     */
    public void postOnUiThread(int code) {
        ThreadUtils.runInUIThread(new AttributionUiTask(this, code));
    }

    /**
     * Requests device info. On the default path it caches the bean, updates attribution and
     * answers queued callbacks; on final failure they get code 500.
     */
    public final void requestAttribution() {
        if (requestInFlight) {

            return;
        }
        requestInFlight = true;
        DeviceInfoNetController controller = new DeviceInfoNetController(AdSdkCore.getAppContext().getApplicationContext());
        controller.requestDeviceInfo(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);

                DeviceActivateBean bean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                int code = 200;
                bean.code = code;
                String channelValue = bean.activityChannel;
                boolean nature = bean.isNatureChannel;
                reportAttributionEvent(AppConfigManager.this, StringDecoder.decode(""), channelValue, nature, bean.attributionType, bean.isAttributionSuccess);

                if (AdSdkCore.sceneAdParams.getCustomAttributionController() != null) {
                    // When a custom controller is set, the in-flight flag and the queued callbacks
                    // are left for CustomAttributionCallback to handle.
                    AdSdkCore.sceneAdParams.getCustomAttributionController().onAttributionResult(bean, new CustomAttributionCallback(this, bean));
                } else {
                    CacheManager.getInstance().setDeviceActivateBean(bean);
                    prefs.putBoolean(StringDecoder.decode(""), true);
                    updateAttribution(bean.activityChannel, bean.isNatureChannel, bean.attributionType,
                            bean.isAttributionSuccess, !bean.isNatureChannel, null);
                    IUserService userService = ModuleService.getService(IUserService.class);
                    if (userService != null) {
                        SecondaryAttributionBean secondaryAttribution = bean.secondaryAttribution;
                        if (secondaryAttribution != null) {
                            userService.saveUserSecondAttributionTime(secondaryAttribution.reCallTime);
                        }
                    }
                    // Callbacks are notified before the in-flight flag is cleared, so a query a
                    // callback makes at once finds the request still marked busy.
                    AppConfigManager.this.notifyCallbacks(bean);
                    requestInFlight = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                reportEvent(AppConfigManager.this, StringDecoder.decode(""), error.getMessage());
                int i = AppConfigManager.this.attributionRetryCount;
                if (i == 0) {
                    AppConfigManager.this.attributionRetryCount = i + 1;
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    // The flag is reset before the retry; otherwise the recursive call would
                    // return at the guard.
                    requestInFlight = false;
                    AppConfigManager.this.requestAttribution();
                    return;
                }
                // After the single retry has been used, every queued callback receives code 500.
                PrejudgeNatureBean result = new PrejudgeNatureBean();
                int code = 500;
                result.code = code;
                AppConfigManager.this.notifyCallbacks(result);
                requestInFlight = false;
            }
        });

    }

    /**
     * Sets the channel fields, fires the first-success notification when due, forwards the channel
     * to the ad params and, when save is true, writes the fields to preferences.
     */
    public final void updateAttribution(String channel, boolean nature, int type, boolean success, boolean save,
            Boolean override) {
        this.activityChannel = channel;
        this.natureChannel = nature;
        this.attributionType = type;
        // 首次归因成功时通知；弹窗展示中则延后处理
        if (success && (!attributionSuccess || attributionSuccessPending)) {
            Application application = AdSdkCore.application;
            if (!PrivacyManager.getInstance().dialogShowing) {
                AttributionSuccessNotifier.Holder.INSTANCE.onAttributionComplete();
                attributionSuccessPending = false;
            } else {
                attributionSuccessPending = true;
            }
        }
        attributionSuccess = success;
        // Every call replaces the override, so passing null removes any override held in memory.
        attributionOverride = override;

        if (!TextUtils.isEmpty(activityChannel) && AdSdkCore.sceneAdParams != null) {
            AdSdkCore.sceneAdParams.setActivityChannel(activityChannel);
        }

        if (save) {
            // An empty channel is not written, so the previously saved channel survives in
            // preferences.
            if (!TextUtils.isEmpty(activityChannel)) {
                prefs.putString(StringDecoder.decode(""), activityChannel);
            }
            prefs.putBoolean(StringDecoder.decode(""), natureChannel);

            prefs.putInt(StringDecoder.decode(""), attributionType);

            prefs.putBoolean(StringDecoder.decode(""), attributionSuccess);
            // Only a non-null override is written; a stored override stays unchanged when null is
            // passed.
            if (attributionOverride != null) {
                prefs.putBoolean(StringDecoder.decode(""), attributionOverride);
            }
        }
    }

    /**
     * Posts a code and message to the event endpoint. It returns early without an app context or
     * when the activation response's code list excludes this code.
     */
    public void reportCustomEvent(int code, String message) {
        Application appContext = AdSdkCore.getAppContext();
        if (appContext == null) {

            return;
        }

        // An empty or missing list allows every code. Example: with the list holding "1001", code
        // 1002 is logged and dropped.
        if (deviceActivateBean != null && deviceActivateBean.customizeCodeList != null && !deviceActivateBean.customizeCodeList.isEmpty()) {
            if (!deviceActivateBean.customizeCodeList.contains(String.valueOf(code))) {

                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode(""));
                return;
            }
        }
        ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder(appContext);
        String url = apiUrlBuilder.getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), code);
            jsonObject.put(StringDecoder.decode(""), message);
            // Method 1 is Volley's POST constant.
            apiUrlBuilder.requestBuilder().Url(url).Json(jsonObject).Success(new CustomEventResponseListener(code, message)).Fail(CustomEventErrorListener.INSTANCE).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats both timestamps with the same pattern and compares the strings. A new formatter is
     * created on each call because SimpleDateFormat instances are not thread-safe.
     */
    public final boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        String date1 = sdf.format(time1);
        String date2 = sdf.format(time2);
        return date1.equals(date2);
    }

    /**
     * Posts device traits (user agents, install time, developer settings, USB debugging, VPN and
     * SIM state) to get a nature verdict, then follows the same success, retry and 500 flow as
     * requestAttribution.
     */
    public final void requestPrejudgeNature() {
        if (prejudgeInFlight) {

            return;
        }
        prejudgeInFlight = true;
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
                PrejudgeNatureBean result = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                result.code = 200;
                String channelValue = result.activityChannel;
                boolean nature = result.isNatureChannel;
                reportAttributionEvent(AppConfigManager.this, StringDecoder.decode(""), channelValue, nature, result.attributionType, result.isAttributionSuccess);
                // A custom controller takes over completion through PrejudgeNatureListener; the
                // in-flight flag is not cleared on this branch.
                if (AdSdkCore.sceneAdParams.getCustomAttributionController() != null) {
                    AdSdkCore.sceneAdParams.getCustomAttributionController().onAttributionResult(result, new PrejudgeNatureListener(AppConfigManager.this, result));
                } else {
                    // As in requestAttribution, only a non-natural verdict is saved to
                    // preferences.
                    updateAttribution(result.activityChannel, result.isNatureChannel, result.attributionType,
                            result.isAttributionSuccess, !result.isNatureChannel, null);
                    AppConfigManager.this.notifyCallbacks(result);
                    prejudgeInFlight = false;
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                reportEvent(AppConfigManager.this, StringDecoder.decode(""), error.getMessage());
                int i = prejudgeRetryCount;
                if (i == 0) {
                    prejudgeRetryCount = i + 1;
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Cleared before the single retry so that the recursive call is not stopped by
                    // the guard.
                    prejudgeInFlight = false;
                    requestPrejudgeNature();
                    return;
                }
                PrejudgeNatureBean result = new PrejudgeNatureBean();
                result.code = 500;
                notifyCallbacks(result);
                prejudgeInFlight = false;
            }
        };
        ApiUrlBuilder apiBuilder = new ApiUrlBuilder(AdSdkCore.getAppContext().getApplicationContext());
        String url = apiBuilder.getUrl(StringDecoder.decode(""));
        try {
            JSONObject bodyJson = new JSONObject();
            String uaWeb = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            // An empty user agent is left out of the body instead of being sent as an empty field.
            if (!TextUtils.isEmpty(uaWeb)) {
                bodyJson.put(StringDecoder.decode(""), URLEncoder.encode(uaWeb));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                bodyJson.put(StringDecoder.decode(""), URLEncoder.encode(uaHttp));
            }

            long installTime = Machine.getInstallTime(apiBuilder.mContext);
            bodyJson.put(StringDecoder.decode(""), installTime);

            boolean devMode = Machine.isOpenDevelopmentSettings(apiBuilder.mContext);
            bodyJson.put(StringDecoder.decode(""), devMode);

            boolean usbDebug = Machine.isOpenUsbDebug(apiBuilder.mContext);
            bodyJson.put(StringDecoder.decode(""), usbDebug);

            boolean vpn = NetUtil.isVPN();
            bodyJson.put(StringDecoder.decode(""), vpn);

            boolean hasSim = PhoneUtils.isSimCardReady();
            bodyJson.put(StringDecoder.decode(""), hasSim);
            // Sent through SecurityNetRequest as a POST, with the listeners defined above.
            SecurityNetRequest.requestBuilder(apiBuilder.mContext).Url(url).Json(bodyJson).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
