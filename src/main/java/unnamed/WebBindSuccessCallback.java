/*
 * On a successful bind response, notifies the waiting callback with the WxLoginResult captured at
 * construction rather than with the response body. The WxUserLoginResult passed in is not read.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.support.commonsdk.wxapi.CallbackSelector;

/**
 * 微信授权后绑定账号成功：把授权结果通知给等待的回调
 */
public final class WebBindSuccessCallback implements Response.Listener<WxUserLoginResult> {
    public final CallbackSelector.WebCallback callback;
    public final WxLoginResult wxLoginResult;

    public WebBindSuccessCallback(CallbackSelector.WebCallback callback, WxLoginResult wxLoginResult) {
        this.callback = callback;
        this.wxLoginResult = wxLoginResult;
    }

    @Override
    public final void onResponse(WxUserLoginResult userLoginResult) {
        callback.notifyCallbacks(wxLoginResult);
    }
}
