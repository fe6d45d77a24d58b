package unnamed;

import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 请求成功后把返回的数组交给 CoinProvider 处理
 */
public final class CoinInfoResponseListener implements Response.Listener<JSONObject> {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinInfoResponseListener(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        CoinProvider provider = this.provider;
        CallBackListener listener = this.listener;
        JSONObject responseObj = response;
        Objects.requireNonNull(provider);
        provider.deliverResult(responseObj.optJSONArray(StringDecoder.decode("")), listener);
    }
}
