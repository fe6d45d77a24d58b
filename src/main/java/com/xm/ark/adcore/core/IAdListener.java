/*
 * Callback set for an ad's lifecycle, from load or failure through show, click and close to video
 * completion and reward events.
 */
package com.xm.ark.adcore.core;

/**
 * 广告事件监听器
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();

    void onRewardFinish();

    void onStimulateSuccess();

    void onSkippedVideo();
}
