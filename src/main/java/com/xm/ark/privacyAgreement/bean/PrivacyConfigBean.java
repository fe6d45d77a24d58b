package com.xm.ark.privacyAgreement.bean;

/**
 * 隐私协议的分类配置（assets 中的 JSON 数组的一项）
 */
public class PrivacyConfigBean {

    public String categoryIn;
    public String categoryOut;
    public String content;
}
