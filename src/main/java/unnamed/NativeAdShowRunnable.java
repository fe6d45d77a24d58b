/*
 * Runnable that tells a native ad's listener the ad was shown. The listener is read when the
 * runnable runs, and nothing happens if none is set.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

public final class NativeAdShowRunnable implements Runnable {
    public final NativeAd nativeAd;

    @Override
    public final void run() {
        IAdListener listener = this.nativeAd.mAdListener;
        if (listener != null) {
            listener.onAdShowed();
        }

    }

    public NativeAdShowRunnable(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
