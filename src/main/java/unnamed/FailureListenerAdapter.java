/*
 * Adapts a Volley error listener to an ICommonRequestListener by passing each error's message to
 * onFail; that message may be null when the VolleyError carries none.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class FailureListenerAdapter
        implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    public FailureListenerAdapter(
            ICommonRequestListener listener
    ) {
        this.listener = listener;
    }

        @Override
    public final void onErrorResponse(
            VolleyError error
    ) {
        listener.onFail(error.getMessage());
    }
}
