/*
 * Push message bean with two int fields and a string parameter. @Keep stops code shrinking from
 * removing or renaming its members, which reflection-based parsing depends on.
 */
package com.obraren.stepaward.push.data;

import androidx.annotation.Keep;

/**
 * 推送消息：是否透传、响应类型（0 ARouter 路由，1 协议跳转）与响应参数
 */
@Keep
public class PushMessageInfo {

    /**
     * MessageComparator sorts messages by this value in ascending order.
     */
    private int passThrough;
    private int responseType;
    private String responseParams;

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }
}
