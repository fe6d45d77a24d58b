/*
 * Adapts Volley's error callback to the SDK's CallBackErrorListener by handing each error to
 * CoinProvider.handleError, which posts the delivery to the UI thread.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;

public class CoinConfigErrorListener implements Response.ErrorListener {
    public final CoinProvider provider;
    public final CallBackErrorListener callBackErrorListener;

    public CoinConfigErrorListener(CoinProvider provider, final CallBackErrorListener callBackErrorListener) {
        this.provider = provider;
        this.callBackErrorListener = callBackErrorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The Volley error is forwarded as is; no retry and no translation happen here.
        provider.handleError(error, callBackErrorListener);
    }
}
