/*
 * Runnable that delivers a show failure to a native ad's listener, passing the error details only
 * to listeners that can take them.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public final class AdShowFailRunnable implements Runnable {
    public final NativeAd nativeAd;
    public final ErrorInfo errorInfo;

    @Override
    public final void run() {
        NativeAd ad = this.nativeAd;
        ErrorInfo error = this.errorInfo;
        IAdListener iAdListener = ad.mAdListener;
        if (iAdListener != null) {
            // Listeners implementing IAdListener2 receive the ErrorInfo; a plain IAdListener gets
            // the no-argument callback, so the error details do not reach it.
            if (iAdListener instanceof IAdListener2) {
                ((IAdListener2) iAdListener).onAdShowFailed(error);
            } else {
                iAdListener.onAdShowFailed();
            }
        }
    }

    public AdShowFailRunnable(NativeAd nativeAd, ErrorInfo errorInfo) {
        this.nativeAd = nativeAd;
        this.errorInfo = errorInfo;
    }
}
