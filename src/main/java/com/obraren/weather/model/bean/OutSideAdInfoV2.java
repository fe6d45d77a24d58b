/*
 * Settings for one outside ad slot: ids, type, display flags, timing values and show limits. The
 * only logic is getFullVideoId's fallback.
 */
package com.obraren.weather.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import unnamed.StringDecoder;

@Keep
public class OutSideAdInfoV2 {

    /**
     * 后台配置唯一Id标识
     */
    public int id;

    public int type;

    public String prdId;

    /**
     * 原广告位ID
     */
    public String adId;

    public int showType;

    public boolean displayAdvertisingInformationStream;

    public String trackTitle;

    public long backgroundIntervalTime;

    public long floatTime;

    /**
     * 是否展示全屏视频广告
     */
    public boolean showVideo;

    public String videoId;

    /**
     * 是否展示
     */
    public boolean show;

    /**
     * 最大展示次数
     */
    public Long maxTimes;

    /**
     * 展示间隔时间
     */
    public Long intervalsTimes;

    /**
     * 获取全屏视频广告 id，为空时返回默认值
     */
    public String getFullVideoId() {
        // TextUtils.isEmpty is true for both null and "", so either case returns the fixed default
        // id.
        if (TextUtils.isEmpty(videoId)) {
            return StringDecoder.decode("AAQADA==");
        }
        return videoId;
    }
}
