/*
 * Requests an account's coin info and acts as its own success listener. run sends the request with
 * this object as the listener. onResponse parses one field of the reply into UserCoinInfo and
 * hands it, with the caller's listener, to the provider.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;

import org.json.JSONObject;

/**
 * 请求用户金币信息，解析后交回调
 */
public final class UserCoinInfoTask implements Runnable, Response.Listener<JSONObject> {
    public final CoinProvider provider;
    public final String accountId;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public UserCoinInfoTask(CoinProvider provider, String accountId, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.accountId = accountId;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Errors go to a CoinErrorListener built from the provider and the caller's error
        // listener.
        provider.coinNetController.getUserCoinInfo(accountId, this, new CoinErrorListener(provider, errorListener));
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Reads one field of the response as a string and maps that JSON onto UserCoinInfo with
        // fastjson.
        UserCoinInfo info = JSON.parseObject(response.optString(StringDecoder.decode("")), UserCoinInfo.class);
        provider.deliverResult(info, listener);
    }
}
