/*
 * Holds page identifier strings for statistics, each produced once, at class load, by decoding a
 * stored value.
 */
package com.xm.ark.support.functions.utils;

import unnamed.StringDecoder;

/**
 * 页面相关常量维护
 *
 */
public class StatisticsConstant {

    /*Activity*/

    public static final String WheelFragment_Activity = StringDecoder.decode("AA==");

    public static final String IdiomAnswerFragment_Activity = StringDecoder.decode("Aw==");

    public static final String SdkSignFuliActivity_Activity = StringDecoder.decode("BA==");

}
