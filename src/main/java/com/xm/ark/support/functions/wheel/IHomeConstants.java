/*
 * Holds the server path strings of the wheel feature in the nested NetPath interface. Each path is
 * decoded once, when the interface is first initialized.
 */
package com.xm.ark.support.functions.wheel;

import unnamed.StringDecoder;

public interface IHomeConstants {

    /**
     * Fields of an interface are implicitly public static final, so these are constants shared by
     * every user.
     */
    interface NetPath {
        String WHEEL_HOME =StringDecoder.decode("");
        String WHEEL_LOTTERY_DRAW =StringDecoder.decode("");
        String POSITION_CONFIG =StringDecoder.decode("");
        String WHEEL_GET_REWARD =StringDecoder.decode("");
        String WHEEL_POST_COIN_DOUBLE =StringDecoder.decode("");
        String UPLOAD_AD_TIMES =StringDecoder.decode("");
        String UPLOAD_SHENCE_PROP =StringDecoder.decode("");
        String ERROR_STAT_LOAD_FAIL =StringDecoder.decode("");
        String WHEEL_AD_CLICK_AWARD =StringDecoder.decode("");
        String WHEEL_RED_PACKET_AWARD =StringDecoder.decode("");
        String COIN_OPEN_APP =StringDecoder.decode("");
        String WHEEL_RED_PACKET_COUNTDOWN_CONFIG =StringDecoder.decode("");
        String LOG_COLLECT =StringDecoder.decode("");
    }
}
