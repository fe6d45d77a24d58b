/*
 * A plain holder of server-issued payment parameters; every field, timestamp included, is a public
 * string.
 */
package com.xm.ark.support.commonsdk.wxapi;

/**
 * 微信支付参数（服务端下单返回）
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
