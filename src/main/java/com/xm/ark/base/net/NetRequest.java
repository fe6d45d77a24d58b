/*
 * Builds signed JSON requests for Volley and adds them to a request queue. A caller gets a
 * NetRequestBuilder from requestBuilder, sets the URL, body, method, listeners, success code and
 * retry policy, and calls build, which copies the builder's fields into a NetRequest. request or
 * requestOpen then makes the header string with transformHearer, wraps the body with
 * transformJson, builds the Volley request in createRequest and enqueues it on the builder's
 * queue. The two entry points differ only in which EncodeUtils call signs the header.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetResponseLogger2;
import unnamed.RequestErrorLogger;
import unnamed.StringDecoder;

public class NetRequest {

    public static final String TAG = StringDecoder.decode("");

    /**
     * build replaces a null object body with an empty JSONObject. When mRequestArray is non-empty,
     * transformJson sends it instead of this object.
     */
    public JSONObject mRequestData;
    public JSONArray mRequestArray;

    public Response.Listener<JSONObject> mListener;
    public Response.ErrorListener mErrorListener;
    @NonNull
    public String mRequestUrl;
    public Context mContext;
    public DefaultRetryPolicy mDefaultRetryPolicy;
    public RequestQueue mRequestQueue;
    /**
     * A Volley method code; the builder default of 1 is Request.Method.POST.
     */
    public int mMethod;
    /**
     * Passed unchanged to QuavafenJsonObjectRequest; 0 unless SuccessCode was called.
     */
    public int mSuccessCode;
    public NetRequest(NetRequestBuilder builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }

    /**
     * Requests made from this builder go to the queue NetWorker returns for the context.
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        return NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
    }

    /**
     * The callbacks given to Volley are NetResponseLogger2 and RequestErrorLogger, both bound to
     * this request and the header string. The retry policy is then set and the request details are
     * logged verbosely.
     */
    public Request<?> createRequest(String head, JSONObject jsonObject) {
        Request<JSONObject> jsonObjectRequest = new QuavafenJsonObjectRequest(mMethod,
                mRequestUrl, jsonObject,
                head, new NetResponseLogger2(this, head),
                new RequestErrorLogger(this, head), mSuccessCode);

        if (mDefaultRetryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // With no custom policy the timeout is 30000 ms (30 s), with Volley's default retry
            // count and backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        LogUtils.logv(TAG, StringDecoder.decode(""));
        LogUtils.logv(TAG, StringDecoder.decode(""));
        LogUtils.logv(TAG, StringDecoder.decode("") + mMethod);

        LogUtils.logv(TAG, StringDecoder.decode("") + mRequestUrl);
        // The log shows the array whenever it is non-null, otherwise the object body or an empty
        // string.
        if (mRequestArray != null) {
            LogUtils.logv(TAG, StringDecoder.decode("") + mRequestArray.toString());
        } else {
            LogUtils.logv(TAG, StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
        }
        LogUtils.logv(TAG, StringDecoder.decode("") + head);
        LogUtils.logv(TAG, StringDecoder.decode(""));
        return jsonObjectRequest;
    }


    public static class NetRequestBuilder {
        private JSONArray mRequestArray;
        private JSONObject mRequestData;
        private String mRequestUrl;
        private Response.Listener<JSONObject> mListener;
        private Response.ErrorListener mErrorListener;
        private Context mContext;
        private DefaultRetryPolicy mDefaultRetryPolicy;
        private RequestQueue mRequestQueue;
        private int mMethod = 1;
        private int mSuccessCode = 0;

        private NetRequestBuilder(Context context) {
            mContext = context;
        }

        /**
         * The constructor is private, so callers outside the class get a builder here. The queue
         * stored here is the one request and requestOpen add to.
         */
        public static NetRequestBuilder createBuilder(Context context, RequestQueue requestQueue) {
            NetRequestBuilder builder = new NetRequestBuilder(context);
            builder.mRequestQueue = requestQueue;
            return builder;
        }

        public NetRequestBuilder Fail(Response.ErrorListener errorListener){
            mErrorListener = errorListener;
            return this;
        }

        public NetRequestBuilder Json(JSONObject requestData){
            mRequestData = requestData;
            return this;
        }

        public NetRequestBuilder JsonArray(JSONArray requestArray){
            mRequestArray = requestArray;
            return this;
        }

        public NetRequestBuilder Method(int method){
            mMethod = method;
            return this;
        }

        public NetRequestBuilder Success(Response.Listener<JSONObject> listener){
            mListener = listener;
            return this;
        }
        /**
         * 设置自定义 返回 success 码
         */
        public NetRequestBuilder SuccessCode(int successCode){
            mSuccessCode = successCode;
            return this;
        }

        public NetRequestBuilder Url(String url){
            mRequestUrl = url;
            return this;
        }

        /**
         * An unset object body becomes an empty JSONObject, so the later wrapping and logging
         * never get null. A missing URL throws IllegalArgumentException. An array body is kept
         * exactly as it was set.
         */
        public NetRequest build(){
            if (mRequestData == null){
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null){
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new NetRequest(this);
        }

        /**
         * Leaving this null makes createRequest use its 30 s default policy.
         */
        public NetRequestBuilder retryPolicy(DefaultRetryPolicy retryPolicy) {
            mDefaultRetryPolicy = retryPolicy;
            return this;
        }
    }


    /**
     * Signs the header with EncodeUtils.signJson. A JSONException while building the header is
     * printed, and the request is then not queued.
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
     * Same as request, but the header is signed with EncodeUtils.signOpenJson.
     */
    public final void requestOpen() {
        try {
            Request<?> request = createRequest(transformHearer(true), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


  /**
   * Starts from NetSeverUtils.getPheadJson and adds the current time in milliseconds under a
   * decoded key. Signing runs after the timestamp is added, so the signer sees it. The signature
   * goes under another decoded key only after it is computed, so it is not part of its own input.
   * The object then passes through SecureVerifier.SecureVerifyAdHead before it is serialised.
   */
  public String transformHearer(boolean isOpen)
            throws JSONException {
        JSONObject jsonObject = NetSeverUtils.getPheadJson(mContext);
        jsonObject.put(StringDecoder.decode(""), System.currentTimeMillis());

        String signStr ;
        if (isOpen){
            signStr = EncodeUtils.signOpenJson(jsonObject);
        }else{
            signStr = EncodeUtils.signJson(jsonObject);
        }
        jsonObject.put(StringDecoder.decode(""), signStr);
        SecureVerifier.SecureVerifyAdHead(jsonObject);
        return jsonObject.toString();
    }




   /**
    * The array is used only when it has at least one element. An empty or null array falls back to
    * mRequestData, which build makes non-null. Either body is wrapped one level by NetSeverUtils.
    */
   public JSONObject transformJson() {
        JSONObject requestParam;
        if (mRequestArray != null && mRequestArray.length() > 0) {
            requestParam = NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            requestParam = NetSeverUtils.getParamJsonObject(mRequestData);
        }


        return requestParam;
    }
}
