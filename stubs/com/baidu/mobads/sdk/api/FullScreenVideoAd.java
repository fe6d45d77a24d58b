// Stand-in for com.baidu.mobads.sdk.api.FullScreenVideoAd (Baidu ad SDK, not served): one plain full-screen ad; showing it
// plays an empty video and closes it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenVideoAd {

    private final String placementId;
    private final FullScreenVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = BaiduNativeManager.errorCode(placementId);
                if (code != 0) {
                    listener.onAdFailed(String.valueOf(code));
                } else {
                    loaded = true;
                    listener.onAdLoaded();
                    listener.onVideoDownloadSuccess();
                }
            }
        });
    }

    /**
     * This stub plays no video and closes at once with a full play scale, while the Baidu SDK
     * plays the video and closes when the user does.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        listener.onAdShow();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        });
    }

    public String getECPMLevel() {
        return "100";
    }

    public void biddingSuccess(String ecpmLevel) {
    }

    public void biddingFail(String reason) {
    }

    public interface FullScreenVideoAdListener {

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
