/*
 * A singleton that runs a transition dialog ahead of a rewarded video ad. It loads the ad through
 * AdWorker and shows it either as soon as it loads or once two seconds have passed since the call.
 * When the reward finishes, it requests coins and shows a winning dialog. lastShowTime both
 * throttles calls and sets the remaining delay. showPending records whether the dialog was
 * skipped, so that the ad is shown on load. Failure, close, a missing ad ID and a non-Activity
 * context all lead to dismissRunnable.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.lang.ref.WeakReference;

import unnamed.AdSdkCore;
import unnamed.CityConfigManager;
import unnamed.DelayedShowTask;
import unnamed.StringDecoder;
import unnamed.TransitionCleanupTask;

/**
 * 视频广告转场与获奖弹窗逻辑
 *
 */
public class VideoAdTransitionController {
    /**
     * Start time of the last accepted call, used for the 2000 ms throttle and for the remaining
     * show delay.
     */
    public long lastShowTime;
    public WatchAdDelegateDialog watchAdDialog;
    public TransitionDismissListener dismissListener;
    public AdWorker adWorker;
    public SceneAdRequest adRequest;

    /**
     * Double-checked locking; it relies on instance being volatile.
     */
    public static VideoAdTransitionController getIns() {
        if (instance == null) {
            synchronized (VideoAdTransitionController.class) {
                if (instance == null) {
                    instance = new VideoAdTransitionController();
                }
            }
        }
        return instance;
    }

    public void showTransitionIfNeed(Context context, VideoAdTransitionBean bean, TransitionDismissListener dismissListener) {
        // A call within 2000 ms of the last accepted one returns without loading anything or
        // scheduling dismissRunnable.
        if (System.currentTimeMillis() - lastShowTime < 2000) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        showPending = false;
        this.dismissListener = dismissListener;

        if (context instanceof Activity) {
            watchAdDialog = new WatchAdDelegateDialog(context);
            if (TextUtils.isEmpty(bean.getAdId())) {
                // Without an ad ID there is nothing to load, so the transition is dismissed after
                // the same two-second window.
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000);
            } else {
                final Activity activity = (Activity) context;
                adRequest = bean.getAdRequest();
                adWorker = new AdWorker(activity, adRequest);
                adWorker.setAdListener(new SimpleAdListener() {
                    @Override
                    public void onAdFailed(String msg) {
                        // A failed load shows a toast and dismisses at once.
                        ToastUtils.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                        dismissRunnable.run();
                    }

                    @Override
                    public void onAdLoaded() {
                        // If the ad loads 500 ms after lastShowTime, the delayed task runs after
                        // 2000 - 500 = 1500 ms, so the dialog stays up for about two seconds in
                        // total.
                        if (showPending) {
                            showAdRunnable.runWithContext(activity);
                        } else {
                            ThreadUtils.runInUIThreadDelayed(new DelayedShowTask(VideoAdTransitionController.this, activity),
                                    2000 - (System.currentTimeMillis() - lastShowTime)
                            );
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        dismissRunnable.run();
                    }

                    @Override
                    public void onRewardFinish() {
                        // 发放奖励
                        JindouFloatController.getInstance().requestReward(new ICommonRequestListener<JindouFloatConfig>() {
                            @Override
                            public void onSuccess(JindouFloatConfig floatConfig) {
                                // A null config ends the flow without a winning dialog.
                                if (floatConfig == null) {
                                    return;
                                }

                                // 获奖弹窗
                                GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
                                bean.setReward(floatConfig.getCoin());
                                bean.setIsShowMoreBtn(1);
                                bean.setMoreBtnJumpType(-1);
                                bean.setMoreBtnText(StringDecoder.decode(""));
                                bean.setFlowPosition(StringDecoder.decode(""));
                                bean.setIsShowAd(1);
                                SceneAdRequest generalAdRequest = adRequest;
                                Application application = AdSdkCore.application;
                                // The winning dialog reuses the same ad request that loaded the
                                // video.
                                ModuleService.getService(ISupportService.class).showGeneralWinningDialog(bean, generalAdRequest);
                            }

                            @Override
                            public void onFail(String errMsg) {
                                LogUtils.logw(null, StringDecoder.decode("") + errMsg);
                            }
                        });

                    }
                });
                adWorker.load();
            }

            // With no config, b falls back to a decoded default and msg to empty, which still
            // selects one of the branches below.
            ConfigBean config = CityConfigManager.getInstance(context.getApplicationContext()).config;
            String b = config == null ? StringDecoder.decode("") : config.getFloatingDraw();
            String msg = config == null ? "" : config.getFloatingDrawMsg();
            // Two config values show the dialog, with default tips filled in only when msg is
            // empty. Any other value skips the dialog.
            if (TextUtils.equals(b, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty(msg)) {
                    bean.setTips(StringDecoder.decode(""));
                }
                watchAdDialog.show(bean);
            } else if (TextUtils.equals(b, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty(msg)) {
                    bean.setTips(StringDecoder.decode(""));
                }
                watchAdDialog.show(bean);
            } else {
                if (!TextUtils.isEmpty(bean.getAdId())) {
                    // showPending is set after load() has been called, so an onAdLoaded that runs
                    // before this line takes the delayed path instead.
                    showPending = true;
                } else {
                    // There is neither a dialog nor an ad to show, so the transition ends
                    // immediately.
                    ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
                }
            }
        } else {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
        }
    }

    public boolean showPending = false;
    /**
     * The ad is shown only if the worker exists and the activity has not been collected.
     */
    public final RunnableWithContext showAdRunnable = new RunnableWithContext() {
        @Override
        public void run() {
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.show(mActivityWeakReference.get());
            }
        }
    };

    public Runnable dismissRunnable = new TransitionCleanupTask(this);

    /**
     * The activity is held weakly so that a pending runnable does not keep it alive. run() reads
     * mActivityWeakReference, so runWithContext must set it first.
     */
    public abstract static class RunnableWithContext implements Runnable {
        public WeakReference<Activity> mActivityWeakReference;

        public void runWithContext(Activity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
            run();
        }
    }

    public static volatile VideoAdTransitionController instance;

    /**
     * Callback handed to showTransitionIfNeed and stored in dismissListener.
     */
    public interface TransitionDismissListener {
        void dismiss();
    }
}
