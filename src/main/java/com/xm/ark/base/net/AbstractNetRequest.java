/*
 * Base for signed network requests that are configured through a builder and sent on a Volley
 * queue. A concrete builder's build() produces the request, and the request's constructor copies
 * every builder field. request() then creates a signed header string and a wrapped body, asks the
 * subclass to turn them into a Volley Request, and adds that request to the queue. The
 * self-referencing type parameter lets each builder's build() return its own request type, and U
 * is the response type the success listener receives.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public abstract class AbstractNetRequest<T extends AbstractNetRequest<T, U>, U> {

    public static final String TAG = StringDecoder.decode("");

    public JSONObject mRequestData;

    public JSONArray mRequestArray;

    @NonNull
    public String mRequestUrl;

    public Response.Listener<U> mListener;

    public Response.ErrorListener mErrorListener;

    public Context mContext;

    public DefaultRetryPolicy mDefaultRetryPolicy;

    public int mMethod;

    public RequestQueue mRequestQueue;

    public int mSuccessCode;

    /**
     * Copies references, not contents, so later changes to the passed JSON objects show up in this
     * request.
     */
    public AbstractNetRequest(AbstractNetRequestBuilder<T, U> builder) {
        mRequestData = builder.mRequestData;
        mRequestArray = builder.mRequestArray;
        mRequestUrl = builder.mRequestUrl;
        mListener = builder.mListener;
        mErrorListener = builder.mErrorListener;
        mContext = builder.mContext;
        mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        mRequestQueue = builder.mRequestQueue;
        mMethod = builder.mMethod;
        mSuccessCode = builder.mSuccessCode;
    }

    public abstract static class AbstractNetRequestBuilder<T extends AbstractNetRequest<T, U>, U> {
        public JSONObject mRequestData;
        public JSONArray mRequestArray;
        public String mRequestUrl;
        public Response.Listener<U> mListener;
        public Response.ErrorListener mErrorListener;
        public Context mContext;
        public DefaultRetryPolicy mDefaultRetryPolicy;
        public RequestQueue mRequestQueue;
        /**
         * Requests default to POST unless Method() changes it; the success code defaults to 0.
         */
        public int mMethod = Request.Method.POST;
        public int mSuccessCode;

        public AbstractNetRequestBuilder(Context context, RequestQueue queue) {
            this.mContext = context;
            mRequestQueue = queue;
        }

        public abstract T build();

        public AbstractNetRequestBuilder<T, U> Json(JSONObject data) {
            mRequestData = data;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> JsonArray(JSONArray array) {
            mRequestArray = array;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Url(String url) {
            mRequestUrl = url;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Success(Response.Listener<U> listener) {
            mListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Fail(Response.ErrorListener listener) {
            mErrorListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Method(int method) {
            this.mMethod = method;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> SuccessCode(int successCode) {
            mSuccessCode = successCode;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }
    }

    public abstract Request<?> createRequest(String header, JSONObject requestJson);

    /**
     * A JSONException while building the header drops the request after printing the stack trace,
     * and neither listener is called here.
     */
    public final void request() {
        try {
            Request<?> request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The timestamp is added before signing so the signature covers it, and the signature is added
     * afterwards so it does not cover itself; isOpen picks the open-signing variant, and request()
     * always passes false.
     */
    public String transformHearer(boolean isOpen) throws JSONException {
        JSONObject pheadJson = NetSeverUtils.getPheadJson(mContext);
        pheadJson.put(StringDecoder.decode(""), TimeCompat.currentTimeMillis());
        String signStr;
        if (isOpen) {
            signStr = EncodeUtils.signOpenJson(pheadJson);
        } else {
            signStr = EncodeUtils.signJson(pheadJson);
        }
        pheadJson.put(StringDecoder.decode(""), signStr);
        SecureVerifier.SecureVerifyAdHead(pheadJson);
        return pheadJson.toString();
    }

    public JSONObject transformJson() {
        JSONObject json;
        // A non-empty array takes priority; an empty or absent array falls back to the object
        // body, even when that body is null.
        if (mRequestArray != null && mRequestArray.length() > 0) {
            json = NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            json = NetSeverUtils.getParamJsonObject(mRequestData);
        }
        return json;
    }

}
