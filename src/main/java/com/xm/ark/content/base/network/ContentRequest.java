/*
 * A ContentRequest wraps one HTTP call made through HttpCallWrapper. It registers itself as that
 * call's success and error listener, so every outcome passes through this class. On success, the
 * raw JSON goes to the base listener, and the result of an optional ResponseMapper goes to a typed
 * success listener; both are delivered on the UI thread. On failure, the error becomes a
 * user-facing message, is delivered on the UI thread, and is reported to statistics. Callers set
 * success, fail and the converter first, then start the call with requestOkHttp or
 * requestAfterLogin.
 */
package com.xm.ark.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.R;
import com.xm.ark.content.base.module.IContentBaseModule;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.utils.ThreadCompat;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRequestConfig;
import unnamed.HttpCallWrapper;
import unnamed.ResponseMapper;
import unnamed.StringDecoder;

/**
 * T is the type the ResponseMapper produces from the response JSONObject.
 */
public final class ContentRequest<T> extends NetRequest implements Response.Listener<JSONObject>, Response.ErrorListener {

    public Response.ErrorListener failListener;
    public Response.Listener<T> successListener;
    public final HttpCallWrapper httpCall;
    public final Response.Listener<JSONObject> responseListener;
    public final Response.ErrorListener errorListener;
    public ResponseMapper<T, JSONObject> responseConverter;

    /**
     * Holds the last string produced by transformHearer. It stays null if that method never ran,
     * and the error report sends it as it is.
     */
    public String header;

    public ContentRequest(AdRequestConfig builder) {
        super(builder.requestBuilder);
        httpCall = new HttpCallWrapper(builder);
        // The base class's listeners are copied once, at construction, so later changes to
        // mListener or mErrorListener are not seen here.
        responseListener = mListener;
        errorListener = mErrorListener;

        // Routing the wrapper's callbacks to this object is what allows error mapping, UI-thread
        // delivery and the response conversion.
        httpCall.mListener = this;
        httpCall.mErrorListener = this;
    }

    public final void cancel() {
        HttpCallWrapper httpCall = this.httpCall;
        Call call = httpCall.call;
        if (call != null && !call.isCanceled()) {
            httpCall.call.cancel();
            httpCall.call = null;
        }
        // Detaching the listeners stops a result that arrives after cancel from reaching any
        // callback. This happens even when no call was in progress.
        httpCall.mErrorListener = null;
        httpCall.mListener = null;
    }

    /**
     * Returns the wildcard type, so chaining success after fail loses T. Call success first when
     * chaining.
     */
    public ContentRequest<?> fail(Response.ErrorListener fail) {
        failListener = fail;
        return this;
    }


    @Override
    public void onErrorResponse(final VolleyError error) {
        Context context = com.xm.ark.content.base.module.Module.get(IContentBaseModule.class).getApplicationContent();
        final VolleyError finalError;
        if (error == null) {
            finalError = new VolleyError(context.getString(R.string.content_sdk_error_message));
        }else if (error instanceof NoConnectionError) {
            finalError = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        }else if (error instanceof NetworkError) {
            finalError = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }else {
            finalError = error;
        }

        ThreadCompat.runInUi(
                new Runnable() {
                    @Override
                    public void run() {
                        if (errorListener != null)
                            errorListener.onErrorResponse(finalError);
                        if (failListener != null)
                            failListener.onErrorResponse(finalError);
                    }
                });

        // The report is sent on the calling thread, separately from the UI callbacks. The request
        // body is taken from the JSON object if present, otherwise from the array, otherwise left
        // empty.
        ContentStatistics.ContentStatisticsRequest statisticsRequest = ContentStatistics.newRequest(StringDecoder.decode(""));
        String data = "";
        if (mRequestData != null) {
            data = mRequestData.toString();
        }else if (mRequestArray != null) {
            data = mRequestArray.toString();
        }
        statisticsRequest.put(StringDecoder.decode(""), data)
                        .put(StringDecoder.decode(""), mRequestUrl)
                        .put(StringDecoder.decode(""), finalError.getMessage())
                        .put(StringDecoder.decode(""), header)
                        .request();
    }


    public ContentRequest<T> success(Response.Listener<T> success) {
        successListener = success;
        return this;
    }

    public final void requestAfterLogin() {
        IUserService userService;
        try {
            userService = ModuleService.getService(IUserService.class);
        } catch (Exception e) {
            // If the user service cannot be obtained, the method returns without a request and
            // without calling any error listener.
            ContentLog.developD(StringDecoder.decode(""));
            return;
        }
        WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
        String userId = wxUserInfo == null ? null : wxUserInfo.getUserId();
        // With no known user id, the request waits for a login. It runs only if the login
        // succeeds, and a login failure is passed through this request's own error path.
        if (TextUtils.isEmpty(userId)) {
            userService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                @Override
                public void onResponse(WxUserLoginResult response) {
                    //重新登录成功数据请求
                    requestOkHttp();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //重新登录失败，不继续后面的流程
                    ContentRequest.this.onErrorResponse(error);
                }
            });
        } else {
            requestOkHttp();
        }
    }

    public final void requestOkHttp() {
        httpCall.execute();
    }

    @Override
    public String transformHearer(boolean isAdHeader) throws JSONException {
        // The header is cached so a later error report can include the exact header that was sent.
        String header = httpCall.transformHearer(isAdHeader);
        this.header = header;
        return header;
    }

    @Override
    public JSONObject transformJson() {
        return httpCall.transformJson();
    }

    public ContentRequest<T> setResponseConverter(ResponseMapper<T, JSONObject> converter) {
        responseConverter = converter;
        return this;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (responseListener != null) {
            ThreadCompat.runInUi(
                    new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onResponse(response);
                        }
                    });
        }
        if (responseConverter != null) {
            // The conversion runs on whatever thread delivered the response, and only the listener
            // call moves to the UI thread. The result may be null, and the success listener is
            // still called with it.
            final T t = responseConverter.onResponse(response);
            if (successListener != null) {
                ThreadCompat.runInUi(
                        new Runnable() {
                            @Override
                            public void run() {
                                successListener.onResponse(t);
                            }
                        });
            }
        }

    }
}
