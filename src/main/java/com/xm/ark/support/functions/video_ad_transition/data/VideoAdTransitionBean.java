/*
 * Plain holder of the coin amount, tip text and ad request that a video ad transition dialog
 * shows.
 */
package com.xm.ark.support.functions.video_ad_transition.data;

import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 视频广告转场弹窗的数据：奖励的金币、提示语与要播放的广告
 */
public class VideoAdTransitionBean {

    private int coin;
    private String tips;
    private SceneAdRequest adRequest;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public SceneAdRequest getAdRequest() {
        return adRequest;
    }

    public void setAdRequest(SceneAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * 要播放的广告位，没有广告时为 null
     */
    public String getAdId() {
        // Returns null when no ad request is set, so callers can test for an ad without checking
        // the request first.
        return adRequest == null ? null : adRequest.getAdProductId();
    }
}
