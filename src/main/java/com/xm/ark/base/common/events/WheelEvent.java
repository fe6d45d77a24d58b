/*
 * Event pairing a what code with optional untyped data for wheel request states.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * 大转盘请求的状态事件，data 为请求结果
 */
public class WheelEvent extends BaseEvent<Object> {

    public WheelEvent(int what) {
        super(what);
    }

    public WheelEvent(int what, Object data) {
        super(what, data);
    }
}
