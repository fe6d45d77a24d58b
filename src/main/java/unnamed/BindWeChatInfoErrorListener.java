/*
 * Passes a bind failure on to the caller's Volley error listener when there is one.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 把微信信息绑定到账号失败：交给调用方
 */
public final class BindWeChatInfoErrorListener implements Response.ErrorListener {
    public final Response.ErrorListener errorListener;

    public BindWeChatInfoErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null caller listener means the error is dropped without being logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
