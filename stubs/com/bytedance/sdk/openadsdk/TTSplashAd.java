// Stand-in for com.bytedance.sdk.openadsdk.TTSplashAd (Pangle/CSJ SDK, not served): one plain splash; its view is shown
// when attached, and its countdown, of no length, then runs out; a tap on it is its click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTSplashAd {

    private final PlainAdView splashView;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;

    TTSplashAd(Context context) {
        splashView = new PlainAdView(context, new PlainAdView.Events() {
            @Override
            public void onShown(View view) {
                if (listener == null) {
                    return;
                }
                final AdInteractionListener shownListener = listener;
                shownListener.onAdShow(view, 0);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        shownListener.onAdTimeOver();
                    }
                });
            }

            @Override
            public void onClicked(View view) {
                if (listener != null) {
                    listener.onAdClicked(view, 0);
                }
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    /** The size of the click-eye view in dp; this stand-in asks for none. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void splashClickEyeAnimationFinish() {
    }

    public interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
