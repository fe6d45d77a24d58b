// Stand-in for com.baidu.mobads.sdk.api.ExpressResponse (Baidu ad SDK, not served): one plain express ad; render()
// succeeds, its view is exposed when attached and clicked when tapped.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressResponse {

    private final PlainAdView expressView;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        expressView = new PlainAdView(context, new PlainAdView.Events() {
            @Override
            public void onShown(View view) {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onClicked(View view) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub draws nothing and reports success at once with a size of 0 by 0, while the Baidu
     * SDK renders the ad before it reports.
     */
    public void render() {
        if (listener != null) {
            listener.onAdRenderSuccess(expressView, 0, 0);
        }
    }

    public View getExpressAdView() {
        return expressView;
    }

    public boolean isAdAvailable() {
        return true;
    }

    /** 41 would be an interstitial style; this is a feed style. */
    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public String getECPMLevel() {
        return "100";
    }

    public void biddingSuccess(String ecpmLevel) {
    }

    public void biddingFail(String reason) {
    }

    public interface ExpressInteractionListener {

        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
