package com.xm.ark.adcore.web;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.appOffer.permission.PermissionRequestActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.IConstants;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.sdk.SceneStatusUtils;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PushMessageReceiver;
import unnamed.ConfigInfo;
import unnamed.AppHelper;
import unnamed.StringConstants;
import unnamed.AdSdkCore;
import unnamed.SceneJumpHelper;
import unnamed.DownloadRunnable;
import unnamed.Predicate2;
import unnamed.ItemRegistry;
import unnamed.DownloadTracker2;
import unnamed.DownloadNotifier;
import unnamed.CacheManager;
import unnamed.PayResultCallback;
import unnamed.AdSourceManager;
import unnamed.AdLogFormatter;
import unnamed.ActionButtonsRunnable;
import unnamed.DownloadTask;
import unnamed.WebHeightCheckTask;
import unnamed.RewardViewTask;
import unnamed.PermissionGrantCallback;
import unnamed.EventReporter;
import unnamed.InstallPermissionCallback;
import unnamed.ExitRewardTask;
import unnamed.StringDecoder;
import unnamed.AdConfigHolder;
import unnamed.WebInterfaceTask;
import unnamed.WebBridgeInterface;
import unnamed.DownloadManager2;
import unnamed.DownloadCallback;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 场景SDK基础JS接口
 * 作用：
 *  1、基础场景SDK配置信息接口
 *  2、加载与展示广告
 *  3、启动SDK页面
 *  4、场景金币变更
 */
public class SceneSdkBaseWebInterface {
    /**
     * Log tag, used by the pay flow when it logs the decrypted payment string.
     */
    private static final String TAG = StringDecoder.decode("");
    /**
     * Held weakly so the bridge does not keep the page container alive; getContainer and
     * getActivity return null once it has been collected.
     */
    public WeakReference<IBaseWebViewContainer> containerReference;
    /**
     * Cleared and then set to null in destroy, after which getWebView returns null and no ad
     * callback can inject script into the page.
     */
    public WeakReference<WebView> webViewReference;
    /**
     * Set to null by destroy; most methods check it before use, and the ad loaders cast it to
     * Activity, so the bridge must be built with an Activity context for ads to load.
     */
    public Context mContext;
    /**
     * Full-screen ad workers created by loadAdSdk, one per position string from the page; destroy
     * sets this map to null, which makes loadAdSdk and showAd return at once.
     */
    public HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Loaded flag per loadAdSdk position; it is reset to false at the start of every load and set
     * to true in onAdLoaded, and showAd reads it before showing.
     */
    public HashMap<String, Boolean> mAdLoaded = new HashMap<>();
    public boolean isDestory = false;
    /**
     * Banner-style workers from loadAdView, each with a FrameLayout banner container in its
     * AdWorkerParams; hideAdView and showAdView move and toggle that container by position.
     */
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    /**
     * Loaded flag per loadAdView position, written the same way as mAdLoaded; showAdView only
     * reveals a banner whose flag is true.
     */
    private HashMap<String, Boolean> mAdLoadedForNative = new HashMap<>();
    /**
     * 广告加载器仓库
     */
    private Map<String, AdLoader> mAdLoaderMap = new HashMap<>();
    /**
     * 广告数据仓库
     */
    private Map<String, NativeAd<?>> mNativeADDataMap = new HashMap<>();
    /**
     * One invisible placeholder View per native ad key, registered with the native ad as its click
     * target so that nativeAdClick can fire a click by calling performClick on it.
     */
    private Map<String, View> mNativeAdRegViewMap = new HashMap<>();
    /**
     * Random UUID created once per bridge instance and returned unchanged by getUniqueFlag, so
     * callers can tell one bridge instance from another.
     */
    private String mUniqueFlag;
    /**
     * Helper bridge created lazily by the first filterApp or appAction call and shared by both;
     * destroy releases it and sets it to null, so a later call would create a new one.
     */
    private WebBridgeInterface mInterface;

    /**
     * Stores the context and weak references only; no ad or download work starts until the page
     * calls in.
     */
    public SceneSdkBaseWebInterface(Context context, WebView webView,
                                    IBaseWebViewContainer baseWebViewContainer) {
        mContext = context;
        mUniqueFlag = UUID.randomUUID().toString();
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>(baseWebViewContainer);
    }

    /**
     * Builds the key for one native ad load from the platform, two decoded separator strings, the
     * ad id and the current time in milliseconds. For platform P, id 123 and time t the key is P,
     * separator, 123, separator, t. The time part gives repeated loads of the same config
     * different keys, unless two loads fall in the same millisecond; the key is later handed to
     * the page and used to find the loader, the data and the click view.
     */
    @NonNull
    private static String createAdConfigKey
            (@NonNull PositionConfigBean.PositionConfigItem adConfig) {
        return adConfig.getAdPlatform() +
                StringDecoder.decode("") +
                adConfig.getAdId() +
                StringDecoder.decode("") +
                System.currentTimeMillis();
    }

    /**
     * Goes through the container, so it returns null once the container is gone, even while
     * mContext still holds an Activity; the show paths fall back to casting mContext in that case.
     */
    public Activity getActivity() {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            return container.getActivity();
        }
        return null;
    }

    public IBaseWebViewContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * The flag is set first so that UI runnables already queued by hideAdView, showAd, showAdView
     * and the loadAdView callbacks see it and stop. Each ad worker and native loader is then
     * destroyed before its map is emptied, and the map of full-screen workers is also set to null,
     * which makes later loadAdSdk and showAd calls return without doing anything.
     */
    public void destroy() {
        isDestory = true;
        if (webViewReference != null) {
            webViewReference.clear();
        }
        webViewReference = null;
        mContext = null;
        if (mAdWorkers != null) {
            for (AdWorker adWorker : mAdWorkers.values()) {
                if (adWorker != null) {
                    adWorker.destroy();
                }
            }
            mAdWorkers.clear();
            mAdWorkers = null;
        }
        if (mAdWorkersForNative != null) {
            Collection<AdWorker> values = mAdWorkersForNative.values();
            for (AdWorker value : values) {
                value.destroy();
            }
            mAdWorkersForNative.clear();
        }
        if (mNativeAdRegViewMap != null) {
            mNativeAdRegViewMap.clear();
        }
        if (mNativeADDataMap != null) {
            mNativeADDataMap.clear();
        }
        if (mAdLoaderMap != null) {
            for (AdLoader adLoader : mAdLoaderMap.values()) {
                if (adLoader != null) {
                    adLoader.destroy();
                }
            }
            mAdLoaderMap.clear();
        }
        // Releases the lazily built helper bridge and clears the field, so anything it registered
        // is handed to its own destroy.
        if (mInterface != null) {
            mInterface.destroy();
            mInterface = null;
        }
    }

    public String getUniqueFlag() {
        return mUniqueFlag;
    }

    /**
     * Answers synchronously with the common SDK status JSON built from the current context; the
     * page argument is not read.
     */
    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject fromJS) throws JSONException {
        Context context = mContext;
        Application application = AdSdkCore.application;
        return SceneStatusUtils.getCommonStatusJson(context);
    }

    /**
     * Returns the SDK's request header JSON from AdSdkCore as a string, for the page to attach to
     * its own requests.
     */
    @JavascriptInterface
    public String getPheadString(JSONObject fromJS) throws JSONException {
        return AdSdkCore.getRequestHeader().toString();
    }

    /**
     * 获取广告请求头信息
     */
    @JavascriptInterface
    public String getAdheadString(JSONObject fromJS) throws JSONException {
        // Unlike getPheadString, this header is built from the bridge's context by NetSeverUtils.
        return NetSeverUtils.getPheadJson(mContext).toString();
    }

    /**
     * 更新下tip状态
     */
    @JavascriptInterface
    public void updateTipStatus(final JSONObject fromJS) throws JSONException {
        // A null argument is ignored. Otherwise the value is read as an int, and optInt gives 0
        // when the key is missing, so that 0 is what the container receives.
        if (fromJS == null) {
            return;
        }
        // Container updates touch views, so they are posted to the UI thread rather than run on
        // the bridge thread.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.updateTipStatus(fromJS.optInt(StringDecoder.decode("")));
                }
            }
        }, false);
    }

    /**
     * 通知容器刷新完成
     */
    @JavascriptInterface
    public void onRefreshComplete(final JSONObject ignore) throws JSONException {
        // Tells the container that a pull-to-refresh has finished; the argument is ignored and the
        // call does nothing if the container is gone.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }
            }
        }, false);
    }

    /**
     * 上报活动展示
     */
    @JavascriptInterface
    public void uploadActivityShow(final JSONObject fromJS) {
        // Returns after destroy, because EventReporter needs a live context. Missing keys are read
        // as empty strings and are still reported.
        if (mContext == null) {
            return;
        }
        String activityEntrance =
                fromJS.optString(StringDecoder.decode(""));
        String activitySource =
                fromJS.optString(StringDecoder.decode(""));
        EventReporter.getInstance(mContext).reportActivityShow(activityEntrance, activitySource);
    }

    /**
     * The flag defaults to false when the key is missing, so a call without it turns
     * reload-on-login off.
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(final JSONObject fromJS) throws JSONException {
        if (fromJS == null) {
            return;
        }

        final boolean enable = fromJS
                .optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enable);
                }
            }
        }, false);
    }

    /**
     * 显示通用中奖弹窗
     */
    @JavascriptInterface
    public void showGeneralWinningDialog(JSONObject fromJS) throws JSONException {
        // The path starts empty and is filled only when the nested object is present. The whole
        // request, or an empty string when there is none, goes to the support service together
        // with that path.
        SceneAdPath sceneAdPath = new SceneAdPath();

        if (fromJS != null) {
            JSONObject object = fromJS.optJSONObject(StringDecoder.decode(""));
            if (object != null) {
                String activityEntrance = object.optString(StringDecoder.decode(
                        ""));
                String activitySource =
                        object.optString(StringDecoder.decode(""));
                sceneAdPath.setActivityEntrance(activityEntrance);
                sceneAdPath.setActivitySource(activitySource);
            }
        }

        String params = fromJS != null ? fromJS.toString() : "";
        Application application = AdSdkCore.application;
        ModuleService.getService(ISupportService.class)
                .showGeneralWinningDialog(params, sceneAdPath);
    }

    /**
     * 微信授权接口
     */
    @JavascriptInterface
    public void callWxAuthorize(JSONObject fromJS, final CompletionHandler<String> handler)
            throws Exception {
        // Never starts an authorization: it logs the call and, if a handler was given, always
        // replies with a failed WxBindResult carrying code -1 and a decoded message.
        LogUtils.logi(null,
                StringDecoder.decode(""));
        if (mContext != null) {
            Application application = AdSdkCore.application;
        }

        WxBindResult wxBindResult = new WxBindResult();
        wxBindResult.setSuccess(false);
        wxBindResult.setCode(-1);
        wxBindResult.setMsg(StringDecoder.decode(""));
        if (handler != null) {
            handler.complete(com.alibaba.fastjson.JSON.toJSONString(wxBindResult));
        }
    }

    /**
     * 静默 绑定微信
     */
    @JavascriptInterface
    public void tryBindWxSilent(JSONObject fromJS, final CompletionHandler<String> handler) throws Exception {
        // Behaves the same as callWxAuthorize: no binding is attempted, and the handler, if
        // present, always receives a failed result with code -1.
        LogUtils.logi(null,
                StringDecoder.decode(""));
        if (mContext != null) {
            Application application = AdSdkCore.application;
        }
        WxBindResult wxBindResult = new WxBindResult();
        wxBindResult.setSuccess(false);
        wxBindResult.setCode(-1);
        wxBindResult.setMsg(StringDecoder.decode(""));
        if (handler != null) {
            handler.complete(com.alibaba.fastjson.JSON.toJSONString(wxBindResult));
        }
    }

    @JavascriptInterface
    public void refreshWebViewSize(final JSONObject fromJS) {
    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(final JSONObject fromJS) throws JSONException {
        if (fromJS == null) {
            return;
        }
        fromJS.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                getContainer();
            }
        }, false);
    }

    /**
     * Replies with the network state string from Machine.buildNetworkState, without wrapping it in
     * JSON.
     */
    @JavascriptInterface
    public void getNetworkState(JSONObject fromJS, CompletionHandler<String> handler) throws Exception {
        handler.complete(Machine.buildNetworkState(mContext));
    }

    /**
     * The whole page JSON is handed to the support service's coin dialog, which reads the amount
     * itself; a null argument is ignored.
     */
    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject fromJS) {
        if (fromJS == null) {
            return;
        }
        ModuleService.getService(ISupportService.class).openAddCoinDialog(mContext,
                fromJS);
    }

    /**
     * Replies only when both handler and input exist and the input has the key. A missing key
     * leaves the page without any reply, while an empty value is echoed back without being encoded
     * through EncodeUtils.aEn3.
     */
    @JavascriptInterface
    public void encryptAes(JSONObject fromJS, CompletionHandler<String> handler) throws Exception {
        if (handler != null && fromJS != null) {
            String key = StringDecoder.decode("");
            if (fromJS.has(key)) {
                String data = fromJS.optString(key);
                if (!TextUtils.isEmpty(data)) {
                    data = EncodeUtils.aEn3(data);
                }
                handler.complete(data);
            }
        }
    }

    /**
     * Mirrors encryptAes with EncodeUtils.aDe3: there is no reply when the key is absent, and an
     * empty value is returned as it is.
     */
    @JavascriptInterface
    public void decryptAes(JSONObject fromJS, CompletionHandler<String> handler) throws Exception {
        if (handler != null && fromJS != null) {
            String key = StringDecoder.decode("");
            if (fromJS.has(key)) {
                String data = fromJS.optString(key);
                if (!TextUtils.isEmpty(data)) {
                    data = EncodeUtils.aDe3(data);
                }

                handler.complete(data);
            }
        }
    }

    /**
     * 签名
     */
    @JavascriptInterface
    public void signRequestBody(JSONObject fromJS, CompletionHandler<String> handler) throws Exception {
        // Always replies with an object holding one decoded field. The field is the signature from
        // EncodeUtils.signRequestBody, or an empty string when the body is empty or missing.
        JSONObject obj = new JSONObject();
        String body = fromJS.optString(StringDecoder.decode(""));
        String result = "";
        if (!TextUtils.isEmpty(body)) {
            Application application = AdSdkCore.application;
            result = EncodeUtils.signRequestBody(body);
        }

        obj.put(StringDecoder.decode(""), result);
        handler.complete(obj.toString());
    }

    /**
     * Any failure while building or storing the state is swallowed, so the page still gets a
     * reply, possibly an empty JSON object.
     */
    @JavascriptInterface
    public void getNetType(JSONObject fromJS, CompletionHandler<String> handler) {
        JSONObject obj = new JSONObject();
        try {
            String state = Machine.buildNetworkState(mContext);
            obj.put(StringDecoder.decode(""), state);
        } catch (Exception e) {
        }

        handler.complete(obj.toString());
    }

    /**
     * Replies only when scene parameters and a current-step handle both exist; otherwise the
     * handler is never completed. The handle's value is cast to String.
     */
    @JavascriptInterface
    public void getCurrentStep(JSONObject fromJS, CompletionHandler<String> handler) throws Exception {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        if (sceneAdParams != null && sceneAdParams.getCurrentStepHandle() != null) {
            String currentStep = (String) AdSdkCore.sceneAdParams.getCurrentStepHandle().get();
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), currentStep);
            handler.complete(obj.toString());
        }
    }

    /**
     * 设置是否拦截返回键
     */
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject fromJS) throws JSONException {
        // The flag defaults to false, so a call without the key stops the container from
        // intercepting the back key.
        if (fromJS == null) {
            return;
        }
        String key = StringDecoder.decode("");
        final boolean adMode = fromJS.optBoolean(key, false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                final IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.enableOnBackPressed(adMode);
                }
            }
        }, false);
    }

    /**
     * 设置是否响应页面的resume与pause
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject fromJS) throws JSONException {
        // The flag defaults to false when the key is missing; the container then stops reacting to
        // the page's resume and pause events.
        if (fromJS == null) {
            return;
        }
        String key = StringDecoder.decode("");
        final boolean adMode = fromJS.optBoolean(key, false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                final IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(adMode);
                }
            }
        }, false);
    }

    /**
     * 设置是否允许下拉刷新
     */
    @JavascriptInterface
    public void enablePullToRefresh(JSONObject fromJS) throws JSONException {
        // The flag defaults to false when the key is missing, which turns pull-to-refresh off in
        // the container.
        if (fromJS == null) {
            return;
        }
        String key = StringDecoder.decode("");
        final boolean adMode = fromJS.optBoolean(key, false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                final IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.enablePullToRefresh(adMode);
                }
            }
        }, false);
    }

    /**
     * 设置操作按钮
     */
    @JavascriptInterface
    public void setActionButtons(JSONObject fromJS) throws JSONException {
        // Button parsing and layout happen in ActionButtonsRunnable on the UI thread, which
        // receives this bridge and the raw page JSON, null included.
        ThreadUtils.runInUIThread(new ActionButtonsRunnable(this, fromJS), false);
    }

    @JavascriptInterface
    public void showVideoAdTip(final JSONObject fromJS) throws Exception {
    }

    @JavascriptInterface
    public void hideVideoAdTip(final JSONObject fromJS) throws Exception {
    }

    /**
     * 隐藏广告
     */
    @JavascriptInterface
    public void hideAdView(final JSONObject fromJS) throws JSONException {
        // Runs on the UI thread and does nothing after destroy. Only banner workers from
        // loadAdView are affected: the container is set to GONE, and showAdView can make it
        // visible again.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                if (mAdWorkersForNative == null) {
                    return;
                }

                String positionString = fromJS.optString(StringDecoder.decode(""));
                AdWorker adWorker =
                        mAdWorkersForNative.get(positionString);
                if (adWorker != null) {
                    AdWorkerParams params = adWorker.getParams();
                    ViewGroup bannerContainer = params.getBannerContainer();
                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.GONE);
                    }
                }
            }
        }, false);
    }

    /**
     * 展示已加载的广告
     */
    @JavascriptInterface
    public void showAd(JSONObject fromJS) throws JSONException {
        // Shows a full-screen ad only when loadAdSdk has created a worker for the position and its
        // onAdLoaded has marked it loaded. The show itself is posted to the UI thread and skipped
        // if destroy ran in between.
        if (mAdWorkers == null) {
            return;
        }
        String positionString = fromJS.optString(StringDecoder.decode(""));
        final AdWorker adWorker = mAdWorkers.get(positionString);
        if (adWorker != null && mAdLoaded.get(positionString)) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestory) {
                        return;
                    }
                    // Prefers the container's Activity and falls back to casting mContext when the
                    // container is gone.
                    Activity activity = getActivity();
                    if (activity == null) {
                        activity = (Activity) mContext;
                    }
                    adWorker.show(activity);
                }
            }, false);
        }
    }

    /**
     * 显示广告
     */
    @JavascriptInterface
    public void showAdView(final JSONObject fromJS) throws JSONException {
        // The target coordinates are read in dp and converted to pixels through PxUtils.dip2px
        // before they are posted. A missing key reads as 0, which places that edge at the parent's
        // origin.
        if (fromJS == null) {
            return;
        }
        final int x = PxUtils.dip2px(fromJS.optInt(StringDecoder.decode("")));
        final int y = PxUtils.dip2px(fromJS.optInt(StringDecoder.decode("")));
        final String positionString = fromJS.optString(StringDecoder.decode(""));
        final AdWorker adWorker =
                mAdWorkersForNative.get(positionString);
        // The loaded flag is read only when a worker exists, so an unknown position counts as not
        // loaded and nothing is posted.
        boolean adLoaded = adWorker != null && mAdLoadedForNative.get(positionString);

        if (adLoaded) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestory) {
                        return;
                    }
                    AdWorkerParams params = adWorker.getParams();
                    if (params != null) {
                        ViewGroup bannerContainer = params.getBannerContainer();

                        if (bannerContainer != null) {
                            // A zero-duration animation to absolute x and y moves the container at
                            // once. It overrides the off-screen translation that loadAdView
                            // applied while the banner was measured, and only then is the banner
                            // made visible.
                            bannerContainer.animate().setDuration(0).x(x).y(y).start();
                            bannerContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, false);
        }
    }

    /**
     * 加载广告[加载时请传此id,后面展示广告会使用此id]
     */
    @JavascriptInterface
    public void loadAdSdk(final JSONObject fromJS,
                          final CompletionHandler<String> handler) throws JSONException {
        // Loads or reloads a full-screen ad for a position. It returns without replying when there
        // is no input or the bridge was destroyed. One JSON object carries the position plus a
        // status code that each event overwrites: 1 loaded, 2 failed, 3 clicked, 4 showed, 5 show
        // failed, 6 closed, 7 video finished, 8 stimulate success, 9 reward finished.
        if (fromJS == null || mAdWorkers == null) {
            return;
        }
        final String positionString = fromJS.optString(StringDecoder.decode(""));
        String activityEntrance
                = fromJS.optString(StringDecoder.decode(""));
        String activitySource
                = fromJS.optString(StringDecoder.decode(""));
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), positionString);
        AdWorker adWorker = mAdWorkers.get(positionString);
        // Resetting the flag before loading stops showAd from showing a stale ad while a reload is
        // still pending.
        mAdLoaded.put(positionString, false);

        // A worker and its listener are created only on the first load for a position. Later calls
        // reuse that worker, so their events still go to the handler and JSON object captured by
        // this first listener.
        if (adWorker == null) {
            SceneAdRequest sceneAdRequest = new SceneAdRequest(positionString);
            sceneAdRequest.setActivityEntrance(activityEntrance);
            sceneAdRequest.setActivitySource(activitySource);
            // mContext is cast to Activity, so this path requires the bridge to have been built
            // with an Activity.
            adWorker = new AdWorker((Activity) mContext, sceneAdRequest, null,
                    new IAdListener() {
                        @Override
                        public void onAdLoaded() {
                            mAdLoaded.put(positionString, true);
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            // setProgressData sends an intermediate reply and keeps the handler
                            // open, which lets one load report loaded, clicked, showed and reward
                            // events in turn.
                            try {
                                jsonObject.put(StringDecoder.decode(""), 1);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            WebView webView = getWebView();
                            if (webView != null) {

                                // Besides the handler reply, every event is also pushed into the
                                // page as script built around the status JSON; the same string is
                                // passed to SensorsDataAutoTrackHelper.loadUrl2 after loadUrl.
                                String js = StringDecoder.decode("") + jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            AdLogFormatter.logError("",
                                    new StringBuilder(),
                                    msg,
                                    StringDecoder.decode(""));

                            // Failure calls complete instead of setProgressData, which ends the
                            // dsbridge reply for this handler.
                            try {
                                jsonObject.put(StringDecoder.decode(""), 2);
                                handler.complete(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            WebView webView = getWebView();
                            if (webView != null) {
                                String js = StringDecoder.decode("") +
                                        jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            try {
                                jsonObject.put(StringDecoder.decode(""), 3);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            WebView webView = getWebView();
                            if (webView != null) {
                                String js = StringDecoder.decode("") +
                                        jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            try {
                                jsonObject.put(StringDecoder.decode(""), 4);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            WebView webView = getWebView();
                            if (webView != null) {
                                String js = StringDecoder.decode("") +
                                        jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        @Override
                        public void onAdShowFailed() {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            try {
                                // A failed show also ends the reply with complete, using code 5.
                                jsonObject.put(StringDecoder.decode(""), 5);
                                handler.complete(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            WebView webView = getWebView();
                            if (webView != null) {
                                String js = StringDecoder.decode("") + jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            try {
                                // Closing is the normal end of a full-screen ad, so code 6 is sent
                                // with complete and closes the handler.
                                jsonObject.put(StringDecoder.decode(""), 6);
                                handler.complete(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            WebView webView = getWebView();
                            if (webView != null) {
                                String js = StringDecoder.decode("") + jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        @Override
                        public void onVideoFinish() {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            try {
                                jsonObject.put(StringDecoder.decode(""), 7);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            WebView webView = getWebView();
                            if (webView != null) {
                                String js = StringDecoder.decode("") +
                                        jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        @Override
                        public void onRewardFinish() {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            try {
                                jsonObject.put(StringDecoder.decode(""), 9);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            WebView webView = getWebView();
                            if (webView != null) {
                                String js = StringDecoder.decode("") +
                                        jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        @Override
                        public void onStimulateSuccess() {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            try {
                                jsonObject.put(StringDecoder.decode(""), 8);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            WebView webView = getWebView();
                            if (webView != null) {
                                String js = StringDecoder.decode("") +
                                        jsonObject.toString() + StringDecoder.decode("");
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                            }
                        }

                        // Skipped videos are not reported to the page.
                        @Override
                        public void onSkippedVideo() {
                        }
                    });
            mAdWorkers.put(positionString, adWorker);
        }

        // load runs on every call, whether the worker is new or reused, after the loaded flag has
        // been cleared.
        adWorker.load();
    }

    /**
     * 加载广告
     */
    @JavascriptInterface
    public void loadAdView(JSONObject fromJS) throws JSONException {
        // Loads a banner-style ad that is shown inside the container's banner group and placed
        // later by showAdView. Status goes to the page only as injected script: there is no
        // handler, and the codes are the same as in loadAdSdk.
        if (fromJS == null || mContext == null) {
            return;
        }

        final String positionString = fromJS.optString(StringDecoder.decode(""));
        String activityEntrance
                = fromJS.optString(StringDecoder.decode(""));
        String activitySource
                = fromJS.optString(StringDecoder.decode(""));
        // The width is read as a double in dp and converted to pixels; a missing or zero width
        // leads to MATCH_PARENT further down.
        final int showWidth = PxUtils.dip2px((float) fromJS
                .optDouble(StringDecoder.decode("")));
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), positionString);

        AdWorker adWorker =
                mAdWorkersForNative.get(positionString);
        // Cleared before loading so showAdView cannot reveal a previous banner for this position
        // while the new one is loading.
        mAdLoadedForNative.put(positionString, false);

        if (adWorker == null) {
            // Each new worker gets its own FrameLayout as banner container. The preset left and
            // right bounds give it the requested width before it is attached.
            FrameLayout frameLayout = new FrameLayout(mContext);
            if (showWidth > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(showWidth);
            }

            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(frameLayout);

            SceneAdRequest sceneAdRequest = new SceneAdRequest(positionString);
            sceneAdRequest.setActivityEntrance(activityEntrance);
            sceneAdRequest.setActivitySource(activitySource);
            adWorker = new AdWorker((Activity) mContext, sceneAdRequest, adWorkerParams);
            mAdWorkersForNative.put(positionString, adWorker);
        }

        // Unlike loadAdSdk, a new listener replaces the old one on every call, so events always
        // report through this call's JSON object.
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // Callbacks that arrive after destroy are dropped, so nothing is added to a
                // torn-down container.
                if (isDestory) {
                    return;
                }

                mAdLoadedForNative.put(positionString, true);

                try {
                    jsonObject.put(StringDecoder.decode(""), 1);
                } catch (JSONException e) {
                }
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                final WebView webView = getWebView();
                if (webView != null) {

                    String js = StringDecoder.decode("") +
                            jsonObject.toString() + StringDecoder.decode("");
                    webView.loadUrl(js);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                }

                // The worker is looked up again by position, and the callback stops if the map no
                // longer holds it.
                AdWorker adWorker = mAdWorkersForNative.get(positionString);
                if (adWorker == null) {
                    return;
                }

                AdWorkerParams params = adWorker.getParams();
                IBaseWebViewContainer container = getContainer();
                if (container == null) {
                    return;
                }

                // The banner is shown only if the page container exposes a banner group to host
                // it.
                ViewGroup localContainer = container.getBannerContainer();

                if (localContainer == null) {
                    return;
                }

                if (params != null) {
                    ViewGroup bannerContainer = params.getBannerContainer();
                    if (bannerContainer != null) {
                        // The FrameLayout is attached to the container's banner group only on the
                        // first load; reloads reuse the attached view.
                        if (bannerContainer.getParent() == null) {
                            localContainer.addView(bannerContainer, showWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }

                        //清除原有视图
                        bannerContainer.removeAllViews();
                        // Example: a width of 300 px sets width 300, while 0 or less gives
                        // MATCH_PARENT, so the banner fills the host group's width.
                        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
                        layoutParams.width = showWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : showWidth;

                        bannerContainer.setLayoutParams(layoutParams);
                        Activity activity = getActivity();
                        if (activity == null) {
                            activity = (Activity) mContext;
                        }

                        // Shows the ad into the banner container from the worker's params.
                        adWorker.show(activity);

                        // The banner is laid out while invisible and moved one screen width plus
                        // 100 px to the right, so it can be measured without being seen.
                        // WebHeightCheckTask runs after layout with the container, width, position
                        // and page, and showAdView later moves the banner into place.
                        bannerContainer.setVisibility(View.INVISIBLE);
                        bannerContainer.animate().translationX(ScreenUtils.getScreenWidth() + 100).setDuration(0).start();
                        bannerContainer.post(new WebHeightCheckTask(SceneSdkBaseWebInterface.this, jsonObject, showWidth,
                                bannerContainer, positionString, webView));
                    }
                }
            }

            // Ignored after destroy; otherwise code 2 is injected into the page, and the message
            // is logged through AdLogFormatter.
            @Override
            public void onAdFailed(String msg) {
                if (isDestory) {
                    return;
                }
                try {
                    jsonObject.put(StringDecoder.decode(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String js = StringDecoder.decode("") +
                            jsonObject.toString() + StringDecoder.decode("");
                    webView.loadUrl(js);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                }

                AdLogFormatter.logError("",
                        new StringBuilder(),
                        msg,
                        StringDecoder.decode(""));
            }

            // Code 4 is pushed to the page when the banner has been shown.
            @Override
            public void onAdShowed() {
                try {
                    jsonObject.put(StringDecoder.decode(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String js = StringDecoder.decode("") +
                            jsonObject.toString() + StringDecoder.decode("");
                    webView.loadUrl(js);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                }
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));

            }

            // Code 5 is pushed to the page when the banner fails to show.
            @Override
            public void onAdShowFailed() {
                try {
                    jsonObject.put(StringDecoder.decode(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String js = StringDecoder.decode("") + jsonObject.toString() + StringDecoder.decode("");
                    webView.loadUrl(js);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                }

                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }

            // Clicks are reported with code 3.
            @Override
            public void onAdClicked() {
                try {
                    jsonObject.put(StringDecoder.decode(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                WebView webView = getWebView();
                if (webView != null) {
                    String js = StringDecoder.decode("") + jsonObject.toString() + StringDecoder.decode("");
                    webView.loadUrl(js);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                }
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }

            // Closing is reported with code 6. The container is not hidden here, so the page
            // decides what to do next.
            @Override
            public void onAdClosed() {
                try {
                    jsonObject.put(StringDecoder.decode(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String js = StringDecoder.decode("") + jsonObject.toString() + StringDecoder.decode("");
                    webView.loadUrl(js);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                }
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));

            }
        });

        // Starts loading on every call, new or reused worker, with the listener just set.
        adWorker.load();
    }

    /**
     * 加载原生广告数据
     */
    @JavascriptInterface
    public void loadNativeAdData(JSONObject fromJS, final CompletionHandler<String> handler) throws Exception {
        // Loads raw native ad material that the page renders itself. The request JSON is parsed
        // with fastjson into a position config item. A null config, or a platform that
        // AdSourceManager does not know, ends the call with a decoded error reply.
        if (fromJS == null) {
            return;
        }
        PositionConfigBean.PositionConfigItem adConfig = JSON.parseObject(fromJS.toString(),
                PositionConfigBean.PositionConfigItem.class);
        if (adConfig == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
            return;
        }
        AdSource adSource = AdSourceManager.requireInstance().getSource(adConfig.getAdPlatform());
        if (adSource == null) {
            if (handler != null) {
                handler.complete(StringDecoder.decode(""));
            }
            return;
        }
        // The key generated here is included in the success reply, and the page must send it back
        // to registerNativeAd or nativeAdClick.
        final String adConfigKey = createAdConfigKey(adConfig);
        AdLoader adLoader = AppHelper.createAdLoader(getActivity(), adSource, adConfig, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // The loader is found by key, which works only because it is stored in
                // mAdLoaderMap before load() starts. Storing it after loading could lose a
                // callback that arrives synchronously.
                AdLoader loader = mAdLoaderMap.get(adConfigKey);
                if (loader != null && loader.getNativeADData() != null) {
                    NativeAd nativeADData = loader.getNativeADData();
                    JSONObject data = nativeADData.toJSONData();
                    try {
                        data.put(StringDecoder.decode(""), adConfigKey);
                    } catch (JSONException e) {
                    }
                    // Keeping the native data under the key lets registerNativeAd find it later; a
                    // loader without data produces no reply at all.
                    mNativeADDataMap.put(adConfigKey, nativeADData);
                    if (handler != null) {
                        // The native data JSON, with the key added, is sent wrapped in decoded
                        // prefix and suffix strings.
                        handler.complete(StringDecoder.decode("") + data.toString()
                                + StringDecoder.decode(""));
                    }
                }
            }

            @Override
            public void onAdFailed(String msg) {
                if (handler != null) {
                    // On failure the message is wrapped in the same way and completes the handler.
                    handler.complete(StringDecoder.decode("") + msg + StringDecoder.decode(""));
                }
            }
        }, null, adConfig.getAdId());
        // The loader's scene request is keyed by the config's ad id.
        adLoader.setSceneAdRequest(new SceneAdRequest(adConfig.getAdId()));
        mAdLoaderMap.put(adConfigKey, adLoader);
        adLoader.load();
    }

    /**
     * 模拟点击原生广告
     */
    @JavascriptInterface
    public void nativeAdClick(final JSONObject fromJS) {
        // Simulates a click on a native ad. Registration is requested first so that a click view
        // exists for the key; if no view is stored for the key, nothing is clicked.
        if (fromJS == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                registerNativeAd(fromJS);
                View view = mNativeAdRegViewMap.get(fromJS.optString(StringDecoder.decode("")));
                if (view != null) {
                    // performClick triggers whatever click handling the native ad attached to its
                    // registered view.
                    view.performClick();
                }
            }
        }, false);
    }

    /**
     * 为原生广告注册点击视图
     */
    @JavascriptInterface
    public void registerNativeAd(JSONObject fromJS) {
        // Does nothing for keys without loaded native data, such as keys whose load failed or keys
        // freed by destroy.
        if (fromJS == null) {
            return;
        }
        final String adConfigKey = fromJS.optString(StringDecoder.decode(""));
        final NativeAd nativeAd = mNativeADDataMap.get(adConfigKey);
        if (nativeAd != null) {
            // The container check, context check and view creation run on the UI thread. A
            // placeholder View is created only once per key and is registered both as a single
            // view and as a list, against the container's native ad group.
            ThreadUtils.runInUIThread(() -> {
                if (getContainer() != null && mContext != null && mNativeAdRegViewMap.get(adConfigKey) == null) {
                    View view = new View(mContext);
                    mNativeAdRegViewMap.put(adConfigKey, view);
                    ArrayList<View> views = new ArrayList<>();
                    views.add(view);
                    nativeAd.registerView(getContainer().getNativeAdGroup(), view);
                    nativeAd.registerView(getContainer().getNativeAdGroup(), views);
                }
            }, false);
        }
    }

    /**
     * 显示新人弹窗
     */
    @JavascriptInterface
    public void zjtxNewUserDialog(JSONObject fromJS) throws JSONException {
        // Forwards the whole request JSON as deep-link parameters to SceneJumpHelper.
        Context context = mContext;
        String params = fromJS.toString();
        Application application = AdSdkCore.application;
        SceneJumpHelper.dispatchDeepLink
                (context, params);
    }

    @JavascriptInterface
    public void launchMini(JSONObject fromJS) throws JSONException {
    }

    /**
     * 启动H5页面
     * @param fromJS 交互参数体
     */
    @JavascriptInterface
    public void launchH5(JSONObject fromJS) {
        // Builds a deep link with the post data and url embedded between decoded fragments.
        // Missing values are embedded as empty strings, and nothing happens without a current
        // Activity.
        String postData = fromJS.optString(StringDecoder.decode(""));
        String url = fromJS.optString(StringDecoder.decode(""));

        if (getActivity() != null) {
            SceneJumpHelper.dispatchDeepLink(getActivity(),
                    StringDecoder.decode("") + postData
                            + StringDecoder.decode("") + url + StringDecoder.decode(""));
        }
    }

    /**
     * 启动SceneSdk的页面
     *
     * @param fromJS 交互参数体
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject fromJS) throws JSONException {
        // When the path equals one specific decoded value, a host-configured checker may take over
        // the jump. The checker class comes from scene parameters, is created once by reflection
        // with its no-arg constructor and is cached in the shared AppHelper.runnableQueue; any
        // creation failure is ignored.
        String path = fromJS.optString(StringDecoder.decode(""));
        if (TextUtils.equals(path, StringDecoder.decode(""))) {
            // 交给宿主配置的页面检查器决定是否拦截本次跳转
            WebInterfaceTask webInterfaceTask = new WebInterfaceTask(this, fromJS);

            if (AppHelper.runnableQueue == null && AdSdkCore.sceneAdParams != null
                    && AdSdkCore.sceneAdParams.getLaunchPageChecker() != null) {
                try {
                    Class<?> aClass = AdSdkCore.sceneAdParams.getLaunchPageChecker();
                    AppHelper.runnableQueue =
                            (Predicate2<Runnable>) aClass.newInstance();
                } catch (Exception ignore) {
                }
            }

            boolean useQueue = AppHelper.runnableQueue != null;

            if (useQueue) {
                // test receives a WebInterfaceTask wrapping this call. A true result means the
                // checker took the task, and the normal jump is skipped.
                boolean add = AppHelper.runnableQueue.test(webInterfaceTask);
                if (add) {
                    return;
                }
            }
        }
        // The default path, also used when no checker exists or the checker declined, dispatches
        // the full request as a deep link.
        Context context = mContext;
        String params = fromJS.toString();
        Application application = AdSdkCore.application;
        SceneJumpHelper.dispatchDeepLink(context, params);
    }

    /**
     * 启动其他APP
     */
    @JavascriptInterface
    public void launchApp(JSONObject fromJS, CompletionHandler<String> handler) {
        // Always replies with one decoded field: 0 for missing input, an empty package or a failed
        // launch, and 1 when AppUtils.launchApp reports success.
        JSONObject jsonObject = new JSONObject();
        if (fromJS == null) {
            try {
                jsonObject.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject.toString());
            return;
        }
        String packageName = fromJS.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(packageName)) {
            try {
                jsonObject.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject.toString());
        } else {
            boolean launchApp = AppUtils.launchApp(mContext, packageName);

            try {
                jsonObject.put(StringDecoder.decode(""), launchApp ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject.toString());
        }
    }

    /**
     * 判断APP是否已安装
     */
    @JavascriptInterface
    public void isAppInstall(JSONObject fromJS, CompletionHandler<String> handler) throws JSONException {
        // Replies 1 or 0 for whether the package is installed; null input or an empty package name
        // gets no reply.
        if (fromJS == null) {
            return;
        }
        String packageName = fromJS.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        boolean appInstall = AppUtils.isAppInstall(mContext, packageName);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), appInstall ? 1 : 0);
        handler.complete(jsonObject.toString());
    }

    /**
     * Opens the agreement page through AdSdkCore when an Activity is available; the argument is
     * ignored.
     */
    @JavascriptInterface
    public void openLogoutPage(JSONObject fromJS) {
        if (getActivity() != null) {
            AdSdkCore.openAgreementPage(getActivity());
        }
    }

    /**
     * Uses the first parameter key and falls back to a second key when the first is empty. The
     * result goes to AdSdkCore.openWheel2 with a path built from entrance and source.
     */
    @JavascriptInterface
    public void openWheelPage(JSONObject fromJS, CompletionHandler<String> handler) throws JSONException {
        if (fromJS == null) {
            return;
        }
        String param = fromJS.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(param)) {
            param = fromJS.optString(StringDecoder.decode(""));
        }
        String activityEntrance = fromJS.optString(StringDecoder.decode(""));
        String activitySource = fromJS.optString(StringDecoder.decode(""));
        AdSdkCore.openWheel2(param, new SceneAdPath(activityEntrance, activitySource));
    }

    /**
     * Reports the install or download state of a list of apps. The page sends an array of items,
     * and each becomes a ConfigInfo whose id is treated as a package name. The list replaces the
     * download manager's tasks, each entry gets a description, and the result array of id and
     * description pairs is sent back through the helper bridge's callJavascript.
     */
    @JavascriptInterface
    public void filterApp(JSONObject fromJS) {
        // The helper bridge is created before the input check, so even an empty call leaves it in
        // place for appAction.
        if (mInterface == null) {
            mInterface = new WebBridgeInterface(mContext, webViewReference.get(), containerReference.get());
        }
        WebBridgeInterface webInterface = mInterface;
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        if (fromJS == null) {
            return;
        }
        JSONArray array = fromJS.optJSONArray(StringDecoder.decode(""));
        if (array == null) {
            return;
        }
        ArrayList<ConfigInfo> appList = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                ConfigInfo info = new ConfigInfo();
                info.id = item.optString(StringDecoder.decode(""));
                info.name = item.optString(StringDecoder.decode(""));
                info.url = item.optString(StringDecoder.decode(""));
                appList.add(info);
            }
        }
        DownloadManager2 manager = webInterface.bridgeHelper;
        Context context = manager.contextRef.get();
        // 读取本地记录的包名列表
        Set<String> recordSet;
        // A local record of package names is read only when the checked permission is granted.
        // Without it recordSet stays null, and every installed app gets the description for an
        // unrecorded app.
        if (context != null && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            recordSet = new LinkedHashSet<>();
            File file = new File(IConstants.Path.APP_PATH, AdConfigHolder.DEFAULT_KEY);
            if (file.exists() && file.isFile()) {
                String content = FileUtil.readTextFromFile(file.getPath());
                try {
                    // The file must hold a JSON array of strings. A parse failure is logged and
                    // leaves the set empty, which has the same effect as a missing file.
                    JSONArray records = new JSONArray(content.trim());
                    for (int i = 0; i < records.length(); i++) {
                        recordSet.add(records.optString(i));
                    }
                } catch (JSONException e) {
                    LogUtils.loge(StringDecoder.decode(""), e);
                }
            }
        } else {
            recordSet = null;
        }
        List<String> installedPackages = AppUtils.getAllInstallPackage(context);
        manager.tasks = appList;
        JSONArray resultArray = new JSONArray();
        for (int i = 0; i < appList.size(); i++) {
            ConfigInfo info = appList.get(i);
            String packageName = info.id;
            // Installed apps are described by whether the record lists them. Apps that are not
            // installed are described by whether the manager's download file for the package
            // already exists.
            if (installedPackages != null && installedPackages.contains(packageName)) {
                info.description = StringDecoder.decode(recordSet != null && recordSet.contains(packageName) ? ""
                        : "");
            } else {
                File file = manager.getDownloadFile(packageName);
                info.description = StringDecoder.decode(file.exists() && file.isFile() ? ""
                        : "");
            }
            try {
                JSONObject item = new JSONObject();
                try {
                    item.put(StringDecoder.decode(""), info.id);
                    item.put(StringDecoder.decode(""), info.description);
                } catch (JSONException e) {
                    LogUtils.loge(StringDecoder.decode(""), e);
                }
                // Results are written at the same index as in appList. Items that were not JSON
                // objects were skipped during parsing, so indexes follow the parsed list, not the
                // page's array.
                resultArray.put(i, item);
            } catch (JSONException e) {
                LogUtils.loge(StringDecoder.decode(""), e);
            }
        }
        // 首次调用时注册应用安装状态的广播
        if (manager.receiver == null) {
            PushMessageReceiver receiver = new PushMessageReceiver(manager);
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addDataScheme(StringDecoder.decode(""));
            if (context != null) {
                context.registerReceiver(receiver, filter);
            }
            manager.receiver = receiver;
        }
        DownloadCallback callback = manager.callback;
        ((WebBridgeInterface) callback).callJavascript(new Object[]{StringDecoder.decode(""), resultArray.toString()});
    }

    @JavascriptInterface
    public void sureLogoutAccount(JSONObject fromJS) throws Exception {
        // Turns ads back on, closes the page, runs the host's optional pre-logout hook and then
        // records the logout with the current time. The hook class is created by reflection on
        // every call; any exception, including missing scene parameters, is logged and does not
        // stop the logout mark.
        int showAgreement = LogoutHintActivity.DEFAULT_STATE;
        AdSdkCore.setAdEnabled(true);
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }

        try {
            if (AdSdkCore.sceneAdParams.getBeforeLogoutHint() != null) {
                IBeforeLogoutHint beforeLogoutHint =
                        (IBeforeLogoutHint) AdSdkCore.sceneAdParams
                                .getBeforeLogoutHint().newInstance();
                beforeLogoutHint.run();
            }
        } catch (Exception e) {
            e.printStackTrace();

            LogUtils.logw(null, e.getMessage());
        }

        CacheManager.getInstance().markLoggedOut(true,
                true, System.currentTimeMillis());
    }

    /**
     * Shows the privacy dialog through AdSdkCore when an Activity is available.
     */
    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject fromJS) {
        if (getActivity() != null) {
            AdSdkCore.showPrivacyDialog(getActivity());
        }
    }

    /**
     * Asks the container, on the UI thread, to start a pull-to-refresh.
     */
    @JavascriptInterface
    public void pullToRefresh(final JSONObject fromJS) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }
            }
        }, false);
    }

    /**
     * Reads from a preferences file named by a decoded string, with the page's item name behind a
     * decoded prefix. An empty stored value counts as missing, so a stored empty string with
     * default x returns x, and the default is itself empty when not supplied.
     */
    @JavascriptInterface
    public String sGetItem(final JSONObject fromJS) {
        String itemName = fromJS.optString(StringDecoder.decode(""));

        String defaultValue = fromJS
                .optString(StringDecoder.decode(""), "");
        String value = new SharePrefenceUtils(mContext,
                StringDecoder.decode(""))
                .getString(StringDecoder.decode("") + itemName);
        if (TextUtils.isEmpty(value)) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Writes under the same prefixed key that sGetItem reads and always returns true; the result
     * does not reflect whether the write succeeded.
     */
    @JavascriptInterface
    public boolean sSetItem(final JSONObject fromJS) {
        String itemName = fromJS.optString(StringDecoder.decode(""));
        String itemValue = fromJS.optString(StringDecoder.decode(""));
        new SharePrefenceUtils(mContext, StringDecoder.decode(""))
                .putString(StringDecoder.decode("") + itemName, itemValue);
        return true;
    }

    /**
     * Removes the prefixed key that sSetItem wrote.
     */
    @JavascriptInterface
    public void sRemoveItem(final JSONObject fromJS) {
        new SharePrefenceUtils(mContext,
                StringDecoder.decode(""))
                .remove(StringDecoder.decode("")
                        + fromJS.optString(StringDecoder.decode("")));
    }

    /**
     * Hides the container's loading dialog on the UI thread.
     */
    @JavascriptInterface
    public void hideLoadingDialog(final JSONObject fromJS) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void showLoadingDialog(final JSONObject fromJS) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);
    }

    /**
     * Unlike its neighbours, this posts with the single-argument runInUIThread overload.
     */
    @JavascriptInterface
    public void reload(final JSONObject fromJS) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });
    }

    /**
     * The request is parsed into an excitation bean, null when there is none, and RewardViewTask
     * handles it on the UI thread together with this bridge.
     */
    @JavascriptInterface
    public void showRewardView(JSONObject fromJS) throws Exception {
        final AdModuleExcitationBean adModuleExcitation = fromJS != null ?
                JSON.parseObject(fromJS.toString(), AdModuleExcitationBean.class) : null;
        ThreadUtils.runInUIThread(new RewardViewTask(this, adModuleExcitation));
    }

    /**
     * Same parsing as showRewardView, but the bean is handed to ExitRewardTask.
     */
    @JavascriptInterface
    public void showExitRewardView(JSONObject fromJS) throws Exception {
        final AdModuleExcitationBean adModuleExcitation = fromJS != null ?
                JSON.parseObject(fromJS.toString(), AdModuleExcitationBean.class) : null;
        ThreadUtils.runInUIThread(new ExitRewardTask(this, adModuleExcitation));
    }

    @JavascriptInterface
    public void hideLoadingPage(final JSONObject fromJS) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container =
                        getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
            }
        }, false);

    }

    @JavascriptInterface
    public void showLoadingPage(final JSONObject fromJS) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void openOfferWall(JSONObject fromJS) throws JSONException {
    }

    /**
     * Dispatches one of five app actions by comparing the action string with decoded names, using
     * the lazily built helper bridge. The branches open an intent for this app, start a
     * permission-gated download and install, pause a download, run a permission-gated step through
     * PermissionGrantCallback, and report the package state when an app can be neither launched
     * nor found.
     */
    @JavascriptInterface
    public void appAction(final JSONObject fromJS) {
        if (mInterface == null) {
            mInterface = new WebBridgeInterface(mContext, webViewReference.get(), containerReference.get());
        }
        WebBridgeInterface webInterface = mInterface;
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        if (fromJS == null) {
            return;
        }
        String action = fromJS.optString(StringDecoder.decode(""));
        if (action == null) {
            return;
        }
        if (action.equals(StringDecoder.decode(""))) {
            Context context = webInterface.bridgeHelper.contextRef.get();
            // The intent carries a decoded action and a Uri whose scheme-specific part is this
            // app's package name. A start failure is only printed.
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equals(StringDecoder.decode(""))) {
            String packageName = fromJS.optString(StringDecoder.decode(""));
            String downloadUrl = fromJS.optString(StringDecoder.decode(""));
            // Both a download url and a package are required. The permission request runs first,
            // and InstallPermissionCallback continues with the package and url.
            if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(packageName)) {
                PermissionRequestActivity.requestPermissionsIfNeeded(webInterface.mContext,
                        new String[]{StringDecoder.decode("")},
                        new InstallPermissionCallback(webInterface, packageName, downloadUrl));
            }
        } else if (action.equals(StringDecoder.decode(""))) {
            // 暂停对应包名的下载任务
            String packageName = fromJS.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(packageName)) {
                // Looks up the running task for the package in the download manager's records and
                // pauses it if present; unknown packages are ignored.
                AdConfigHolder holder = webInterface.bridgeHelper.records;
                if (holder.entries != null && !TextUtils.isEmpty(packageName)) {
                    DownloadTask task = holder.entries.get(packageName);
                    if (task != null) {
                        task.pause();
                    }
                }
            }
        } else if (action.equals(StringDecoder.decode(""))) {
            String packageName = fromJS.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(packageName)) {
                // Only a package name is needed; after the permission request,
                // PermissionGrantCallback continues with that package.
                PermissionRequestActivity.requestPermissionsIfNeeded(webInterface.mContext,
                        new String[]{StringDecoder.decode("")},
                        new PermissionGrantCallback(webInterface, packageName));
            }
        } else if (action.equals(StringDecoder.decode(""))) {
            // 无法启动且未安装时，回传安装包状态
            String packageName = fromJS.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(packageName)) {
                DownloadManager2 manager = webInterface.bridgeHelper;
                Context context = manager.contextRef.get();
                // Launching is tried first, so a launchable app is simply opened and nothing is
                // reported. A status is sent only when launch fails and the package is not
                // installed.
                if (context != null && !AppUtils.launchApp(context, packageName)
                        && !AppUtils.isAppInstall(context, packageName)) {
                    String status = StringDecoder.decode("");
                    // The status keeps its first decoded value unless the permission is granted.
                    // In that case it reflects whether the download file for the package exists,
                    // and it is sent to the page with the package name.
                    if (ContextCompat.checkSelfPermission(context,
                            StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                        File file = manager.getDownloadFile(packageName);
                        status = file.exists() && file.isFile()
                                ? StringDecoder.decode("")
                                : StringDecoder.decode("");
                    }
                    DownloadCallback callback = manager.callback;
                    ((WebBridgeInterface) callback).callJavascript(new Object[]{status, packageName});
                }
            }
        }
    }

    /**
     * Replies 1 when a file exists at the path DownloadNotifier derives from the given url,
     * otherwise 0; null input gets no reply.
     */
    @JavascriptInterface
    public void isDownloadFinish(final JSONObject fromJS,
                                 CompletionHandler<String> handler) throws JSONException {
        if (fromJS == null) {
            return;
        }

        String url = fromJS.optString(StringDecoder.decode(""));
        String filePath = DownloadNotifier.getFilePath(url);
        boolean downloadFinish = new File(filePath).exists();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), downloadFinish ? 1 : 0);
        handler.complete(jsonObject.toString());
    }

    /**
     * Replies 1 or 0 from judgeNotificationEnabled for the bridge's context.
     */
    @JavascriptInterface
    public void isNotificationEnabled(final JSONObject fromJS, CompletionHandler<String> handler) throws JSONException {
        JSONObject object = new JSONObject();
        boolean enabled = judgeNotificationEnabled(mContext);
        object.put(StringDecoder.decode(""), enabled ? 1 : 0);
        handler.complete(object.toString());
    }

    /**
     * Below Android N, notification permission is read through reflection on AppOpsManager. A
     * method named StringConstants.KEY_ONE taking (int, int, String) is called with the op value
     * from the field named StringConstants.KEY_TWO, this app's uid and its package. Only
     * MODE_ALLOWED counts as enabled, and any reflection error leaves the result false. From N on,
     * NotificationManagerCompat answers directly.
     */
    private boolean judgeNotificationEnabled(Context context) {
        boolean enabled;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(StringDecoder.decode(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            enabled = false;
            Class<?> appOpsClass;
            try {
                appOpsClass = Class.forName(
                        AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(StringConstants.KEY_ONE, Integer.TYPE,
                        Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(StringConstants.KEY_TWO);

                // The op constant is read from a static field, so the object argument to Field.get
                // is ignored.
                int value = (int)
                        opPostNotificationValue.get(Integer.class);

                Object result = checkOpNoThrowMethod.invoke(appOps, value, uid, pkg);
                enabled = (int) result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        return enabled;
    }

    /**
     * Opens the notification settings screen. NEW_TASK is added because mContext may not be an
     * Activity. One decoded device model gets a details-style intent with a package Uri. Otherwise
     * the branch depends on the SDK level: O and above, or 22 to 25, get extras naming the package
     * and uid, and older releases use a package Uri. Example: SDK 23 takes the middle branch.
     */
    @JavascriptInterface
    public void openNotification(JSONObject fromJS) throws JSONException {
        Context context = mContext;
        String checkOpNoThrow = StringConstants.KEY_ONE;

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (StringDecoder.decode("").equals(Build.MODEL)) {
            intent.setAction(StringDecoder.decode(""));
            Uri uri = Uri.fromParts(StringDecoder.decode(""),
                    context.getPackageName(), null);
            intent.setData(uri);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""),
                        context.getPackageName());
                intent.putExtra(StringDecoder.decode(""),
                        context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            }
        }

        context.startActivity(intent);
    }

    /**
     * The string overload needs a non-blank file name, or it does nothing. When the checked
     * permission is missing it is requested first, and the download starts only from onGranted.
     */
    @JavascriptInterface
    public void downloadFile(String urlString, String fileName) {
        if (mContext == null) {
            return;
        }
        if (fileName != null && !TextUtils.isEmpty(fileName.trim())) {
            int permissionState = ContextCompat.checkSelfPermission(mContext,
                    StringDecoder.decode(""));
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                startDownloadFile(urlString, fileName);
            } else {
                PermissionUtils.permission(StringDecoder.decode("")).
                        rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(UtilsTransActivity activity,
                                                  final ShouldRequest shouldRequest) {
                                // The rationale step always asks for the permission again without
                                // showing its own explanation.
                                shouldRequest.again(true);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissionsGranted) {
                                startDownloadFile(urlString, fileName);
                            }

                            // A denial, temporary or permanent, ends the flow quietly, and the
                            // page is not told.
                            @Override
                            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            }
                        })
                        .theme(ScreenUtils::setFullScreen)
                        .request();

            }
        }
    }

    /**
     * The shared DownloadTracker2 is created lazily with double-checked locking on its class, so
     * concurrent first downloads build only one tracker. Each download runs on a new thread with
     * DownloadRunnable.
     */
    private void startDownloadFile(String urlString, final String fileName) {
        Context context = mContext;
        if (DownloadTracker2.instance == null) {
            synchronized (DownloadTracker2.class) {
                if (DownloadTracker2.instance == null) {
                    DownloadTracker2.instance = new DownloadTracker2(context);
                }
            }
        }
        DownloadTracker2 downloadTracker = DownloadTracker2.instance;
        new Thread(new DownloadRunnable(downloadTracker, fileName, urlString, null, false)).start();
        // Toasts must run on the main looper, so the toast is shown directly when already there
        // and posted otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(mContext,
                    StringDecoder.decode(""),
                    Toast.LENGTH_LONG).show();
        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext, StringDecoder.decode(""),
                            Toast.LENGTH_LONG).show();
                }
            });
        }


    }

    /**
     * Works by package name: if the derived file is missing, DownloadNotifier starts a download
     * and a toast is shown; if it exists, the installer is opened for it. Either way the install
     * receiver is registered and the url is added to ItemRegistry.
     */
    @JavascriptInterface
    public void downloadFile(JSONObject data) {
        if (data == null) {
            return;
        }

        String downloadUrl = data.optString(StringDecoder.decode(""));
        String packageName = data.optString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(packageName)) {
            File file = new File(DownloadNotifier.getFilePath(packageName));

            if (!file.exists()) {
                DownloadNotifier.getInstance(mContext.getApplicationContext())
                        .download(packageName, downloadUrl, true);

                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeText(mContext, StringDecoder.decode(""),
                                Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                AppUtils.gotoInstall(mContext, file);
            }

            AdSdkCore.registerInstallReceiver2();
            ItemRegistry.getInstance().addEntry(downloadUrl);
        }
    }

    /**
     * Closes the container directly on the calling thread, without posting to the UI thread.
     */
    @JavascriptInterface
    public void close(final JSONObject fromJS) throws JSONException {
        IBaseWebViewContainer container =
                getContainer();
        if (container != null) {
            container.close();
        }
    }

    /**
     * Posts an SDK event whose two strings come from the request; missing keys post empty strings.
     */
    @JavascriptInterface
    public void sendMessage(JSONObject fromJS) throws Exception {
        if (fromJS == null) {
            return;
        }
        AdSdkCore.postEvent(fromJS.optString(StringDecoder.decode("")),
                fromJS.optString(StringDecoder.decode("")));
    }

    /**
     * Replies 1 only when the page is a DWebView and its checkMethod accepts the name, and 0 in
     * every other case.
     */
    @JavascriptInterface
    public void checkMethod(JSONObject fromJS, CompletionHandler<String> handler) throws Exception {
        String name = fromJS.optString(StringDecoder.decode(""));
        WebView webView = getWebView();

        boolean hasPermission = false;
        if (webView != null && webView instanceof DWebView) {
            DWebView dWebView = (DWebView) webView;
            hasPermission = dWebView.checkMethod(name);
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), hasPermission ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handler.complete(obj.toString());
    }

    /**
     * Returns null after destroy or once the WebView has been collected; every script injection
     * checks for null first.
     */
    public WebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }

        return null;
    }

    /**
     * An empty text is ignored. The copy happens on the UI thread with the legacy
     * ClipboardManager.setText and is skipped after destroy.
     */
    @JavascriptInterface
    public void copyToClipboard(JSONObject fromJS) throws JSONException {
        if (fromJS == null) {
            return;
        }

        final String text = fromJS.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }

                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(
                        StringDecoder.decode(""));
                cm.setText(text);
            }
        }, false);
    }

    /**
     * Reads the clipboard on the UI thread and replies with its text under a decoded key. After
     * destroy, or on any exception, the handler is never completed.
     */
    @JavascriptInterface
    public void getClipboardText(final JSONObject fromJS, final CompletionHandler<String> handler) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }

                try {
                    ClipboardManager manager = (ClipboardManager) mContext.
                            getSystemService(StringDecoder.decode(""));
                    CharSequence inputValue = manager.getText();
                    JSONObject object
                            = new JSONObject();
                    object.put(StringDecoder.decode(""), inputValue);
                    handler.complete(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * The reply names the permission and carries 1 when granted or -1 with a decoded message when
     * denied. An already granted permission is answered at once without a prompt, and missing
     * input or an empty permission gets no reply.
     */
    @JavascriptInterface
    public void requestPermission(final JSONObject fromJS, final CompletionHandler<String> handler) throws JSONException {
        if (fromJS == null) {
            return;
        }
        String permission = fromJS.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(permission)) {
            return;
        }

        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(""), permission);

        boolean hasPermission = PermissionUtils.isGranted(permission);
        if (!hasPermission) {
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            try {
                                result.put(StringDecoder.decode(""), 1);
                                handler.complete(result.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDenied() {
                            try {
                                result.put(StringDecoder.decode(""), -1);
                                result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                handler.complete(result.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).request();
        } else {
            result.put(StringDecoder.decode(""), 1);
            handler.complete(result.toString());
        }
    }

    /**
     * Checks without prompting and replies with the permission name and 1 or 0.
     */
    @JavascriptInterface
    public void checkPermission(final JSONObject fromJS, final CompletionHandler<String> handler) throws JSONException {
        if (fromJS == null) {
            return;
        }
        String permission = fromJS.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(permission)) {
            return;
        }

        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(""), permission);

        boolean hasPermission = PermissionUtils.isGranted(permission);
        result.put(StringDecoder.decode(""), hasPermission ? 1 : 0);
        handler.complete(result.toString());
    }

    /**
     * Hands control to the host's login handler after AdSdkCore.checkSdkInited. The page's handler
     * is never completed here, so any result must reach the page by another route.
     */
    @JavascriptInterface
    public void login(final JSONObject fromJS, final CompletionHandler<String> handler) {
        if (fromJS == null) {
            return;
        }

        AdSdkCore.checkSdkInited();
        AdSdkCore.sceneAdParams.getGotoLoginHandler().onComplete();
    }

    /**
     * Binds an account through one of two login sources. Without a context or input it replies at
     * once with a WxLoginResult carrying code -1. The source string selects either the
     * IAliLoginService branch or the IWeChatService branch; any other source gets no reply.
     */
    @JavascriptInterface
    public void bind(final JSONObject fromJS,
                     final CompletionHandler<String> handler)
            throws Exception {

        if (mContext == null || fromJS == null) {
            WxLoginResult wxLoginResult
                    = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringDecoder.decode(""));
            String resultData = com.alibaba.fastjson.JSON.
                    toJSONString(wxLoginResult);
            LogUtils.logw(null,
                    StringDecoder.decode("") + resultData);
            handler.complete(resultData);
            return;
        }
        String loginSource = fromJS.optString(StringDecoder.decode(""));
        final JSONObject jsonObject = new JSONObject();
        if (loginSource.equals(StringDecoder.decode(""))) {
            // If the app that branch needs is not installed, the reply carries 0 with a decoded
            // message and no authorization is attempted.
            if (!AppUtils.isInstallAlipay(mContext)) {
                try {
                    jsonObject.put(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String alipayData = jsonObject.toString();
                LogUtils.logw(null, StringDecoder.decode("") + alipayData);
                handler.complete(alipayData);
                return;
            }

            LogUtils.logw(null,
                    StringDecoder.decode(""));
            IAliLoginService aliLoginService =
                    ModuleService.getService(IAliLoginService.class);
            aliLoginService.callAliLoginAuthorize(
                    getActivity(),
                    new IAliCallback() {
                        @Override
                        public void onLoginSuccessful(AliLoginResult result) {
                            JSONObject jsonObject
                                    = new JSONObject();
                            LogUtils.logw(null,
                                    StringDecoder.decode(
                                            ""));
                            try {
                                jsonObject.put(StringDecoder.decode(""), 1);
                                jsonObject.put(StringDecoder.decode(""),
                                        StringDecoder.decode(""));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String aliLoginData = jsonObject.toString();
                            LogUtils.logw(null, StringDecoder.decode("") + aliLoginData);
                            handler.complete(aliLoginData);
                        }

                        @Override
                        public void onLoginFailure(String result) {

                        }
                    });
        } else if (loginSource.equals(StringDecoder.decode(""))) {
            // The second branch first checks that a decoded package is installed and otherwise
            // replies 0 with a decoded message.
            if (!AppUtils.isAppInstall(mContext,
                    StringDecoder.decode(""))) {
                try {
                    jsonObject.put(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    jsonObject.put(StringDecoder.decode(""),
                            0);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                String weChatLoginData
                        = jsonObject.toString();
                LogUtils.logw(null,
                        StringDecoder.decode(
                                "") + weChatLoginData);
                handler.complete(weChatLoginData);
                return;
            }

            LogUtils.logw(null,
                    StringDecoder.decode(
                            ""));
            IWeChatService weChatService =
                    ModuleService.getService(IWeChatService.class);
            // The authorization result is turned into 1 on success, or 0 plus the service's error
            // message on failure, and it always completes the handler.
            weChatService.callWxLoginAuthorize(mContext, 2, new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult result) {
                    JSONObject jsonObject
                            = new JSONObject();
                    LogUtils.logw(null,
                            StringDecoder.decode("") + result);
                    if (!result.isSuccess()) {
                        try {
                            jsonObject.put(StringDecoder.decode(""),
                                    0);
                            jsonObject.put(StringDecoder.decode(""),
                                    result.getErrMsg());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            jsonObject.put(StringDecoder.decode(""), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String loginCallbackData
                            = jsonObject.toString();
                    LogUtils.logw(null,
                            StringDecoder.decode(
                                    "") + loginCallbackData);
                    handler.complete(loginCallbackData);
                }

                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {

                }
            });
        }
    }

    /**
     * Only one decoded payment type maps to flag 0 and is handled; every other type falls through
     * the switch with no reply. Missing context or input replies 0 with a decoded message.
     */
    @JavascriptInterface
    public void pay(final JSONObject fromJS, final CompletionHandler<String> handler1) throws JSONException {
        if (mContext == null || fromJS == null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), 0);
                jsonObject.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler1.complete(jsonObject.toString());
            return;
        }

        String payType = fromJS.optString(StringDecoder.decode(""));
        int flag = -1;
        if (payType.equals(StringDecoder.decode(""))) {
            flag = 0;
        }

        switch (flag) {
            case 0:
                // On the UI thread the page's payment key is decrypted with AESUtils.decrypt. A
                // decryption failure replies 0 and stops before any payment service call.
                ThreadUtils.runInUIThread(() -> {
                    String alipayKey = fromJS.optString(StringDecoder.decode(""));
                    String encodeString;
                    try {
                        encodeString = AESUtils.decrypt(alipayKey);

                        LogUtils.logi(TAG,
                                StringDecoder.decode("") + encodeString);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringDecoder.decode(""), 0);
                            jsonObject.put(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        } catch (JSONException e) {
                            exception.printStackTrace();
                        }
                        handler1.complete(jsonObject.toString());
                        return;
                    }

                    IWeChatService weChatService =
                            ModuleService.getService(IWeChatService.class);
                    // Inside the lambda, this refers to the bridge, so PayResultCallback gets the
                    // bridge and the page's handler to report the payment outcome.
                    weChatService.pay(mContext, encodeString,
                            new PayResultCallback(this, handler1));

                }, false);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a short toast on the UI thread; empty messages and calls after destroy are ignored.
     */
    @JavascriptInterface
    public void toast(final JSONObject fromJS) throws JSONException {
        if (fromJS == null) {
            return;
        }

        final String message = fromJS.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                ToastUtils.makeText(mContext, message,
                        Toast.LENGTH_SHORT).show();
            }
        }, false);

    }

    /**
     * 设置场景sdk启动来源
     */
    @JavascriptInterface
    public void setSceneSdkStartFrom(final JSONObject fromJS) throws JSONException {
        // Overwrites the SDK-wide AdSdkCore.extraInfo with the start source, or with an empty
        // string when the key is missing, so the most recent call from any page wins.
        AdSdkCore.extraInfo = fromJS.optString(StringDecoder.decode(""));
    }
}
