/*
 * Adapts a Volley error callback to ICommonRequestListener: it passes only the error's message to
 * onFail.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * 竞价请求失败：把错误信息交给回调
 */
public final class BidFailListener implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    public BidFailListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only the message goes on, so the caller never sees the VolleyError or its status code.
        listener.onFail(error.getMessage());
    }
}
