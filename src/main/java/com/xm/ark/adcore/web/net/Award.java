/*
 * Result of claiming a web task reward, as read from the network, built on BaseModel. Fields that
 * are not set stay at 0, false or null.
 */
package com.xm.ark.adcore.web.net;

import com.xm.ark.base.net.BaseModel;

/**
 * 网页任务领取奖励的结果
 */
public class Award extends BaseModel {

    private boolean awardMoreThanLimit;
    private int awardCoin;
    private String coinName;

    public boolean isAwardMoreThanLimit() {
        return awardMoreThanLimit;
    }

    public void setAwardMoreThanLimit(boolean awardMoreThanLimit) {
        this.awardMoreThanLimit = awardMoreThanLimit;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }
}
