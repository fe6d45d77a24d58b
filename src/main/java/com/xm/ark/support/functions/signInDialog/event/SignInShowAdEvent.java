/*
 * Built either with only a state code or with a state code plus the show-ad bean, for the state
 * that carries a result.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.beans.sign.SignInShowAdBean;

/**
 * 是否显示关闭广告的请求事件：0 请求中，1 完成，2 失败
 */
public class SignInShowAdEvent extends BaseEvent<SignInShowAdBean> {

    public SignInShowAdEvent(int what) {
        super(what);
    }

    public SignInShowAdEvent(int what, SignInShowAdBean data) {
        super(what, data);
    }
}
