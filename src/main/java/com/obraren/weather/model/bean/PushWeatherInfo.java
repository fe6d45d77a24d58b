/*
 * Record of one pushed weather message: its content, id, date text, push count and type. Values
 * are set through the constructor or through individual setters.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 推送天气信息
 */
public class PushWeatherInfo implements Serializable {
    /**
     * 推送内容
     */
    private String messageInfo;
    /**
     * Identifier kept alongside the content. Nothing in this class bases equality or hashing on
     * it.
     */
    private String messageId;
    /**
     * 推送日期
     */
    private String time;
    /**
     * 推送次数
     */
    private int pushCount;
    private String messageType;

    public PushWeatherInfo() {
    }

    /**
     * Arguments follow field order: content, id, date text, count, type.
     */
    public PushWeatherInfo(String messageInfo, String messageId, String time, int pushCount, String messageType) {
        this.messageInfo = messageInfo;
        this.messageId = messageId;
        this.time = time;
        this.pushCount = pushCount;
        this.messageType = messageType;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTime() {
        return time;
    }

    /**
     * The count is only stored. Nothing here increments it, so the caller passes the new value to
     * setPushCount.
     */
    public int getPushCount() {
        return pushCount;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
