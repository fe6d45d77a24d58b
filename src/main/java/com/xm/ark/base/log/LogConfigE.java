/*
 * Fixed set of fourteen log categories, each pairing a tag keyword with a description, both
 * decoded once when the enum class loads.
 */
package com.xm.ark.base.log;

import unnamed.StringDecoder;

/**
 * 可开关的日志类别：value 为日志 tag 中包含的关键字，desc 为说明
 */
public enum LogConfigE {

    /**
     * Declaration order fixes ordinal() and the order that values() returns.
     */
    USER_TAG(StringDecoder.decode(""), StringDecoder.decode("")),
    AD_LOAD(StringDecoder.decode(""), StringDecoder.decode("")),
    HIGH_ECPM(StringDecoder.decode(""), StringDecoder.decode("")),
    AD_SOURCE(StringDecoder.decode(""), StringDecoder.decode("")),
    AD_STATIST_LOG(StringDecoder.decode(""), StringDecoder.decode("")),
    AD_STAT_UPLOAD_TAG(StringDecoder.decode(""), StringDecoder.decode("")),
    RECORD_AD_SHOW_COUNT(StringDecoder.decode(""), StringDecoder.decode("")),
    NET_REQUEST(StringDecoder.decode(""), StringDecoder.decode("")),
    INNER_SENSORS_DATA(StringDecoder.decode(""), StringDecoder.decode("")),
    WIND_CONTROL(StringDecoder.decode(""), StringDecoder.decode("")),
    BEHAVIOR(StringDecoder.decode(""), StringDecoder.decode("")),
    PLUGIN(StringDecoder.decode(""), StringDecoder.decode("")),
    PUSH(StringDecoder.decode(""), StringDecoder.decode("")),
    AD_LOADER_INTERCEPT(StringDecoder.decode(""), StringDecoder.decode(""));

    /**
     * Both fields are final, so a category's keyword and description cannot change after class
     * initialization.
     */
    private final String value;
    private final String desc;

    /**
     * Enum constructors are implicitly private, so only the constants above create instances.
     */
    LogConfigE(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
