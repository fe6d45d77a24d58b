/*
 * Adapts a Volley error callback to ICommonRequestListener by passing only the error's message to
 * onFail; that message may be null, and the error object itself is dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class VolleyErrorCallback implements Response.ErrorListener {

    public final ICommonRequestListener listener;
    public VolleyErrorCallback(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onFail(error.getMessage());
    }
}
