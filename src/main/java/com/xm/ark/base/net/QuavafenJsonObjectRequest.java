/*
 * Volley JSON request that sends a caller-supplied header string, reads responses through
 * FileUtil.getUnZipString and unwraps a server envelope before delivery. parseNetworkResponse
 * turns the raw bytes into a JSONObject. deliverResponse then compares its status field with
 * mSuccessCode: a match forwards a nested object to the success listener, and anything else
 * becomes a QuavafenServerError carrying the status and message. A failure in either step is
 * reported as a ParseError.
 */
package com.xm.ark.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class QuavafenJsonObjectRequest extends JsonObjectRequest {
    public static final int STATUS_SERVER_HANDLE_ERROR = -1;
    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;
    public static final int STATUS_OVERDUE = -3;
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_REGISTER = -4;
    /**
     * Status value treated as success; the six-argument constructor sets it to 0.
     */
    private int mSuccessCode = 0;
    private String mHeaderStr;

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String header,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, header, listener, errorListener, 0);
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return StringDecoder.decode("");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty header string replaces every header from the base class with one entry; only
        // an empty or null string falls back to super.getHeaders().
        if (!TextUtils.isEmpty(mHeaderStr)) {
            Map<String, String> headerParams = new HashMap<String, String>();
            headerParams.put(StringDecoder.decode(""), mHeaderStr);
            return headerParams;
        }
        return super.getHeaders();
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decompression and JSON parsing share one catch, so a body that fails either step
            // reaches the error listener as a ParseError.
            String unZipString = FileUtil.getUnZipString(response.data);
            return Response.success(new JSONObject(unZipString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }


    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String header,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        mHeaderStr = header;
        // When the header is JSON containing the decoded key, that key is dropped and the
        // re-serialised object becomes the header; a non-JSON header is kept as given after its
        // parse error is printed.
        try {
            JSONObject jsonObject = new JSONObject(mHeaderStr);
            if (jsonObject.has(StringDecoder.decode(""))) {
                jsonObject.remove(StringDecoder.decode(""));
                mHeaderStr = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSuccessCode = successCode;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + response);
        try {
            // optInt yields 0 when the field is missing or not numeric, so with the default
            // success code of 0 such a response counts as success.
            int status = response.optInt(StringDecoder.decode(""));
            if (status == mSuccessCode) {
                // optJSONObject returns null when the nested field is absent or is not an object,
                // so the listener can receive null.
                super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
            } else {
                String error = response.optString(StringDecoder.decode(""));
                QuavafenServerError quavafenServerError = new QuavafenServerError();
                quavafenServerError.setErrorCode(status);
                quavafenServerError.setMessage(error);
                this.deliverError(quavafenServerError);
            }
        } catch (final Exception e) {
            // Exceptions from the envelope handling end here, including ones thrown inside the
            // success listener, and are delivered as a ParseError carrying the original stack
            // trace.
            if (LogUtils.isLogEnable()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            this.deliverError(parseError);
        }
    }
}
