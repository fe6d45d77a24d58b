/*
 * Holds the timestamp and ecpm that go into an ecpm result signature; both are only set, and no
 * getters are given.
 */
package com.quavafen.web.handle.ecpm.model;

/**
 * ecpm 结果签名的内容：时间戳与 ecpm
 */
public class EncryptBean {

    private Long timestamp;
    private double ecpm;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
