// Stand-in for com.kwad.sdk.api.KsSplashScreenAd (Kuaishou SDK, not served): one plain splash; its view starts showing when
// attached and, its countdown being of no length, then ends; a tap on it is its click.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KsSplashScreenAd {

    KsSplashScreenAd() {
    }

    public int getECPM() {
        return 100;
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        return new PlainAdView(context, new PlainAdView.Events() {
            @Override
            public void onShown(View view) {
                if (listener == null) {
                    return;
                }
                listener.onAdShowStart();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdShowEnd();
                    }
                });
            }

            @Override
            public void onClicked(View view) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
    }

    public interface SplashScreenAdInteractionListener {

        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();
    }
}
