/*
 * An event carrying a UserInfoBean, with what telling the event kind; the one-argument form leaves
 * data unset.
 */
package com.xm.ark.base.common.account;

import com.xm.ark.base.common.BaseEvent;

/**
 * 用户信息相关事件
 */
public class UserEvent extends BaseEvent<UserInfoBean> {

    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, UserInfoBean data) {
        super(what, data);
    }
}
