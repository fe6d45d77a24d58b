/*
 * Integer codes for ad-show failures, each kept through shrinking by @Keep. Only the
 * already-showing case has a paired message string. The Chinese comments name each case.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

import unnamed.StringDecoder;

@Keep
public class ErrorCode {

    /**
     * 未知错误
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_UNKNOWN_ERROR = -500;

    /**
     * 广告正在展示中
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_IS_HAS_SHOW = 503;
    public static final String SCENEAD_AD_SHOW_IS_HAS_SHOW_MSG = StringDecoder.decode("");

    /**
     * 广告正在加载中
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;

    /**
     * 广告code异常
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;
}
