/*
 * Event whose what is always 0 and whose data is the remaining count, boxed.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * 金豆挂件剩余可点击次数变化，data 为剩余次数
 */
public class JindouReminChangeEvent extends BaseEvent<Integer> {

    public JindouReminChangeEvent(int remain) {
        super(0, remain);
    }
}
