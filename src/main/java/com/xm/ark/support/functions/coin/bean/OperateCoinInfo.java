/*
 * A Serializable holder of one double; ICoinService's add and subtract calls deliver it to their
 * success listener.
 */
package com.xm.ark.support.functions.coin.bean;

import java.io.Serializable;

/**
 * 增减金币的结果
 */
public class OperateCoinInfo implements Serializable {

    /**
     * 实际增减的金币
     */
    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
