/*
 * Result of claiming an extra wheel reward; the reward is kept as text rather than a number.
 */
package com.xm.ark.support.functions.wheel.data;

import java.io.Serializable;

/**
 * 领取转盘额外奖励的结果
 */
public class WheelGetReward implements Serializable {

    private String reward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
