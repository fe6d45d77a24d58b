/*
 * Forwards a Volley request error to an ICommonRequestListener, passing only the error's message,
 * which may be null, to onFail.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ImageErrorListener implements Response.ErrorListener {
    
    public final ICommonRequestListener listener;
    
    @Override
    public final void onErrorResponse(VolleyError error) {
        listener.onFail(error.getMessage());
    }
    
    public ImageErrorListener(final ICommonRequestListener listener) {
        this.listener = listener;
    }
}
