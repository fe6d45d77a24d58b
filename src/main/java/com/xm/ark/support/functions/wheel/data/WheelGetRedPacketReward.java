/*
 * Result of claiming the wheel's red packet, carrying the awarded coins as an integer.
 */
package com.xm.ark.support.functions.wheel.data;

import java.io.Serializable;

/**
 * 领取转盘红包的结果
 */
public class WheelGetRedPacketReward implements Serializable {

    private int awardCoin;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }
}
