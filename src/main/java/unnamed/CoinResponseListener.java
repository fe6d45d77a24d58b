/*
 * A Volley success listener that reads an integer code from the JSON response. It hands that code,
 * with an empty message, to the CoinProvider's deliverResult together with the stored callback.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONObject;

public final class CoinResponseListener implements Response.Listener {

    /**
     * Provider that handles the response.
     */
    public final CoinProvider coinProvider;

    /**
     * Client error listener.
     */
    public final CallBackErrorListener errorListener;

    /**
     * Client response listener.
     */
    public final CallBackListener callback;

    /**
     * Construct a new {@code CoinResponseListener}.
     */
    public CoinResponseListener(CoinProvider coinProvider,
                         CallBackErrorListener errorListener, CallBackListener callback) {
        this.coinProvider = coinProvider;
        this.errorListener = errorListener;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object object) {
        // The response must be a JSONObject, and any other type fails here with a
        // ClassCastException.
        JSONObject json = (JSONObject) object;
        // optInt yields -2 when the key is absent or its value cannot be read as a number.
        int code = json.optInt(StringDecoder.decode(""), -2);
        coinProvider.deliverResult(new CommonResp(code, ""), callback);
    }

}
