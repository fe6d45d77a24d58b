/*
 * Holds a single coin count, which stays 0 until it is set.
 */
package com.xm.ark.base.beans.sign;

/**
 * 连续签到三次的奖励：获得的金币数
 */
public class SignInJddAwardBean {

    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
