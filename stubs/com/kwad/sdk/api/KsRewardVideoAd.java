// Stand-in for com.kwad.sdk.api.KsRewardVideoAd (Kuaishou SDK, not served): one plain reward ad; showing it plays an empty
// video, grants the reward and dismisses the page.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return 100;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No video or page opens in this stub: the reward is granted and the page dismissed on the
     * next main-loop turn, without any watching.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        final RewardAdInteractionListener shownListener = listener;
        shownListener.onVideoPlayStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shownListener.onVideoPlayEnd();
                shownListener.onRewardVerify();
                shownListener.onPageDismiss();
            }
        });
    }

    public interface RewardAdInteractionListener {

        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
