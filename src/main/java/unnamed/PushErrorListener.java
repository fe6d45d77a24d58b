/*
 * Volley error callback that passes the failure message to the wrapped request listener through
 * NetRequestNotify.error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.wheel.controller.WheelController;

public final class PushErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;
    public PushErrorListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String tag = WheelController.logTag;
        // getMessage can be null for a VolleyError without a message, and that null is passed on
        // as it is.
        NetRequestNotify.error(listener, error.getMessage());
    }
}
