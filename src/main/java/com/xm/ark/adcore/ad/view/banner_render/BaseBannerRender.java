package com.xm.ark.adcore.ad.view.banner_render;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 功能描述:banner 渲染基类，把原生广告的大图或视频放进 banner 区域<br/>
 * ratio 为 banner 区域的宽高比，大于 0 时生效
 */
public abstract class BaseBannerRender {

    public float ratio;

    public abstract void render(NativeAd<?> ao);
}
