/*
 * Plain holder for two coin counts, the current total and today's gain; both read 0 until set.
 */
package com.xm.ark.base.common.account;

/**
 * 用户金币：当前金币数与今日获得的金币数
 */
public class CoinBean {

    private int coin;
    private int todayCoin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
    }
}
