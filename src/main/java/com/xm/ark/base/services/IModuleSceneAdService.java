/*
 * Core module's service contract for other modules: application access, event and error tracking,
 * product, channel and device identifiers, feature switches, version data and page addresses.
 * Being an IModuleService, an implementation also receives init(Application).
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

/**
 * 广告 SDK 核心模块对其他模块提供的服务：产品/渠道/设备信息、开关与统计
 */
public interface IModuleSceneAdService extends IModuleService {

    Application getApplication();

    Context getApplicationContext();

    /**
     * Takes the event name separately from its JSON data, while trackError takes only data.
     */
    void trackEvent(String eventName, JSONObject jsonData);

    void trackError(JSONObject jsonData);

    String getCurChannel();

    String getPrdId();

    String getStartFrom();

    JSONObject getRequestHeader();

    String getDeviceId();

    boolean isSceneAdParamEmpty();

    boolean isOnlyPreInit();

    boolean isDebug();

    boolean isTest();

    IWxLoginCallback getWxLoginCallback();

    String getMidInfoDeviceId();

    String getCdId();

    String getOaId();

    String getAk();

    String getSk();

    String getShumeiDeviceId();

    boolean isDisableAndroidId();

    boolean isUseLocalAndroid();

    void launch(Context context, String data);

    boolean hasCsjUroiSdkInit();

    String getActivityChannel();

    String getSDKVersionName();

    int getSDKVersionCode();

    int getAppPversionCode();

    String getPolicyPageUrl();

    String getAgreementPageUrl();

    int getNetMode();

    /**
     * Returns a class rather than an instance, so the caller creates it; the bound guarantees it
     * has execUpload.
     */
    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();
}
