/*
 * Request type whose body and response pass through EncodeUtils. SecurityBuilder checks the URL
 * and defaults the data. createRequest builds a SecurityJsonObjectRequest for the shared queue
 * from NetWorker.getRequestQueue, sets its retry policy and logs it. The inner request sends the
 * aEn3-encoded JSON text and decodes response bytes with aDe3. It then unwraps the status
 * envelope, giving the success listener the data field as a string and the error listener a
 * QuavafenServerError or ParseError. The constructor sets mSuccessCode to 0.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLogFormatter;
import unnamed.JsonResponseListener;
import unnamed.NetResponseLogger3;
import unnamed.RequestErrorLogger2;
import unnamed.StringDecoder;

public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {
    public static AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        // Every builder from here uses the one shared queue, so its requests share dispatcher
        // threads and the disk cache with other users of NetWorker.getRequestQueue.
        return new SecurityNetRequest.SecurityBuilder(context, NetWorker.getRequestQueue(context));
    }

    public static class SecurityBuilder extends AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {
        public SecurityBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public SecurityNetRequest build() {
            // A missing payload becomes an empty object, since the request constructor calls
            // toString on it; a missing URL fails at build time rather than inside Volley.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new SecurityNetRequest(this);
        }
    }


    public SecurityNetRequest(AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        mSuccessCode = 0;
    }


    @Override
    public Request<?> createRequest(String tag, JSONObject requestData) {
        // The listener wrappers receive this request and the tag, and the tag is also passed as
        // the header string of the inner request.
        NetResponseLogger3 respListener = new NetResponseLogger3(this, tag);
        RequestErrorLogger2 requestErrorListener = new RequestErrorLogger2(this, tag);
        SecurityJsonObjectRequest jsonRequest = new SecurityJsonObjectRequest(mMethod, mRequestUrl, requestData, tag, respListener, requestErrorListener, mSuccessCode);

        // 自定义重试次数
        if (mDefaultRetryPolicy != null) {
            jsonRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // Without a custom policy, the first attempt times out after 30000 ms. With Volley's
            // default single retry and backoff multiplier of 1, the retry's timeout grows to 60000
            // ms, so a stalled call can take up to about 90000 ms before failing.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }


        // request log
        if (LogUtils.isLogEnable()) {
            final String tD = AdLogFormatter.formatLine("",
                    AdLogFormatter.formatLine("",
                            StringDecoder.decode(""), ""), "");
            final String ML = AdLogFormatter.formatMethod(new StringBuilder(StringDecoder.decode("")), mMethod, tD, "");
            LogUtils.logv(ML, StringDecoder.decode("") + mRequestUrl);
            if (mRequestArray != null) {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestArray.toString());
            } else {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            }

            String r = StringDecoder.decode("");
            String resp = AdLogFormatter.formatTag("", new StringBuilder(), tag, r, "");
            LogUtils.logv(resp, StringDecoder.decode(""));
        }
        return jsonRequest;
    }

    /**
     * Sends JSON as an encoded string and receives a string; the JSONObject listener reaches
     * Volley wrapped in JsonResponseListener together with the error listener.
     */
    public static class SecurityJsonObjectRequest extends JsonRequest<String> {
        public static final int STATUS_SUCCESS = 0;
        private String mHeaderStr;
        private int mSuccessCode = 0;

        public SecurityJsonObjectRequest(int method, String url, JSONObject jsonRequest, String header,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
            // jsonRequest must be non-null, since its text is encoded with aEn3 before the base
            // constructor runs.
            super(method, url, EncodeUtils.aEn3(jsonRequest.toString()), new JsonResponseListener(listener, errorListener), errorListener);

            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + EncodeUtils.aEn3(jsonRequest.toString()));
            }
            mSuccessCode = successCode;
            mHeaderStr = header;
            // Same header handling as QuavafenJsonObjectRequest: the decoded key is dropped from a
            // JSON header before it is stored.
            try {
                JSONObject jsonObject = new JSONObject(header);
                if (jsonObject.has(StringDecoder.decode(""))) {
                    jsonObject.remove(StringDecoder.decode(""));
                    mHeaderStr = jsonObject.toString();
                }
            } catch (JSONException e) {
                // header 不是 JSON 时按原样使用
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header replaces all base headers with this single entry.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headerParams = new HashMap<String, String>();
                headerParams.put(StringDecoder.decode(""), mHeaderStr);
                return headerParams;
            }
            return super.getHeaders();
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // The bytes become a String with the platform default charset before aDe3 decodes
                // them; a decode failure is reported as a ParseError.
                String jsonString = EncodeUtils.aDe3(new String(response.data));
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception je) {
                return Response.error(new ParseError(je));
            }
        }

        @Override
        public void deliverResponse(String response) {
            final String R = StringDecoder.decode("");
            AdLogFormatter.formatResponse("", new StringBuilder(), response, R);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing status reads as 0 and therefore as success. The data field goes on as
                // a string via optString, which gives "" when it is absent.
                int status = jsonObject.optInt(StringDecoder.decode(""));
                if (status == mSuccessCode) {
                    super.deliverResponse(jsonObject.optString(StringDecoder.decode("")));
                } else {
                    String error = jsonObject.optString(StringDecoder.decode(""));
                    QuavafenServerError quavafenServerError = new QuavafenServerError();
                    quavafenServerError.setErrorCode(status);
                    quavafenServerError.setMessage(error);
                    this.deliverError(quavafenServerError);
                }
            } catch (final Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                this.deliverError(parseError);
            }
        }
    }
}
