/*
 * Handles ad callbacks for one mine-list row. When the AdWorker reports the ad as loaded, it
 * clears the row's item view and asks the worker to show in the given activity. All other
 * callbacks only call the SimpleAdListener versions.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;

public class MineAdViewHolderAdListener extends SimpleAdListener {

    /**
     * Row holder; onAdLoaded casts its itemView to ViewGroup.
     */
    private final MineAdListAdapter.MineAdViewHolder holder;
    private final AdWorker adWorker;
    private final Activity activity;

    public MineAdViewHolderAdListener(MineAdListAdapter.MineAdViewHolder holder, AdWorker adWorker, Activity activity) {
        this.holder = holder;
        this.adWorker = adWorker;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((ViewGroup) holder.itemView).removeAllViews();
        adWorker.show(activity);
    }

    @Override
    public void onAdShowed() {
        // Like the callbacks below, this only calls the SimpleAdListener version; the row is
        // changed only when the ad has loaded.
        super.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailed(String errMsg) {
        super.onAdFailed(errMsg);
    }

    @Override
    public void onAdShowFailed() {
        super.onAdShowFailed();
    }
}
