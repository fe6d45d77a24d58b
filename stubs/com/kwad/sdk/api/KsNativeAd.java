// Stand-in for com.kwad.sdk.api.KsNativeAd (Kuaishou SDK, not served): a plain native ad with empty texts and no images;
// registering its views shows it, and a tap on one of them is its click.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Collections;
import java.util.List;

public class KsNativeAd {

    KsNativeAd() {
    }

    public String getAppName() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getActionDescription() {
        return "";
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAdSource() {
        return "";
    }

    /** 1 would be a download ad; this one opens a page. */
    public int getInteractionType() {
        return 2;
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    /** The video view of a video ad; this stand-in has none. */
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return null;
    }

    public int getECPM() {
        return 100;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(v, KsNativeAd.this);
                    }
                });
            }
        }
        listener.onAdShow(this);
    }

    public interface AdInteractionListener {

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
