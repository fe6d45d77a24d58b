/*
 * Drives a launch screen through a chain of asynchronous callbacks that ends in onStartComplete.
 * fetchRemoteConfig asks the ad manager for config, may store a boolean into
 * ConfigCache.pendingText, and then calls fetchAuditStatus on both outcomes. When the ad manager
 * is present, that call's answer lands in ConfigCache.flagValid, and either outcome leads to
 * routeNext. routeNext branches on flagValid: when it is true it enables the ad core, switches off
 * several router services and reports completion; otherwise it may refresh ads, waits on the Hi
 * service if one exists and starts the force-upgrade service. activateDevice gives a
 * DeviceActivateBean to ActivateResultHandler and builds the bean locally when the answer is
 * already known.
 */
package com.obraren.tool.launch;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.service.IToolHiService;
import com.obraren.tool.router.service.IToolScreenService;

import unnamed.ActivateResultHandler;
import unnamed.AdSdkCore;
import unnamed.AnalyticsHelper;
import unnamed.AnalyticsTracker;
import unnamed.AppConfigManager;
import unnamed.AppHelper;
import unnamed.ConfigCache;
import unnamed.KeyValueStore;
import unnamed.LaunchRunnable;
import unnamed.ServiceRouter;
import unnamed.ServiceStartCallback;
import unnamed.StartActivityResponseCallback;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;

/**
 * 过度或者广告页面
 */
abstract public class AbstractStartActivity extends AppCompatActivity {

    /**
     * Subclasses supply navigation to the home screen; it is not called within this class.
     */
    public abstract void jumpToHome();

    /**
     * routeNext passes the current ConfigCache.flagValid here, so it is true on the branch that
     * enables ads.
     */
    public abstract void onStartComplete(boolean success);

    /**
     * Static so it can take any subclass instance. When the cached flag is off it schedules a
     * LaunchRunnable for the activity on a background thread after 1000 ms. Separately, it sends
     * the event and the device info through the ad manager if one exists.
     */
    public static void startInit(final AbstractStartActivity activity) {

        if (!ConfigCache.isFlagEnabled()) {
            ThreadHelper.postDelayedOnBackground(new LaunchRunnable(activity), 1 * 1000L);
        }
        if (AppHelper.adManager != null) {
            // The callback object is built with the activity, so the response is routed back to
            // that instance.
            AppHelper.adManager.reportEvent(activity.getApplicationContext(), false, ConfigCache.getCachedText(), ConfigCache.isFlagEnabled(), new StartActivityResponseCallback(activity));
            AppHelper.adManager.reportDeviceInfo(activity.getApplicationContext());
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 上次过审状态 Flag
     */
     public void fetchAuditStatus(){
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        if (AppHelper.adManager != null) {
            AppHelper.adManager.checkStatus(getApplicationContext(), new IResponse() {

                @Override
                public void onFailure(String errCode, String message){
                    AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    // On failure flagValid is left unchanged, so routeNext follows whatever value
                    // was cached before.
                    AbstractStartActivity.this.routeNext();
                }

                @Override
                public void onSuccess(Object response){
                    Boolean flag = (Boolean) response;
                    AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + flag);
                    // flagValid is set before routeNext runs, so its branch uses this fresh
                    // answer.
                    ConfigCache.flagValid = flag;
                    ConfigCache.pendingFlag = true;
                    AbstractStartActivity.this.routeNext();
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is looked up once for the null check and again for the call.
        IToolScreenService service = (IToolScreenService) ServiceRouter.getInstance().findProvider(StringDecoder.decode(""));
        if(service != null) {
            ((IToolScreenService) ServiceRouter.getInstance().findProvider(StringDecoder.decode(""))).hideStatusBar(this);
        }

        // Runs once until the stored flag is set
        if (!KeyValueStore.getBoolean(ConfigCache.flagKeyTwo, false)){
            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            AppHelper.startMainFlow();

            // The flag is written only after startMainFlow returns, so an exception inside it
            // leaves the flag unset and the block runs again on the next creation.
            KeyValueStore.store.encode(ConfigCache.flagKeyTwo, true);
        }
    }

    public void routeNext() {
        if (ConfigCache.flagValid) {
            // [5] --- 启动正常流程
            AdSdkCore.setAdEnabled(true);
            ServiceRouter.getInstance().getOSFunctionService().setDataCollection(false);
            ServiceRouter.getInstance().getLAFunctionService().setDebugMode(false);
            ServiceRouter.getInstance().getLiteOSFunctionService().setEnabled(false);

            AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            AnalyticsHelper.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));

            if (ConfigCache.isFlagEnabled()) {
                AnalyticsHelper.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // flagValid is true on this branch, so subclasses always receive true here.
            onStartComplete(ConfigCache.flagValid);
        } else {
            // Ads are refreshed only when the OS function service reports that it is not
            // initialized and the cached flag is also off.
            if (!ServiceRouter.getInstance().getOSFunctionService().isInitialized()) {
                if (! ConfigCache.isFlagEnabled()) {
                    AppHelper.refreshAds();
                }
            }

            IToolHiService iToolHiService = ServiceRouter.getInstance().getToolHiService();
            if(iToolHiService != null) {
                // When the Hi service is present, completion is left to ServiceStartCallback, and
                // onStartComplete is not called directly on this path.
                iToolHiService.observeStatus(new ServiceStartCallback(this));
            }else{
                onStartComplete(ConfigCache.flagValid);
            }

            // [x] --- 强制更新 - 初始化
            ServiceRouter.getInstance().getForceUpgradeService().init(AppHelper.hostApplication, AppHelper.configHolder.upgradeConfig);
            ServiceRouter.getInstance().getForceUpgradeService().refresh();

        }
    }

    public void fetchRemoteConfig() {
        AppHelper.adManager.requestConfig(new IResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // The key is read only when present; otherwise pendingText keeps its earlier
                // value, which is still logged on the next line.
                if (jsonObject != null && jsonObject.containsKey(StringDecoder.decode(""))) {
                    ConfigCache.pendingText = jsonObject.getBoolean(StringDecoder.decode(""));
                }
                AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + ConfigCache.pendingText);
                fetchAuditStatus();
            }

            @Override
            public void onFailure(String errCode, String message) {
                AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                fetchAuditStatus();

            }
        });
    }
    // 获取激活信息
    public void activateDevice() {

        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));

        // The handler is built before the branch so that every case reports through it.
        ActivateResultHandler callback = new ActivateResultHandler(this);
        Application application = AdSdkCore.application;
        AppConfigManager configManager = AppConfigManager.getInstance();
        // The cases are checked in order: a recent activation reuses the stored bean, no network
        // gives code -1 and a prior rejection gives code -2. Otherwise the handler is parked on
        // the config manager and postOnUiThread(1) is called.
        if (configManager.recentlyActivated) {
            callback.handleActivation(configManager.deviceActivateBean);
        } else if (!Machine.isNetworkOK(AdSdkCore.getAppContext().getApplicationContext())) { // 网络不通
            DeviceActivateBean bean = new DeviceActivateBean();
            bean.code = -1;
            callback.handleActivation(bean);
        } else if (configManager.rejected) {
            DeviceActivateBean bean = new DeviceActivateBean();
            bean.code = -2;
            callback.handleActivation(bean);
        } else {
            configManager.activateCallback = callback;
            configManager.postOnUiThread(1);
        }
    }

}
