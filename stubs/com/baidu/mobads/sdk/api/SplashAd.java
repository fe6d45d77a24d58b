// Stand-in for com.baidu.mobads.sdk.api.SplashAd (Baidu ad SDK, not served): one plain splash; shown into a container it is
// presented and, its countdown being of no length, then dismissed; a tap on it is its click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    private final Context context;
    private final String placementId;
    private final SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public SplashAd(Context context, String placementId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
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
                    listener.onADLoaded();
                    listener.onAdCacheSuccess();
                }
            }
        });
    }

    /**
     * This stub dismisses the splash right after presenting it, while the Baidu SDK keeps it on
     * screen for its countdown or until it is skipped.
     */
    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        container.addView(new PlainAdView(context, new PlainAdView.Events() {
            @Override
            public void onShown(View view) {
                listener.onAdPresent();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismissed();
                    }
                });
            }

            @Override
            public void onClicked(View view) {
                listener.onAdClick();
            }
        }));
    }

    public String getECPMLevel() {
        return "100";
    }

    public void biddingSuccess(String ecpmLevel) {
    }

    public void biddingFail(String reason) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
