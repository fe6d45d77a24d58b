/*
 * Reads one string field of a successful response and parses it as a JSON array of CoinConfig
 * entries with fastjson. It passes the list to CoinProvider.deliverResult, which calls the
 * caller's listener on the UI thread.
 */
package com.xm.ark.support.functions.coin;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import java.util.List;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class CoinListResponseListener implements Response.Listener<JSONObject> {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinListResponseListener(CoinProvider coinProvider, CallBackErrorListener errorListener, CallBackListener listener) {
        provider = coinProvider;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optString returns an empty string rather than null when the field is absent, and the
        // field is expected to hold array text, not a nested JSON value.
        String responseCodeRoot = response.optString(StringDecoder.decode(""));
        // Each array element is bound to one CoinConfig, and the list keeps the element order of
        // the response.
        List<CoinConfig> configs = JSON.parseArray(responseCodeRoot, CoinConfig.class);
        provider.deliverResult(configs, listener);
    }
}
