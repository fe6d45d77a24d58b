/*
 * Mutable holder for one content platform's identity and key fields, with no logic or validation
 * of its own.
 */
package com.xm.ark.content.base.model;

/**
 * 内容平台的密钥
 */
public class ContentPlatformKey {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
