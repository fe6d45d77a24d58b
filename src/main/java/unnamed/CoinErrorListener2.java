/*
 * Adapts a Volley error callback to the coin provider in the same way as CoinErrorHandler: each
 * VolleyError is forwarded, with the listener fixed at construction, to provider.handleError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.base.services.function.common.CallBackErrorListener;

public final class CoinErrorListener2 implements Response.ErrorListener {
    public final CoinProvider provider;
    public final CallBackErrorListener listener;

    public CoinErrorListener2(CoinProvider provider, CallBackErrorListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        this.provider.handleError(volleyError, listener);
    }
}
