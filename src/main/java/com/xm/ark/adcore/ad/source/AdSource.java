/*
 * Base for one ad platform integration: subclasses report their source type, initialise with
 * SceneAdParams, and answer per ad type whether ads can be cached and whether they are video.
 * Readiness starts false and becomes true only through initSucceed; the volatile flag makes that
 * write visible to isReady on other threads. The remaining hooks default to doing nothing or to
 * null and 0.
 */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 广告源（一个广告平台的 SDK 接入），由 AdSourceManager 按平台创建并初始化
 */
public abstract class AdSource {

    private volatile boolean ready;

    /** 首次有 Activity 启动时需要处理（如申请权限），处理后由子类置为 false */
    protected boolean needHandleActivityStart = true;

    public abstract String getSourceType();

    public abstract void init(Context context, SceneAdParams sceneAdParams);

    public abstract boolean canCache(int adType);

    public abstract boolean isVideoAd(int adType);

    /**
     * 实际的广告源类型，默认即 {@link #getSourceType()}
     */
    public String getRealSourceType() {
        return getSourceType();
    }

    public boolean isReady() {
        return ready;
    }

    protected void initSucceed() {
        ready = true;
    }

    public void initWhenActivityStart(Activity activity) {
    }

    public void personalEnable(boolean enable) {
    }

    public String getVersionName() {
        // null and 0 are the defaults when a subclass does not report its SDK version.
        return null;
    }

    public int getVersionCode() {
        return 0;
    }
}
