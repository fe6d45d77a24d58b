/*
 * Interstitial ad render whose behaviour comes entirely from NativeAdContainerWrapper, built
 * around the given delegate render.
 */
package unnamed;

import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;

/**
 * 插屏样式的包装：把广告容器换成广点通要求的 NativeAdContainer
 */
public class InteractionAdRenderWrapper extends NativeAdContainerWrapper implements IInteractionAdRender {

    public InteractionAdRenderWrapper(IInteractionAdRender delegate) {
        super(delegate);
    }
}
