/*
 * Adapts a Volley error into ICommonRequestListener.onFail, passing only the error's message
 * string and dropping any status or response data.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class RequestErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;
    public RequestErrorListener(ICommonRequestListener iCommonRequestListener) {
        this.listener = iCommonRequestListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.listener.onFail(volleyError.getMessage());
    }
}
