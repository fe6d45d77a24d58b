/*
 * One chat list item, holding a type, a list of robot content entries, a text content, loading and
 * send-failure flags, an avatar path and a time value. All members are plain get and set, and
 * nothing here ties the type to which of content or robotContentLists is filled. toString writes
 * every field on one line.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

/**
 * 聊天itemBean
 */
@Keep
public class ImMessageBean {
    private int type;

    private ArrayList<WeatherRobotContentBean> robotContentLists;
    private String content;
    private boolean loading;// 加载状态
    private boolean sendFail;// 发送状态
    private String avatarUrl; // 用户头像路径
    private long time;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * bean.
     */
    public ArrayList<WeatherRobotContentBean> getRobotContentLists() {
        return robotContentLists;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isSendFail() {
        return sendFail;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setRobotContentLists(ArrayList<WeatherRobotContentBean> robotContentLists) {
        this.robotContentLists = robotContentLists;
    }

    public void setSendFail(boolean sendFail) {
        this.sendFail = sendFail;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendInt(sb, type, "");
        // A null list is appended as "null". Otherwise ArrayList's toString renders each
        // WeatherRobotContentBean through its own toString, inside square brackets.
        sb.append(robotContentLists);
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendQuoted(sb, content, '\'', "");
        AdLogFormatter.appendBoolean(sb, loading, "");
        AdLogFormatter.appendBoolean(sb, sendFail, "");
        AdLogFormatter.appendQuoted(sb, avatarUrl, '\'', "");
        // The time is appended as a raw number before the closing brace.
        return sb.append(time).append('}').toString();
    }
}
