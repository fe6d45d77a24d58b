/*
 * Forwards login responses and authorize results to an optional delegate that can be swapped at
 * any time, and drops them while none is set.
 */
package com.xm.ark.support.commonsdk.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

public class WebApplicationCallbackProxy implements IWxCallback {
    /**
     * Public and replaceable. A null value turns forwarding off.
     */
    public IWxCallback iWxCallback;

    @Override
    public void onResp(BaseResp resp) {
        if (iWxCallback != null) {
            iWxCallback.onResp(resp);
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        if (iWxCallback != null) {
            iWxCallback.onWxLoginAuthorizeResult(result);
        }
    }

    /**
     * Bind results are ignored here and not forwarded.
     */
    @Override
    public void loginCallback(WxUserLoginResult bindResultBeen) {

    }

    public void setIWxCallback(IWxCallback IWxCallback) {
        this.iWxCallback = IWxCallback;
    }
}
