/*
 * Contract between a native-ad style and the code that binds data to it: view getters may return
 * null, which BaseFeedRender checks for each, and getAdContainerLayout supplies the layout
 * inflated as the container.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 原生广告的渲染样式
 */
public interface INativeAdRender {

    View getClickView();

    <T extends ViewGroup> T getAdContainer();

    ViewGroup getBannerContainer();

    int getAdContainerLayout();

    Context getContext();

    void setWrapHeight(boolean isWrapHeight);

    TextView getAdTitleTV();

    TextView getDesTV();

    TextView getBtnTV();

    View getCloseBtn();

    void setDisplayMarquee(boolean displayMarquee);

    ImageView getIconIV();

    ImageView getAdTagIV();

    ImageView getBannerIV();

    void setEnableDownloadGuide(boolean enable);

    void setNativeDate(NativeAd<?> nativeAd);
}
