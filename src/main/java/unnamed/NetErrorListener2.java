/*
 * Bridges a Volley error callback to the common request listener. Only the error's message is
 * passed to NetRequestNotify.error, not the VolleyError itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class NetErrorListener2 implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public NetErrorListener2(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // getMessage can be null when the error carries no message.
        NetRequestNotify.error(listener, error.getMessage());
    }
}
