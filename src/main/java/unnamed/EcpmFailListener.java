/*
 * Volley error listener for the ecpm config request. It passes only the error's message text to
 * the listener's onFail, and that text is null when the error has no message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * ecpm 配置请求失败
 */
public final class EcpmFailListener implements Response.ErrorListener {
    public final ICommonRequestListener<EcpmResponse> listener;

    public EcpmFailListener(ICommonRequestListener<EcpmResponse> listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.listener.onFail(error.getMessage());
    }
}
