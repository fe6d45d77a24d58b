/*
 * Shows the splash ad inside this FrameLayout. startAd builds an AdWorker that renders here, loads
 * it, and posts a StartupViewRunnable to fire after AD_TIMEOUT. Every terminal ad event sets state
 * 3 and calls finishView. Only the first call starts a 300 ms fade-out, whose
 * StartupAnimatorListener completes the flow. launchMain destroys the worker and runs the callback
 * supplied by LaunchActivity.
 */
package com.quavafen.template.module.launch.widgets;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.functions.widget.Logger;

import unnamed.StartupAnimatorListener;
import unnamed.StartupViewRunnable;
import unnamed.StringDecoder;

/**
 * 开屏广告视图：加载开屏广告放进自身；广告关闭、失败或超时后淡出，再回调结束
 */
public class StartupView extends FrameLayout {

    /**
     * 开屏广告最长等待时间
     */
    public static final long AD_TIMEOUT = 5000L;

    /**
     * 0 未开始，2 加载中，1 广告展示中，3 已结束
     */
    public int state = 0;
    /**
     * Passed as the scene name of the SceneAdRequest and logged when the ad loads.
     */
    public String name = StringDecoder.decode("");
    /**
     * 淡出结束后是否进入下一页
     */
    public boolean reportEnabled;
    /**
     * 超时后是否可以直接结束（广告展示中时不可以）
     */
    public boolean canFinish = true;

    /**
     * Kept so launchMain can destroy it; it stays null until startAd runs.
     */
    public AdWorker adWorker;
    public ObjectAnimator fadeOut;
    public Runnable finishCallback;
    /**
     * Set by the first finishView call and never cleared.
     */
    public boolean finished;

    public StartupView(Context context) {
        super(context);
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishCallback(Runnable callback) {
        this.finishCallback = callback;
    }

    public void startAd() {
        // The view must sit in an Activity context; any other context throws ClassCastException
        // here.
        final Activity activity = (Activity) getContext();
        state = 2;
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(this);
        adWorker = new AdWorker(activity, new SceneAdRequest(name), params);
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                Logger.log(StringDecoder.decode(""), name);
                // From here on canFinish is false, so the timeout cannot cut off an ad that is
                // already showing.
                state = 1;
                canFinish = false;
                adWorker.show(activity);
            }

            @Override
            public void onAdFailed(String msg) {
                Logger.log(StringDecoder.decode(""), msg);
                // All terminal events, including failure, close, show failure and skip, converge
                // on finishView, which ignores repeats.
                state = 3;
                finishView();
            }

            @Override
            public void onAdShowFailed() {
                state = 3;
                finishView();
            }

            @Override
            public void onAdClosed() {
                state = 3;
                finishView();
            }

            @Override
            public void onSkippedVideo() {
                state = 3;
                finishView();
            }
        });
        adWorker.load();
        // Posted on this view's own queue after load() is called, so the countdown starts from the
        // load request.
        postDelayed(new StartupViewRunnable(this), AD_TIMEOUT);
    }

    /**
     * 准备淡出动画，结束时由 StartupAnimatorListener 收尾
     */
    public void prepareAnimation() {
        // Created once and reused; the listener is attached only at creation, so it never stacks.
        if (fadeOut == null) {
            fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
            fadeOut.setDuration(300L);
            fadeOut.addListener(new StartupAnimatorListener(this));
        }
    }

    /**
     * 结束开屏：淡出后进入下一页
     */
    public void finishView() {
        if (finished) {
            return;
        }
        // Flagged before the animation starts, so a close arriving together with the timeout
        // starts only one fade.
        finished = true;
        reportEnabled = true;
        prepareAnimation();
        fadeOut.start();
    }

    public void hideView() {
        setVisibility(View.GONE);
    }

    public void launchMain() {
        // Null when startAd never ran.
        if (adWorker != null) {
            adWorker.destroy();
        }
        if (finishCallback != null) {
            finishCallback.run();
        }
    }
}
