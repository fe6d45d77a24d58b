/*
 * Holds the timestamp that goes into a lottery result signature; the boxed Long stays null until
 * set.
 */
package com.quavafen.web.handle.lottery;

/**
 * 抽奖结果签名的内容：时间戳
 */
public class EncryptBean {

    private Long timestamp;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
