/*
 * Built either with only a state code or with a state code plus this dialog's show-ad bean, for
 * the states that carry a result.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInShowAdBean;

/**
 * 是否显示关闭广告的请求事件：0 请求中，1 完成，2 失败
 */
public class ZjtxSignInShowAdEvent extends BaseEvent<ZjtxSignInShowAdBean> {

    public ZjtxSignInShowAdEvent(int what) {
        super(what);
    }

    public ZjtxSignInShowAdEvent(int what, ZjtxSignInShowAdBean data) {
        super(what, data);
    }
}
