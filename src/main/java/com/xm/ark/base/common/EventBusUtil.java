/*
 * Wraps the default EventBus so callers can register or unregister without tracking state
 * themselves. EventBus.register throws when a subscriber is already registered, so both methods
 * check isRegistered first.
 */
package com.xm.ark.base.common;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册与注销：重复注册或未注册时的注销都不做处理
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
