/*
 * Displays the first image URL of a native ad in a fixed ImageView through the shared ImageLoader
 * with default options. Nothing happens when the view is null or the URL list is missing or empty,
 * and the view is never resized.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

import unnamed.ImageLoader;

/**
 * 功能描述:信息流/开屏 banner 渲染类<br/>
 *
 */
public class DefaultBannerRender extends BaseBannerRender {

    private ImageView bannerIV;

    public DefaultBannerRender(ImageView bannerIV) {
        this.bannerIV = bannerIV;
    }

    @Override
    public void render(NativeAd<?> ao) {
        if (this.bannerIV != null) {
            List<String> imageURIList = ao.getImageUrlList();
            if (imageURIList != null && !imageURIList.isEmpty()) {
                //只用返回的第一个
                ImageLoader.getInstance().displayImage(imageURIList.get(0), bannerIV, ImageOptionUtils.getDefaultOption());
            }
        }

    }
}
