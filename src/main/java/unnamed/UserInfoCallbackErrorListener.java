/*
 * Volley error listener that passes the error's message to the caller's request listener through
 * NetRequestNotify.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

/**
 * 查询用户信息失败：把错误信息交给调用方的回调
 */
public final class UserInfoCallbackErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public UserInfoCallbackErrorListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only the message is passed on, and it may be null.
        NetRequestNotify.error(listener, error.getMessage());
    }
}
