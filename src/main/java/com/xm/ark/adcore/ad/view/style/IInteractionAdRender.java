package com.xm.ark.adcore.ad.view.style;

/**
 * 插屏广告的渲染样式
 */
public interface IInteractionAdRender extends INativeAdRender {
}
