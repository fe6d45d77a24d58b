// Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD (GDT SDK, not served): one plain ad; showing it opens, exposes,
// plays an empty video and closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    /**
     * Reports receipt, render success and caching all at once with no network request, unlike the
     * SDK.
     */
    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!GDTAdSdk.isInitialized()) {
                    listener.onNoAD(new AdError(2001, ""));
                } else if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(5004, ""));
                } else {
                    listener.onADReceive();
                    listener.onRenderSuccess();
                    listener.onVideoCached();
                }
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /**
     * Nothing is displayed and the activity is ignored. The callbacks fire at once and onADClosed
     * follows on the next main-thread turn, whereas the SDK shows the ad until the user closes it.
     */
    public void show(Activity activity) {
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoInit();
            mediaListener.onVideoReady(0);
            mediaListener.onVideoStart();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
                listener.onADClosed();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public int getECPM() {
        return 100;
    }

    public String getECPMLevel() {
        return "100";
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
