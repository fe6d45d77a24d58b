/*
 * Turns a Volley error into a failed WxLoginResult with result code -1 and passes it to the
 * waiting callback. The message is the error's own, or a decoded fallback text when the error is
 * null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.support.commonsdk.wxapi.CallbackSelector;

/**
 * 微信授权后绑定账号失败：通知等待的回调登录失败
 */
public final class WebBindErrorCallback implements Response.ErrorListener {
    public final CallbackSelector.WebCallback callback;

    public WebBindErrorCallback(CallbackSelector.WebCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(-1);
        result.setErrMsg(error == null ? StringDecoder.decode("") : error.getMessage());
        callback.notifyCallbacks(result);
    }
}
