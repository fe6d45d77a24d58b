// Stand-in for com.baidu.mobads.sdk.api.RewardVideoAd (Baidu ad SDK, not served): one plain reward ad; showing it plays an
// empty video, verifies the reward and closes it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {

    private final String placementId;
    private final RewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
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
     * This stub plays nothing, grants the reward right away and closes, while the Baidu SDK
     * verifies the reward only after the video has been watched.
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
                listener.onRewardVerify(true);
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

    public interface RewardVideoAdListener {

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean verified);
    }
}
