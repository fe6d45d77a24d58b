/*
 * Carries the arguments of one withdrawal request through an Ali login. When the login succeeds,
 * it passes them unchanged to CoinProvider.applyWithdraw. When the login fails, it wraps the
 * message in a VolleyError and sends it through CoinProvider.handleError, so the caller's error
 * listener is called via the UI thread. All fields are final and set only by the constructor.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import unnamed.AdLogFormatter;

/**
 * Ali阿里登录回调
 */
public class AliApplyLoginCallback implements IAliCallback {


    public final CoinProvider provider;
    public final int type;
    public final String withdrawId;
    public final String accountId;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public AliApplyLoginCallback(CoinProvider coinProvider, int type, String withdrawId, String accountId,
                                 final CallBackListener listener, final CallBackErrorListener errorListener) {
        provider = coinProvider;
        this.type = type;
        this.withdrawId = withdrawId;
        this.accountId = accountId;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onLoginSuccessful(AliLoginResult aliLoginInfo) {
        // The login result is not read; only the withdrawal arguments stored at construction are
        // used.
        provider.applyWithdraw(type, withdrawId, accountId, listener, errorListener);
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // The failure message is appended to a fixed prefix built by AdLogFormatter.buildString
        // before being wrapped, so the caller sees both parts in one error.
        provider.handleError(new VolleyError(AdLogFormatter.buildString("1oqj0Jqv0K2f0Iqp15up0JKI2ICU3o6v", new StringBuilder(), errorMessage)),
                errorListener);
    }

}
