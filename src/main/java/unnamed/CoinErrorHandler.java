/*
 * Adapts a Volley error callback to the coin provider: when a request fails, the VolleyError and
 * the listener captured at construction are passed straight to provider.handleError, with nothing
 * done here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.base.services.function.common.CallBackErrorListener;

public final class CoinErrorHandler implements Response.ErrorListener {
    public final CoinProvider provider;
    public final CallBackErrorListener listener;

    public CoinErrorHandler(CoinProvider provider, CallBackErrorListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        this.provider.handleError(error, this.listener);
    }
}
