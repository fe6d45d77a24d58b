/*
 * Before the parent's rendering, passes a positive ratio to the RatioLayout container so its
 * proportions are set first; in every other way it renders like AdvancedBannerRender.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.RatioLayout;

/**
 * 功能描述:高级banner渲染 banner容器为{@link com.xm.ark.adcore.ad.view.RatioLayout}的情况下<br/>
 *
 */
public class WrapAdvancedBannerRender extends AdvancedBannerRender {

    public WrapAdvancedBannerRender(RatioLayout bannerContainer) {
        super(bannerContainer);
    }

    @Override
    public void render(NativeAd<?> ao) {
        if (ratio > 0 && bannerContainer instanceof RatioLayout) {
            ((RatioLayout) bannerContainer).setRatio(ratio);
        }

        super.render(ao);
    }
}
