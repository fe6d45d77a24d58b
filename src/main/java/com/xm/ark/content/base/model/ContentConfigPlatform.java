/*
 * Maps each backend platform config to its ContentPlatform string, returned by getPlatform; only
 * BAIDU is defined.
 */
package com.xm.ark.content.base.model;

/**
 * 后台配置的内容平台
 */
public enum ContentConfigPlatform {
    BAIDU(ContentPlatform.BAIDU);

    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
