/*
 * Mutable settings object for ad loading: fields start as null, false or 0, and only
 * bannerContainer, useCache and forceCache have setters here. Its nested factory interface lets
 * integrators supply their own native render.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

import org.json.JSONObject;

/**
 * 广告加载的参数：展示容器、自定义样式、统计附加数据等
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private INativeAdRenderFactory cusStyleRenderFactory;
    private boolean disPlayMarquee;
    private JSONObject eventDataJsonObject;
    private String videoTips;
    private int[] drawVideoBtnColors;
    private int drawVideoBtnTextColor;
    private String adScene;
    private boolean useCache;
    private boolean forceCache;
    private boolean shouldShowTTSplashAnim;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public String getVideoTips() {
        return videoTips;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller alter these
     * params.
     */
    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }

    /**
     * 穿山甲开屏点睛：广告关闭后是否把开屏缩成小窗
     */
    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    /**
     * 接入方自定义原生广告样式
     */
    public interface INativeAdRenderFactory {
        /**
         * Mirrors NativeAdLayFactory.getNativeAdRender parameter for parameter, including the
         * adStyle that the default ignores.
         */
        INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup bannerContainer, NativeAd<?> nativeAd);
    }
}
