// Stand-in for com.bytedance.sdk.openadsdk.TTNativeExpressAd (Pangle/CSJ SDK, not served): one plain express ad; render()
// succeeds, its view is shown when attached and clicked when tapped; shown as an interstitial it shows and is dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {

    private final PlainAdView expressView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        expressView = new PlainAdView(context, new PlainAdView.Events() {
            @Override
            public void onShown(View view) {
                if (listener != null) {
                    listener.onAdShow(view, 0);
                }
            }

            @Override
            public void onClicked(View view) {
                if (listener != null) {
                    listener.onAdClicked(view, 0);
                }
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        if (listener != null) {
            // In this stub render succeeds at once with zero width and height; the SDK renders the
            // ad and reports its real size, or onRenderFail.
            listener.onRenderSuccess(expressView, 0, 0);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        if (listener == null) {
            return;
        }
        final ExpressAdInteractionListener shownListener = listener;
        // This stub shows no dialog, and dismiss follows only when the listener is an
        // AdInteractionListener.
        shownListener.onAdShow(expressView, 0);
        if (shownListener instanceof AdInteractionListener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ((AdInteractionListener) shownListener).onAdDismiss();
                }
            });
        }
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {

        void onAdDismiss();
    }
}
