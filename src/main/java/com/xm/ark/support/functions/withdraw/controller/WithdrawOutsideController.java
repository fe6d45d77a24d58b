/*
 * Provides a fluent, one-request-at-a-time builder for withdrawal calls to the commerce host.
 * newRequest() creates a fresh request builder and an empty params object. param(), success() and
 * fail() then fill them, and an endpoint method (withdraw, withdrawTasks or
 * customizeWithdrawApply) sends a POST and discards both. Because the builder and params live in
 * instance fields, calls must follow that order and one instance cannot build two requests at
 * once. Calling param or an endpoint without a fresh newRequest throws NullPointerException
 * through checkNotNull. Volley callbacks are adapted to ResultListener, and errors are wrapped as
 * WithdrawError code 11.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class WithdrawOutsideController extends BaseNetController implements IWithdraw {

    public WithdrawOutsideController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getNewUrl(String url) {
        // Joins the commerce host, this controller's function name and the given path into one
        // URL.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), url);
    }

    /**
     * Builder and params are set together by newRequest and cleared together by sendRequest.
     */
    public NetRequest.NetRequestBuilder requestBuilder;
    public JSONObject params;
    public ResultListener<JSONObject> successListener;
    public ResultListener<WithdrawError> failListener;

    /**
     * Precondition guard that fails fast with an unchecked exception before a request is touched.
     */
    public final void checkNotNull(@Nullable Object o) {
        if (o == null) throw new NullPointerException(StringDecoder.decode(""));
    }

    // Sends the pending request and clears it, so newRequest() must be called before the next one
    public final void sendRequest(String url) {
        requestBuilder
                .Method(Request.Method.POST)
                .Url(url)
                .Json(params)
                .build()
                .request();
        requestBuilder = null;
        params = null;

    }

    public WithdrawOutsideController param(String key, Object value) {
        // Throws before newRequest. A JSONException is only logged, so that pair is dropped while
        // the chain continues.
        checkNotNull(params);
        try {
            params.put(key, value);
        } catch (JSONException e) {
            LogUtils.loge(StringDecoder.decode(""), e);
        }
        return this;
    }

    @Override
    public void withdraw() {
        // Only the builder is checked, which is enough because newRequest always sets params at
        // the same time.
        checkNotNull(requestBuilder);
        sendRequest(getNewUrl(StringDecoder.decode("")));
    }

    @Override
    public void withdrawTasks() {
        checkNotNull(requestBuilder);
        sendRequest(getNewUrl(StringDecoder.decode("")));
    }

    @Override
    public void customizeWithdrawApply(int withdraw_id, double money, int args) {
        // Delegates with a null remark, so the remark field is left out of the encrypted payload.
        customizeWithdrawApply(null, withdraw_id, money, args);
    }

    @Override
    public void customizeWithdrawApply(String remark, int withdraw_id, double money, int args) {
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.decode(""));
        try {
            // The values go into a separate object that is serialized, AES-encrypted and stored as
            // one string entry in params. The fields therefore do not appear in plain form in the
            // body.
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), withdraw_id);
            json.put(StringDecoder.decode(""), money);
            json.put(StringDecoder.decode(""), args);
            // TextUtils.isEmpty treats null and an empty string alike, so both leave the remark
            // out.
            if (!TextUtils.isEmpty(remark)) {
                json.put(StringDecoder.decode(""), remark);
            }
            String load = AESUtils.encrypt(json.toString());
            params.put(StringDecoder.decode(""), load);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(url);
    }

    @Override
    public WithdrawOutsideController success(ResultListener<JSONObject> listener) {
        // A null listener returns early without touching the builder and without requiring
        // newRequest.
        if (listener == null) return this;
        checkNotNull(requestBuilder);
        this.successListener = listener;
        requestBuilder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The field is read when the response arrives, not when the adapter is created.
                if (successListener != null) successListener.onResult(response);
            }
        });
        return this;
    }


    @Override
    public WithdrawOutsideController fail(ResultListener<WithdrawError> listener) {
        if (listener == null) return this;
        checkNotNull(requestBuilder);
        this.failListener = listener;
        requestBuilder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every network failure maps to code 11, and the message can be null because
                // VolleyError's getMessage may return null.
                if (failListener != null) failListener.onResult(new WithdrawError(11, error.getMessage()));
            }
        });
        return this;
    }

    @Override
    public WithdrawOutsideController newRequest() {
        // Any unsent builder and params from an earlier newRequest are replaced and dropped.
        requestBuilder = requestBuilder();
        params = new JSONObject();
        return this;
    }

}
