/*
 * Reports WeChat login: an error message or the WxUserInfo.
 */
package com.xm.ark.base.wx;

/**
 * 微信登录结果回调
 */
public interface IWxLoginResultCallback {

    void onLoginFail(String errorMsg);

    void onLoginSuccess(WxUserInfo result);
}
