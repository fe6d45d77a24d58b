/*
 * Decodes a Volley response body as text using the charset name returned by StringDecoder.decode,
 * and falls back to the platform default charset when that name is not supported. The text is
 * delivered as a successful response, with cache entries derived from the response headers.
 */
package com.xm.ark.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

import unnamed.StringDecoder;

public class UTF8StringRequest extends StringRequest {
    public UTF8StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String str = null;
        try {
            // The whole body array is decoded with this fixed charset name, and no charset from
            // the response headers is consulted.
            str = new String(response.data, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            str = new String(response.data);
        }

        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }

    public UTF8StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

}
