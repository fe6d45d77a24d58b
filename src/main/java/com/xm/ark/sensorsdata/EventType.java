/*
 * Two report kinds, TRACK and PROFILE_SET, with no attached data.
 */
package com.xm.ark.sensorsdata;

/**
 * 神策上报的类型：事件，或设置用户属性
 */
public enum EventType {
    TRACK,
    PROFILE_SET
}
