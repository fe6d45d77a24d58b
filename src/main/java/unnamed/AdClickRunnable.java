/*
 * Runnable that forwards an ad click to the listener held by the given NativeAd. The listener is
 * read when run, not at construction, and nothing happens if none is attached.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

public final class AdClickRunnable implements Runnable {
    public final NativeAd nativeAd;
    public AdClickRunnable(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {
        NativeAd nativeAd = this.nativeAd;
        IAdListener iAdListener = nativeAd.mAdListener;
        if (iAdListener != null) {
            iAdListener.onAdClicked();
        }
    }
}
