/*
 * Carries the user id, which can only be written here because there is no getter.
 */
package com.xm.ark.base.beans.ali;

/**
 * 支付宝授权登录结果
 */
public class AliLoginResult {

    private String aliUserId;

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
