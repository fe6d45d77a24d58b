/*
 * Routing service contract for the app's base configuration: network and environment modes,
 * product and channel ids, device and build details, server hosts and per-vendor push keys.
 * Implementers must supply the abstract getters. Channel code and name default to the channel, the
 * notification icon defaults to the platform's default app icon, and vendor push keys default to
 * null.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 应用的基础配置：产品、渠道、设备、版本、服务地址与推送参数（路由服务）
 */
public interface IToolConfigService extends IProvider {

    int getNetMode();

    String getOaid();

    String getPrdId();

    boolean isDisableAndroidId();

    String getChannel();

    String getAppName();

    String getAppKey();

    String getSdkVersion();

    String getUserId();

    String getCdid();

    int getBuildCode();

    String getDeviceBrand();

    String getDeviceModel();

    String getFlavor();

    String getServerUrl();

    String getApiHost();

    String getPackageName();

    String getEnvironment();

    int getAppId();

    String getVersionName();

    int getEnvMode();

    int getVersionCode();

    String getBuildType();

    /**
     * 渠道号，默认即渠道
     */
    default String getChannelCode() {
        // Falls back to getChannel, so code and name equal the channel unless overridden.
        return getChannel();
    }

    /**
     * 渠道名，默认即渠道
     */
    default String getChannelName() {
        return getChannel();
    }

    /**
     * 通知栏小图标，默认为系统的应用图标
     */
    default int getNotificationIcon() {
        // Uses the platform's default app icon when an implementation gives no icon of its own.
        return android.R.drawable.sym_def_app_icon;
    }

    /* 各厂商推送的参数，实现未提供时为空 */

    default String getMiAppId() {
        // Null vendor keys mean that vendor's push parameters are not supplied.
        return null;
    }

    default String getMiAppKey() {
        return null;
    }

    default String getOppoAppKey() {
        return null;
    }

    default String getOppoAppSecret() {
        return null;
    }

    default String getMeizuAppId() {
        return null;
    }

    default String getMeizuAppKey() {
        return null;
    }
}
