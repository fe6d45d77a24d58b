/*
 * When the observed ad view is removed, unregisters the view from the AdLoader's native ad data,
 * which must be non-null at that moment.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public final class NativeAdUnregisterListener implements ObservableRemoveView.OnViewRemovedListener {

    public final AdLoader adLoader;

    public NativeAdUnregisterListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void onViewRemoved() {
        adLoader.nativeAdData.unRegisterView();
    }
}
