/*
 * Counter settings for a click rule: a current count and two thresholds. All three are plain ints
 * that default to 0, and this class has no logic to apply them.
 */
package com.xm.ark.base.beans;

/**
 * 中奖弹窗“更多”按钮的配置：当前次数、从第几次之后开始、每隔几次
 */
public class SimulateClick {

    private int currentCount;
    private int afterHowMannyTimes;
    private int everyNumTimes;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getAfterHowMannyTimes() {
        return afterHowMannyTimes;
    }

    public void setAfterHowMannyTimes(int afterHowMannyTimes) {
        this.afterHowMannyTimes = afterHowMannyTimes;
    }

    public int getEveryNumTimes() {
        return everyNumTimes;
    }

    public void setEveryNumTimes(int everyNumTimes) {
        this.everyNumTimes = everyNumTimes;
    }
}
