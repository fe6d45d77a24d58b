// Stand-in for com.kwad.sdk.api.KsInterstitialAd (Kuaishou SDK, not served): one plain interstitial; showing it shows it and
// then closes it.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsInterstitialAd {

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public int getECPM() {
        return 100;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is drawn in this stub: onAdShow fires at once, then the end and the close follow on
     * the next main-loop turn, with no user action.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        final AdInteractionListener shownListener = listener;
        shownListener.onAdShow();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shownListener.onVideoPlayEnd();
                shownListener.onAdClosed();
            }
        });
    }

    public interface AdInteractionListener {

        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onVideoPlayEnd();

        void onSkippedAd();
    }
}
