/*
 * Carries the lottery ad result back to the web page; only signE can be read back here, while code
 * and error_message are only set.
 */
package com.quavafen.web.handle.lottery;

/**
 * 回给网页的抽奖广告结果：结果码（0 成功，1 失败，4 与上次签名重复）、错误信息与签名
 */
public class LotteryCallbackBean {

    private int code;
    private String error_message;
    private String signE;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
