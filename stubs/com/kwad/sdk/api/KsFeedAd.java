// Stand-in for com.kwad.sdk.api.KsFeedAd (Kuaishou SDK, not served): one plain feed ad; its view is shown when attached and
// clicked when tapped.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {

    private AdInteractionListener listener;
    private PlainAdView feedView;

    KsFeedAd() {
    }

    /**
     * An empty view with no dislike button in this stub, so onDislikeClicked never fires.
     */
    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = new PlainAdView(context, new PlainAdView.Events() {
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
        return feedView;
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

        void onDislikeClicked();
    }
}
