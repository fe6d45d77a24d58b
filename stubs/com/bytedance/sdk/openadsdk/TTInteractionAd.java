// Stand-in for com.bytedance.sdk.openadsdk.TTInteractionAd (Pangle/CSJ SDK, not served): one plain interstitial; showing it
// shows it and then dismisses it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TTInteractionAd {

    private AdInteractionListener listener;

    TTInteractionAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        if (listener == null) {
            return;
        }
        final AdInteractionListener shownListener = listener;
        // This stub shows no dialog, unlike the SDK; the listener hears show at once and dismiss
        // on the next main-thread turn.
        shownListener.onAdShow();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shownListener.onAdDismiss();
            }
        });
    }

    public interface AdInteractionListener {

        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
