/*
 * Carries the result of an ecpm ad back to the web page; ecpm and signE can be read back through
 * getters, while code and error_message are only set.
 */
package com.quavafen.web.handle.ecpm.model;

/**
 * 回给网页的 ecpm 广告结果：结果码（0 成功，1 失败，4 与上次签名重复）、错误信息、ecpm 与签名
 */
public class EcpmCallbackBean {

    private int code;
    private String error_message;
    private double ecpm;
    /**
     * Holds the signature for this result; it stays null until setSignE is called.
     */
    private String signE;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
