/*
 * Carries the arguments of one withdrawal request through a WeChat authorization step. A result
 * with code 0 sends them unchanged to CoinProvider.applyWithdraw. A null result or any other code
 * becomes a VolleyError delivered through CoinProvider.handleError. loginCallback and onResp are
 * empty, so only onWxLoginAuthorizeResult moves the flow on.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import unnamed.StringDecoder;

/**
 * Wx微信登录回调
 */
public class WxApplyLoginCallback implements IWxCallback {


    public final CoinProvider provider;
    public final int type;
    public final String withdrawId;
    public final String accountId;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public WxApplyLoginCallback(CoinProvider coinProvider, int type, String withdrawId, String accountId,
                                final CallBackListener listener, final CallBackErrorListener errorListener) {
        provider = coinProvider;
        this.type = type;
        this.withdrawId = withdrawId;
        this.accountId = accountId;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void loginCallback(WxUserLoginResult result) {
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
        // Only result code 0 counts as success; any other code, positive or negative, takes the
        // error path.
        if (loginResult == null || loginResult.getResultCode() != 0) {
            // The error carries a fixed message, and the actual result code is not passed on to
            // the caller.
            provider.handleError(new VolleyError(StringDecoder.decode("")), errorListener);
        } else {
            // Uses the same call as the Ali success path, with the stored type, withdraw id and
            // account id.
            provider.applyWithdraw(type, withdrawId, accountId, listener, errorListener);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }

}
