/*
 * Volley error listener for the account-info query that forwards the VolleyError unchanged to the
 * caller's error listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * 查询账号信息失败：把错误交给调用方的失败回调（成功回调不被调用）
 */
public final class QueryUserInfoErrorListener implements Response.ErrorListener {
    public final Response.Listener<WxUserLoginResult> successListener;
    public final Response.ErrorListener errorListener;

    public QueryUserInfoErrorListener(Response.Listener<WxUserLoginResult> successListener,
                                      Response.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // With no error listener, the failure reaches nobody.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
