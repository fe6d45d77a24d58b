/*
 * Both factory methods ignore adStyle and nativeAd and return a new style-29 render on every call;
 * the interaction variant differs only by also implementing the IInteractionAdRender marker.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 按广告样式创建原生广告的渲染。此版本只带样式 29，所有样式都用它渲染
 * （开屏与竖版视频样式由各自的加载器创建）
 */
public class NativeAdLayFactory {

    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup bannerContainer, NativeAd<?> nativeAd) {
        return new NativeAdStyle29(context, bannerContainer);
    }

    public static IInteractionAdRender getInteractionRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd) {
        return new InteractionStyle29(context, container);
    }

    /**
     * Adds nothing but the marker interface, so an interaction render inflates and binds exactly
     * like the feed one.
     */
    private static class InteractionStyle29 extends NativeAdStyle29 implements IInteractionAdRender {

        InteractionStyle29(Context context, ViewGroup container) {
            super(context, container);
        }
    }
}
