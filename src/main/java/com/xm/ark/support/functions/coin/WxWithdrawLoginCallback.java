/*
 * Handles a WeChat authorization result for the withdrawal form that takes an account id and an
 * open id. On result code 0, it sends the request through the provider's withdraw controller,
 * building the response and error adapters itself. A null result or any other code becomes a
 * VolleyError delivered through handleError. loginCallback and onResp are empty.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import unnamed.CoinResponseListener;
import unnamed.StringDecoder;
import unnamed.CoinErrorListener;

/**
 * Wx微信登录回调
 */
public class WxWithdrawLoginCallback implements IWxCallback {


    public final CoinProvider provider;
    public final String accountId;
    public final String apiOpenId;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public WxWithdrawLoginCallback(CoinProvider coinProvider, String accountId, String apiOpenId,
                                   final CallBackListener listener, final CallBackErrorListener errorListener) {
        provider = coinProvider;
        this.accountId = accountId;
        this.apiOpenId = apiOpenId;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void loginCallback(WxUserLoginResult result) {
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
        // Only result code 0 counts as success; a null result is treated the same as a failing
        // code.
        if (loginResult == null || loginResult.getResultCode() != 0) {
            // The error carries a fixed message; the result code is not included.
            provider.handleError(new VolleyError(StringDecoder.decode("")), errorListener);
        } else {
            // Calls the shared withdraw controller directly instead of CoinProvider.applyWithdraw,
            // because this request form has no type or withdraw id.
            provider.withdrawNetController.withdrawApplyWithdrawId(accountId, apiOpenId,
                    new CoinResponseListener(provider, errorListener, listener), new CoinErrorListener(provider, errorListener));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

}
