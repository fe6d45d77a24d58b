/*
 * Ad listener for a weather ad slot. On load it clears the given container and shows the ad, using
 * the container's context as the activity. The remaining callbacks either do nothing or defer to
 * the base class.
 */
package com.obraren.weather.holder;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;

public class WeatherAdListener extends SimpleAdListener {

    public final WeatherADHolder owner;
    public final ViewGroup viewGroup;
    public final AdWorker adWorker;

    public WeatherAdListener(WeatherADHolder owner, ViewGroup viewGroup, AdWorker adWorker) {
        this.owner = owner;
        this.viewGroup = viewGroup;
        this.adWorker = adWorker;
    }

    @Override
    public void onAdLoaded() {
        // 清空容器后展示广告
        viewGroup.removeAllViews();
        // The cast needs the container's context to be an Activity; any other context throws
        // ClassCastException.
        adWorker.show((Activity) viewGroup.getContext());
    }

    @Override
    public void onAdFailed(String s) {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdShowFailed() {

    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
    }

}
