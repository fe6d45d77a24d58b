/*
 * Fluent withdrawal request whose setters return the request for chaining. Success and failure
 * arrive through separate ResultListener types. The custom apply calls take a type, amount and
 * action id, one of them also a trade id.
 */
package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * 宿主对外的提现请求：先 newRequest()，设好参数与回调后发起
 */
public interface IWithdraw {

    IWithdraw newRequest();

    IWithdraw success(ResultListener<JSONObject> listener);

    IWithdraw fail(ResultListener<WithdrawError> listener);

    void withdraw();

    void withdrawTasks();

    void customizeWithdrawApply(int type, double amount, int actionId);

    void customizeWithdrawApply(String tradeId, int type, double amount, int actionId);
}
