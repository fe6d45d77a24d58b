/*
 * Holds the outcome of one checkAnswer call: whether the answer was right, the coin award and
 * multiple (0 and 0 for a wrong answer), and the delay value copied from the question.
 */
package com.xm.ark.support.functions.idiom_answer.data;

/**
 * 一次答题的结果：是否答对、奖励、翻倍倍数与结果弹窗"继续"按钮的延时
 */
public class AnswerResultData {

    private boolean answerStatus;
    private int awardCoin;
    private int multiple;
    /**
     * Filled for right and wrong answers alike; stays 0 when no question was loaded.
     */
    private long showTime;

    public boolean isAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(boolean answerStatus) {
        this.answerStatus = answerStatus;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
