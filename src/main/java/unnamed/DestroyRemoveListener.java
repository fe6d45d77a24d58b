/*
 * Destroys a Tencent native express banner view once its host view reports being removed, so the
 * ad view is released together with its container.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public final class DestroyRemoveListener implements ObservableRemoveView.OnViewRemovedListener {
    public final TencentNativeBannerAd bannerAd;

    public DestroyRemoveListener(TencentNativeBannerAd tencentNativeBannerAd) {
        this.bannerAd = tencentNativeBannerAd;
    }

    @Override
    public final void onViewRemoved() {
        NativeExpressADView nativeExpressADView = this.bannerAd.bannerView;
        // The banner view may not have been created yet, in which case nothing is destroyed.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
