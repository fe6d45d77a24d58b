/*
 * Wraps an add-coin callback in a final public field, so it can be handed on and read later.
 */
package com.xm.ark.coin;

import com.xm.ark.base.services.IUserService;

/**
 * 持有加金币请求的回调，请求成功或失败后由结果任务取出并通知
 */
public class UserCoinCallbackHolder {

    public final IUserService.IAddCoinCallback callback;

    public UserCoinCallbackHolder(IUserService.IAddCoinCallback callback) {
        this.callback = callback;
    }
}
