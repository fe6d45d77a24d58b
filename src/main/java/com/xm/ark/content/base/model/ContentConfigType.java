/*
 * Backend content types, each holding a type string that is decoded once when the enum class loads
 * and returned unchanged by getType.
 */
package com.xm.ark.content.base.model;

import unnamed.StringDecoder;

/**
 * 后台配置的内容类型
 */
public enum ContentConfigType {
    // 信息流
    INFO(StringDecoder.decode("")),
    // 热搜信息流
    HOT_SEARCH(StringDecoder.decode(""));

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
