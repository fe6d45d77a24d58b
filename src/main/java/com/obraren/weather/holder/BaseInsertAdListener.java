/*
 * Forwards ad lifecycle callbacks into the owning insert-ad holder and writes its public fields
 * directly. A load marks the holder loaded and not failed, stamps the time, and re-expands the row
 * if its container is empty. It then clears the container and shows the ad in the given activity.
 * A close collapses the row, and so does a show failure while the container is tagged with the
 * holder's module and is empty. A click resets the load time to zero.
 */
package com.obraren.weather.holder;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;

import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;

public class BaseInsertAdListener extends SimpleAdListener {

    public final BaseInsertADHolder owner;
    public final Activity activity;
    public final String adPosition;

    public BaseInsertAdListener(BaseInsertADHolder owner, Activity activity, String adPosition) {
        this.owner = owner;
        this.activity = activity;
        this.adPosition = adPosition;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        owner.lastAdTime = 0L;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.hideAd();
    }

    @Override
    public void onAdFailed(String s) {
        // Only the flag changes; the row keeps whatever it showed before.
        owner.adFailed = true;
        Logger.log(StringDecoder.decode(""), adPosition + StringDecoder.decode(""));
    }

    @Override
    public void onAdLoaded() {
        owner.adFailed = false;
        owner.adNotLoaded = false;
        // Uses the monotonic clock since boot, so wall-clock changes do not affect it.
        owner.lastAdTime = SystemClock.elapsedRealtime();

        // 容器为空时恢复条目高度并显示
        if (owner.adContainer.getChildCount() == 0) {
            // The row is re-expanded only when the container has no children, its state before any
            // ad has been rendered into it.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) owner.itemView.getLayoutParams();
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            owner.itemView.setLayoutParams(layoutParams);
            owner.itemView.setVisibility(View.VISIBLE);
        }

        // 渲染广告
        owner.adContainer.removeAllViewsInLayout();
        // The container was just emptied, so the new ad replaces the old one rather than stacking
        // beside it.
        if (owner.adWorker != null) {
            owner.adWorker.show(activity);
        }
        Logger.log(StringDecoder.decode(""), adPosition + StringDecoder.decode(""));
    }

    @Override
    public void onAdShowFailed() {
        super.onAdShowFailed();
        Logger.log(StringDecoder.decode(""), adPosition + StringDecoder.decode(""));

        // 如果渲染错误，则隐藏广告
        if (owner.adContainer.getTag() == owner.adModule) {
            // The tag is compared by reference. The row hides only when the container carries this
            // exact module and holds nothing, so an ad already on screen stays.
            if (owner.adContainer.getChildCount() == 0) {
                owner.hideAd();
            }
        }
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        Logger.log(StringDecoder.decode(""), adPosition + StringDecoder.decode(""));
    }

}
