/*
 * Adapts a Volley error callback to the common request listener. Every failure is reported as
 * onFail(null), so the VolleyError details are not passed on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ErrorCallbackListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public ErrorCallbackListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        listener.onFail(null);
    }
}
