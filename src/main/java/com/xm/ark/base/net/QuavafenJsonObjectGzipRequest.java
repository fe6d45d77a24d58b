/*
 * Variant of QuavafenJsonObjectRequest that passes its JSON body bytes through
 * FileUtil.getGZIPBytes and adds one header entry on top of the parent's headers; status checking,
 * response unzipping and delivery all stay in the parent.
 */
package com.xm.ark.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.xm.ark.base.utils.FileUtil;

import java.util.Map;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {
    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String header,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, header, listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        // The parent produces the JSON bytes first, so the conversion applies to the exact body
        // Volley would otherwise send.
        byte[] jsonBytes = super.getBody();
        byte[] requestBody = FileUtil.getGZIPBytes(jsonBytes);
        return requestBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // This mutates the map the parent returns; with a non-empty header string, that map is a
        // fresh HashMap holding the single header, and the extra entry is added beside it.
        Map<String, String> headerParams = super.getHeaders();
        headerParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return headerParams;
    }

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String header,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, header, listener, errorListener, successCode);
    }
}
