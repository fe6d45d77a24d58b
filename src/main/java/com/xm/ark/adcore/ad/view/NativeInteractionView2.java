/*
 * Holds one native interstitial ad and reports its lifecycle to the IAdListener. Attaching to a
 * window starts the close-button countdown and reports the show; detaching cancels a pending
 * reveal; clicks on closeBtn report the close. render, clickView and closeBtn are public and set
 * from outside, and closeBtn must be set before attachment for the countdown to apply.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 原生插屏广告的视图：由 AdLoader 放入渲染样式，展示时回调展示；
 * 关闭按钮在倒计时结束后出现，点击后回调关闭
 */
public class NativeInteractionView2 extends FrameLayout implements View.OnClickListener {

    public final Context context;
    public final int adStyle;
    public final AdWorkerParams params;
    public final NativeAd<?> nativeAdData;
    public final IAdListener listener;
    public IInteractionAdRender render;
    public View clickView;
    public View closeBtn;

    private int errorClickRate;
    private int totalCountdownTime;

    private final Runnable showCloseRunnable = new Runnable() {
        @Override
        public void run() {
            if (closeBtn != null) {
                closeBtn.setVisibility(VISIBLE);
            }
        }
    };

    public NativeInteractionView2(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAdData, IAdListener listener) {
        super(context);
        this.context = context;
        this.adStyle = adStyle;
        this.params = params;
        this.nativeAdData = nativeAdData;
        this.listener = listener;
    }

    /**
     * 接入方可以包装渲染样式
     */
    public IInteractionAdRender wrapRender(IInteractionAdRender render) {
        return render;
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    /**
     * 关闭按钮出现前的倒计时（秒）
     */
    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With a countdown of 5 seconds the button is hidden and revealed 5000 ms later; with 0 or
        // less, or no button yet, its visibility is left as it is.
        if (closeBtn != null && totalCountdownTime > 0) {
            closeBtn.setVisibility(INVISIBLE);
            postDelayed(showCloseRunnable, totalCountdownTime * 1000L);
        }
        if (listener != null) {
            // Fires on every attach, so removing and re-adding the view reports a show again.
            listener.onAdShowed();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending reveal so it cannot run after detach; a later re-attach hides the button
        // and restarts the full countdown.
        removeCallbacks(showCloseRunnable);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Runs only for views that have this instance as their click listener, and nothing in this
        // class registers it; every clicked view is passed to the analytics tracker.
        if (v == closeBtn && listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
