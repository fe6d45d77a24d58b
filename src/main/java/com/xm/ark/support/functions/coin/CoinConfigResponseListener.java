/*
 * Binds one nested JSON object of a successful response to a CoinConfig with fastjson. It then
 * hands the result to CoinProvider.deliverResult, which calls the caller's listener on the UI
 * thread.
 */
package com.xm.ark.support.functions.coin;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class CoinConfigResponseListener implements Response.Listener<JSONObject> {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinConfigResponseListener(CoinProvider bean, CallBackErrorListener errorListener, CallBackListener listener) {
        provider = bean;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public void onResponse( JSONObject response) {
        // The nested org.json object is turned back into text because fastjson binds from a
        // string, not from an org.json object.
        CoinConfig configs = JSON.parseObject(response.optJSONObject(StringDecoder.decode("")).toString(), CoinConfig.class);
        // Delivery goes through the provider rather than calling the listener directly, so the
        // callback thread is the same as for every other coin result.
        provider.deliverResult(configs, listener);

    }
}
