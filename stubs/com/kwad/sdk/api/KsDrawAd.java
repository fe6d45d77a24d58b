// Stand-in for com.kwad.sdk.api.KsDrawAd (Kuaishou SDK, not served): one plain draw-video ad; its view is shown when attached
// and clicked when tapped.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * An empty view in this stub: no video plays, so no onVideoPlay callback ever fires.
 */
public class KsDrawAd {

    private AdInteractionListener listener;
    private PlainAdView drawView;

    KsDrawAd() {
    }

    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = new PlainAdView(context, new PlainAdView.Events() {
                @Override
                public void onShown(View view) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onClicked(View view) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            });
        }
        return drawView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Fixed in this stub, while the SDK gives the price of the ad it served.
     */
    public int getECPM() {
        return 100;
    }

    public interface AdInteractionListener {

        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
