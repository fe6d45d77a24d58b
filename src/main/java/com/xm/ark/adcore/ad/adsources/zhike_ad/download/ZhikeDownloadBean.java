/*
 * Tracks one direct-ad app download. The URL, app name and package name are fixed at construction,
 * and only lastUpdateTime can change afterwards.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.download;

/**
 * 一个下载中的直客广告应用：下载地址、应用名、包名、上次刷新通知的时间
 */
public class ZhikeDownloadBean {

    private final String downloadUrl;
    private final String appName;
    private final String packageName;
    /**
     * Zero until setLastUpdateTime is first called; any value given is stored without checking
     * that it moves forward.
     */
    private long lastUpdateTime;

    public ZhikeDownloadBean(String downloadUrl, String appName, String packageName) {
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
