// Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialAd (Baidu ad SDK, not served): one plain interstitial; showing it
// exposes it and then closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd {

    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = BaiduNativeManager.errorCode(placementId);
                if (listener == null) {
                    return;
                }
                if (code != 0) {
                    listener.onNoAd(code, "");
                } else {
                    ready = true;
                    listener.onADLoaded();
                    listener.onAdCacheSuccess();
                    listener.onVideoDownloadSuccess();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This stub draws no ad here, while the Baidu SDK shows the interstitial over the given
     * activity.
     */
    public void show(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        final ExpressInterstitialListener shownListener = listener;
        shownListener.onADExposed();
        handler.post(new Runnable() {
            @Override
            public void run() {
                shownListener.onAdClose();
            }
        });
    }

    /**
     * A fixed price in this stub, unlike the Baidu SDK, which reports the price of the ad it
     * loaded.
     */
    public String getECPMLevel() {
        return "100";
    }

    public void biddingSuccess(String ecpmLevel) {
    }

    public void biddingFail(String reason) {
    }
}
