/*
 * Holds the result of one wheel draw, parsed by fastjson from the draw response in
 * WheelController.requestLotteryDarw and carried to subscribers inside a WheelEvent. It holds the
 * double flag, the wheel data after the draw, the config of the prize slot that was hit, a show
 * time and an excitation bean. Lombok's @Data generates accessors, equals and hashCode for the
 * outer class and for Configs. The explicit toString overrides take the place of the ones Lombok
 * would generate.
 */
package com.xm.ark.support.functions.wheel.data;

import com.xm.ark.base.beans.AdModuleExcitationBean;

import java.io.Serializable;

import lombok.Data;

import unnamed.StringDecoder;

@Data
public class WheelLotteyDarwBean implements Serializable {

    private int isDouble;
    private WheelDataBean indexResponse;
    /**
     * Details of the winning wheel slot, including the coin detail id, type and multiple that
     * match the parameters of requestWheelCoinDouble.
     */
    private Configs config;
    private long showTime;
    private AdModuleExcitationBean excitation;

    @Data
    public static class Configs implements Serializable {
        /**
         * These fields are public and also get Lombok accessors, so fastjson and callers can reach
         * them either way.
         */
        public int id;
        public String prdId;
        public String title;
        public String subtitle;
        public String describe;
        public String img;
        public int position;
        public int rate;
        public int rewardType;
        public int status;
        public long ctime;
        public long utime;
        public String reward;
        public String operator;
        public long coinDetailId;
        public int coinDetailType;
        /**
         * Kept as a String here, while requestWheelCoinDouble takes the multiple as an int, so
         * callers must convert it.
         */
        public String multiple;

        @Override
        public String toString() {
            // Lists reward after rewardType rather than in declaration order; any field left null
            // is printed as the text null by string concatenation.
            return StringDecoder.decode("") + id +
                    StringDecoder.decode("") + prdId +
                    StringDecoder.decode("") + title +
                    StringDecoder.decode("") + subtitle +
                    StringDecoder.decode("") + describe +
                    StringDecoder.decode("") + img +
                    StringDecoder.decode("") + position +
                    StringDecoder.decode("") + rate +
                    StringDecoder.decode("") + rewardType +
                    StringDecoder.decode("") + reward +
                    StringDecoder.decode("") + status +
                    StringDecoder.decode("") + operator +
                    StringDecoder.decode("") + ctime +
                    StringDecoder.decode("") + utime +
                    StringDecoder.decode("") + coinDetailId +
                    StringDecoder.decode("") + coinDetailType +
                    StringDecoder.decode("") + multiple +
                    StringDecoder.decode("");
        }
    }

    @Override
    public String toString() {
        // Nested objects are rendered through their own toString, so indexResponse and config
        // print their full contents inline, and null members print as null.
        return StringDecoder.decode("") + isDouble +
                StringDecoder.decode("") + indexResponse +
                StringDecoder.decode("") + config +
                StringDecoder.decode("") + showTime +
                StringDecoder.decode("") + excitation +
                StringDecoder.decode("");
    }
}
