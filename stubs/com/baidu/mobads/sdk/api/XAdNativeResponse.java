// Stand-in for com.baidu.mobads.sdk.api.XAdNativeResponse (Baidu ad SDK, not served): a plain native ad with empty texts,
// no images and no video; registering its views exposes it, and a tap on one of them is its click.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {

    XAdNativeResponse() {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    /** 1: the ad opens a page (2 would be a download). */
    @Override
    public int getAdActionType() {
        return 1;
    }

    /** 28: a plain image ad (37 would be a video). */
    @Override
    public int getStyleType() {
        return 28;
    }

    @Override
    public String getECPMLevel() {
        return "100";
    }

    @Override
    public void biddingSuccess(String ecpmLevel) {
    }

    @Override
    public void biddingFail(String reason) {
    }

    @Override
    public void recordImpression(View view) {
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
            }
        }
        listener.onADExposed();
    }

    public void preloadVideoMaterial() {
    }
}
