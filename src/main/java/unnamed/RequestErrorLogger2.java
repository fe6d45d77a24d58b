/*
 * Volley error listener for a secured request. When logging is enabled it builds one log line from
 * the request's method, URL, body, a tag and the error message. It then always passes the error on
 * to the request's own error listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class RequestErrorLogger2 implements Response.ErrorListener {
    public final SecurityNetRequest request;
    public final String logTag;

    public RequestErrorLogger2(SecurityNetRequest securityNetRequest, String str) {
        this.request = securityNetRequest;
        this.logTag = str;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AbstractNetRequest request = this.request;
        String str = this.logTag;

        // All of the string building is skipped when logging is disabled, so it costs nothing
        // then.
        if (LogUtils.isLogEnable()) {
            String header = AdLogFormatter.concat("", AdLogFormatter.concat("", StringDecoder.decode(""), ""), "");
            // Each builder call folds the previous result in, so the text grows step by step:
            // header, then method, then URL, then request body, then tag, then the error message.
            String httpMethod = AdLogFormatter.buildWithInt(new StringBuilder().append(StringDecoder.decode("")), request.mMethod, header, "");
            String url = AdLogFormatter.buildWithText(new StringBuilder().append(StringDecoder.decode("")), request.mRequestUrl, httpMethod, "");
            StringBuilder sb7 = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject requestData = request.mRequestData;
            // A null request body is logged as an empty string.
            String str4 = AdLogFormatter.buildWithText(sb7, requestData != null ? requestData.toString() : "", url, "");
            String str7 = AdLogFormatter.buildWithPrefix("", new StringBuilder(), str, str4, "");
            // A null error logs an empty message and is still passed on below.
            LogUtils.logv(AdLogFormatter.buildWithText(new StringBuilder().append(StringDecoder.decode("")), volleyError != null ? volleyError.getMessage() : "", str7, ""), StringDecoder.decode(""));
        }
        // The error is passed on whether or not logging ran. With no listener set, nothing else
        // happens.
        Response.ErrorListener errorListener = request.mErrorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
    }
}
