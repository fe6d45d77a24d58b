/*
 * Volley error callback that passes each failed response, together with the listener it was built
 * with, to the CoinProvider's handleError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.base.services.function.common.CallBackErrorListener;

public final class CoinErrorListener implements Response.ErrorListener {
    public final CoinProvider coinProvider;
    public final CallBackErrorListener listener;

    public CoinErrorListener(CoinProvider coinProvider, CallBackErrorListener listener) {
        this.coinProvider = coinProvider;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error is forwarded as received; nothing is filtered or retried here.
        this.coinProvider.handleError(error, this.listener);
    }
}
