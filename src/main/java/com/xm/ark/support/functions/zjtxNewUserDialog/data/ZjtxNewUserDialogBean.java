/*
 * Plain serializable data for the new-user red packet dialog: an integer reward plus four text
 * fields for the coin source, titles and exchange text. It has no logic, and each field stays 0 or
 * null until set.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog.data;

import java.io.Serializable;

/**
 * 新用户红包弹窗的数据
 */
public class ZjtxNewUserDialogBean implements Serializable {

    private int reward;
    private String coinFrom;
    private String fromTitle;
    private String redpackTitle;
    private String exchange;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public String getRedpackTitle() {
        return redpackTitle;
    }

    public void setRedpackTitle(String redpackTitle) {
        this.redpackTitle = redpackTitle;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }
}
