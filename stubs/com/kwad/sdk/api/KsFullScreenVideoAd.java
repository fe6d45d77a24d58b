// Stand-in for com.kwad.sdk.api.KsFullScreenVideoAd (Kuaishou SDK, not served): one plain full-screen ad; showing it plays an
// empty video and dismisses the page.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    /**
     * Fixed in this stub, while the SDK gives the price of the ad it served.
     */
    public int getECPM() {
        return 100;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        final FullScreenVideoAdInteractionListener shownListener = listener;
        // No page or video opens in this stub: the end and the dismissal follow on the next
        // main-loop turn, with no user action.
        shownListener.onVideoPlayStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shownListener.onVideoPlayEnd();
                shownListener.onPageDismiss();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {

        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
