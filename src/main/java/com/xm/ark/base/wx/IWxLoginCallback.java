package com.xm.ark.base.wx;

/**
 * 接入方配置的微信登录回调：配置后，网页发起的微信登录成功时会把微信信息绑定到账号
 */
public interface IWxLoginCallback {
}
