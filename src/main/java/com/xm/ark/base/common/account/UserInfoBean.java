/*
 * Mutable holder for the user info response: a nested CoinBean, a cash balance, an award coin
 * count and its time, all unset until written.
 */
package com.xm.ark.base.common.account;

import java.math.BigDecimal;

/**
 * 用户信息（由接口返回的 JSON 解析）
 */
public class UserInfoBean {

    private CoinBean userCoin;
    /**
     * BigDecimal keeps the balance exact; it is null, not zero, until set.
     */
    private BigDecimal balance;
    private int awardCoin;
    private long awarDtime;

    public CoinBean getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public long getAwarDtime() {
        return awarDtime;
    }

    public void setAwarDtime(long awarDtime) {
        this.awarDtime = awarDtime;
    }
}
