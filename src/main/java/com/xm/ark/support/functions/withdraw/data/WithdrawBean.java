/*
 * Plain serializable result of a withdrawal, holding a message, the coins left as a whole number
 * and the withdrawable amount as a double.
 */
package com.xm.ark.support.functions.withdraw.data;

import java.io.Serializable;

/**
 * 提现结果：提示、剩余金币与可提现金额
 */
public class WithdrawBean implements Serializable {

    private String msg;
    private int remainderCoin;
    /**
     * Stored as a double, so the amount is whatever floating-point value was set, with no rounding
     * here.
     */
    private double extractableMoney;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRemainderCoin() {
        return remainderCoin;
    }

    public void setRemainderCoin(int remainderCoin) {
        this.remainderCoin = remainderCoin;
    }

    public double getExtractableMoney() {
        return extractableMoney;
    }

    public void setExtractableMoney(double extractableMoney) {
        this.extractableMoney = extractableMoney;
    }
}
