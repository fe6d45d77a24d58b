/*
 * Implements the module-service interface as a thin adapter over static state in AdSdkCore. Most
 * methods read the channel, product id, request header, device identifiers or SceneAdParams fields
 * from there, while event and error tracking go to AdStatistics. Some getters fall back to a fixed
 * value when AdSdkCore.sceneAdParams is null. Others dereference it, or AdSdkCore.mdidInfo,
 * directly, so those fields must be set before such getters are called. getShumeiDeviceId returns
 * a cached value and may start a background refresh.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.AdStatistics;
import unnamed.ConfigCache2;
import unnamed.DeviceIdUpdater;
import unnamed.PrivacyManager;
import unnamed.ResultErrorInfo;
import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;

@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    @Override
    public void init(Application application) {
        super.init(application);

    }

    @Override
    public void trackEvent(String eventName, JSONObject jsonData) {
        String tag = AdStatistics.logTag;
        // Name and data go unchanged to the statistics singleton.
        AdStatistics.Holder.INSTANCE.recordEvent(eventName,jsonData);
    }

    @Override
    public void trackError(JSONObject jsonData) {
        // jsonData must not be null; a missing source or message key yields an empty string rather
        // than null.
        ResultErrorInfo errorTrackData = new ResultErrorInfo();
        errorTrackData.errorType = StringDecoder.decode("");
        String error_src = jsonData.optString(StringDecoder.decode(""));
        String msg = jsonData.optString(StringDecoder.decode(""));
        errorTrackData.resultInfo = msg;
        errorTrackData.errorSrc = error_src;
        AdStatistics.reportBean(errorTrackData);
    }




    @Override
    public String getCurChannel() {
        return AdSdkCore.getChannel( );
    }

    @Override
    public String getPrdId() {
        return AdSdkCore.getProductId();
    }

    @Override
    public String getStartFrom() {
        return AdSdkCore.startFrom;
    }

    @Override
    public JSONObject getRequestHeader() {
        return AdSdkCore.getRequestHeader();
    }

    @Override
    public String getDeviceId() {
        Application application = AdSdkCore.getAppContext();
        MdidInfo mdidInfo = AdSdkCore.mdidInfo;
        String mdidDeviceId = mdidInfo.getDeviceid();
        // A null or empty MDID device id falls back to the Android ID; mdidInfo itself must be
        // non-null or this throws.
        String deviceId = TextUtils.isEmpty(mdidDeviceId)? Machine.getAndroidId(application) :mdidDeviceId;
        return deviceId;
    }


    @Override
    public boolean isSceneAdParamEmpty() {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        if(sceneAdParams==null){
            return true;
        }else{
            return  false;
        }
    }

    @Override
    public boolean isOnlyPreInit() {
        return AdSdkCore.trackReady;
    }

    @Override
    public boolean isDebug() {
        boolean activityDebug = AdSdkCore.isDebugMode();
        return  activityDebug;
    }

    @Override
    public boolean isTest() {
        boolean onlineNetMode = AdSdkCore.isOnlineNetMode();
       return  onlineNetMode;
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        Application application = AdSdkCore.application;
        // No callback is supplied, so callers always receive null.
        return null;
    }

    @Override
    public String getMidInfoDeviceId() {
        MdidInfo mdidInfo = AdSdkCore.mdidInfo;
        // Unlike getDeviceId, no fallback applies, so the result is whatever the MDID holds,
        // including null or empty.
        String deviceId = mdidInfo.getDeviceid();
        return  deviceId;
    }

    @Override
    public String getCdId() {
        MdidInfo mdidInfo = AdSdkCore.mdidInfo;
        return mdidInfo.getCdid();
    }

    @Override
    public String getOaId() {
        MdidInfo mdidInfo = AdSdkCore.mdidInfo;
        return  mdidInfo.getOaid();
    }



    @Override
    public String getAk() {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        if(sceneAdParams==null){
            // Without SceneAdParams, both this key and the one from getSk come back null.
            return  null;
        }
        return  sceneAdParams.getMustangAppKey();
    }

    @Override
    public String getSk() {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        if(sceneAdParams==null){
            return  null;
        }
        return  sceneAdParams.getMustangSecurityKey();
    }

    @Override
    public String getShumeiDeviceId() {
        ConfigCache2 configData = ConfigCache2.getInstance();
        //进行更新
        if (configData.isLoaded) {
            final long now = SystemClock.elapsedRealtime();
            // Refresh starts are throttled to one per 2000 ms of elapsedRealtime, which keeps
            // counting through sleep and ignores wall-clock changes. For example, with
            // lastUpdateTime 10000, a call at 11500 skips the refresh and a call at 12000 may
            // start it.
            if (now - configData.lastUpdateTime >= 2000) {
                if (!configData.init && !configData.syncing) {
                    // init is set before the task is queued, so a later call that arrives before
                    // the worker runs sees it and queues nothing more.
                    configData.init = true;//标记已经在更新
                    //子线程更新
                    Runnable updateTask = new DeviceIdUpdater(configData);
                    CommonCachedExecutors.runInThread(updateTask);
                }
            }
        }
        // Returns the value cached before any refresh started here, not the refresh result.
        return configData.cachedValue;
    }


    @Override
    public boolean isDisableAndroidId() {
        PrivacyManager instance = PrivacyManager.getInstance();
        boolean dialogShowing = instance.dialogShowing;
        // Android ID counts as disabled exactly while the privacy manager's dialogShowing flag is
        // set.
        return dialogShowing;
    }

    @Override
    public boolean isUseLocalAndroid() {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        if(sceneAdParams==null){
            return false;
        }
        return  sceneAdParams.isUseLocalAndroid();
    }

    @Override
    public void launch(Context context, String data) {
        SceneJumpHelper.dispatchDeepLink(context,data);
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        Application application = AdSdkCore.application;
        return false;
    }

    @Override
    public String getActivityChannel() {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        // Returns an empty string, not null, when no params are set.
        if(sceneAdParams!=null){
            return  sceneAdParams.getActivityChannel();
        }else{
            return "";
        }

    }

    @Override
    public String getSDKVersionName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getSDKVersionCode() {
        return 22501;
    }

    @Override
    public int getAppPversionCode() {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        // No null check here: calling before SceneAdParams is set throws NullPointerException, and
        // so do the policy, agreement and statistics-class getters below.
        return  sceneAdParams.getAppPversionCode();

    }

    @Override
    public String getPolicyPageUrl() {
        String policyPageUrl = AdSdkCore.sceneAdParams.getPolicyPageUrl();
        return policyPageUrl;
    }

    @Override
    public String getAgreementPageUrl() {
        String agreementPageUrl = AdSdkCore.sceneAdParams.getAgreementPageUrl();
        return agreementPageUrl;
    }

    @Override
    public int getNetMode() {
        SceneAdParams sceneSdkParams = AdSdkCore.sceneAdParams;
        // Without params, the net mode defaults to 1.
        if (sceneSdkParams == null) {
            return 1;
        } else {
            return sceneSdkParams.getNetMode();
        }
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass = AdSdkCore.sceneAdParams.getThirdPartyStatisticsClass();
        return  thirdPartyStatisticsClass;
    }
}
