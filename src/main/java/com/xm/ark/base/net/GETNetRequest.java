/*
 * Builds Volley GET requests for a fixed URL, with responses and errors passed to logging
 * listeners that also receive the signed header string.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import unnamed.ErrorLogListener;
import unnamed.RequestResponseLogger;
import unnamed.StringDecoder;

/**
 * Description:GET 请求
 */
public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {

    public static class GETNetBuilder extends AbstractNetRequestBuilder<GETNetRequest, String> {


        public GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public GETNetRequest build() {
            // The URL is the only field checked; a missing one fails at build time rather than
            // when the request is sent.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new GETNetRequest(this);
        }
    }

    /**
     * Takes the queue from NetWorker for the given context, whereas the builder constructor takes
     * its queue from the caller.
     */
    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        return new GETNetBuilder(context, NetWorker.getRequestQueue(context));
    }

    public GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    @Override
    public Request<?> createRequest(String hearder, JSONObject requestJson) {
        // The StringRequest is built from the GET method and the URL alone; the header string
        // reaches only these two listeners.
        Response.Listener<String> listener = new RequestResponseLogger(this, hearder);
        Response.ErrorListener errorListener = new ErrorLogListener(this, hearder);
        return new StringRequest(Request.Method.GET, mRequestUrl, listener, errorListener);
    }
}
