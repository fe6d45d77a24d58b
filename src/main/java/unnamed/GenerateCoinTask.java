/*
 * Runs a coin-generation request when executed and acts as its own success listener. The raw JSON
 * reply goes to provider.deliverResult with the stored callback, while errors pass through a
 * CoinErrorListener that wraps errorListener. All request parameters are fixed at construction.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.coin.CoinProvider;

import org.json.JSONObject;

/**
 * 生成金币，结果原样交回调
 */
public final class GenerateCoinTask implements Runnable, Response.Listener<JSONObject> {
    public final CoinProvider provider;
    public final String accountId;
    public final int type;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public GenerateCoinTask(CoinProvider provider, String accountId, int type, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.accountId = accountId;
        this.type = type;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Passing this as the success listener routes the reply back to onResponse.
        provider.coinNetController.generateCoin(accountId, type, this, new CoinErrorListener(provider, errorListener));
    }

    @Override
    public final void onResponse(JSONObject response) {
        provider.deliverResult(response, listener);
    }
}
