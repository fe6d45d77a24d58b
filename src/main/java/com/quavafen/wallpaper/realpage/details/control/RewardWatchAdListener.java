/*
 * Rewarded video ad listener for the details page; it reports result code 3009. Each callback
 * delegates to the base class first and then writes a log line tagged with the presenter's TAG.
 * onRewardFinish alone changes state. It submits a WatchVideoInvoker for the page to
 * Db.Companion.withDb and, if an action listener is present, sets rewardGranted and resultCode on
 * that listener's activity.
 */
package com.quavafen.wallpaper.realpage.details.control;

import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.tools.base.db.Db;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;

import com.xm.ark.support.functions.widget.Logger;
import unnamed.OnActionListener;
import unnamed.StringDecoder;
import unnamed.WallpaperAdPresenter;
import unnamed.WallpaperItemView;
import unnamed.WatchVideoInvoker;

/**
 * 激励视频广告回调
 */
public class RewardWatchAdListener extends SimpleAdListener {
    private final OnActionListener onActionListener;
    private final WallpaperAdPresenter presenter;
    private final WallpaperItemView page;

    public RewardWatchAdListener(WallpaperAdPresenter presenter, WallpaperItemView page, OnActionListener onActionListener) {
        this.presenter = presenter;
        this.page = page;
        this.onActionListener = onActionListener;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.log(presenter.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onAdFailed(String errMsg) {
        super.onAdFailed(errMsg);
        Logger.log(presenter.TAG, StringDecoder.decode("") + errMsg);
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        Logger.log(presenter.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onAdShowFailed() {
        super.onAdShowFailed();
        Logger.log(presenter.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onRewardFinish() {
        super.onRewardFinish();
        Logger.log(presenter.TAG, StringDecoder.decode(""));
        // The database work is submitted before the activity flags are set, so it is queued even
        // when onActionListener is null.
        Db.Companion.withDb(new WatchVideoInvoker(page));
        // 通知详情页已获得奖励，并记录结果码
        if (onActionListener != null) {
            // The cast throws ClassCastException for any OnActionListener that is not a
            // LazyWallpaperActivity.ActionListener, so callers must pass the activity's own
            // listener.
            LazyWallpaperActivity activity = ((LazyWallpaperActivity.ActionListener) onActionListener).activity;
            activity.rewardGranted = true;
            activity.resultCode = 3009;
        }
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
        Logger.log(presenter.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();
        Logger.log(presenter.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
        Logger.log(presenter.TAG, StringDecoder.decode(""));
    }
}
