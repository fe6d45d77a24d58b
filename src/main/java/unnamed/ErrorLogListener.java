/*
 * Volley error callback for a GET request: when logging is enabled it builds a verbose log line
 * from the request's method, URL, JSON body, a caller-supplied description and the error message.
 * It then forwards the error to the request's own error listener if one is set, whether or not
 * logging ran.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class ErrorLogListener implements Response.ErrorListener {
    public final GETNetRequest request;
    public final String description;

    public ErrorLogListener(GETNetRequest gETNetRequest, String str) {
        this.request = gETNetRequest;
        this.description = str;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AbstractNetRequest request = this.request;
        String description = this.description;
        // Fails fast with a NullPointerException if this listener was built without a request.
        Objects.requireNonNull(request);
        if (LogUtils.isLogEnable()) {
            // Each step feeds the previous result into the next StringConcat call, so the message
            // is built piece by piece: method, URL, request data, description, then error message.
            String header = StringConcat.join("",
                    StringConcat.join("", StringDecoder.decode(""), ""),
                    "");
            String withMethod = StringConcat.appendValue(new StringBuilder().append(StringDecoder.decode("")),
                    request.mMethod, header, "");
            String withUrl = StringConcat.appendStrings(new StringBuilder().append(StringDecoder.decode("")),
                    request.mRequestUrl, withMethod, "");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject mRequestData = request.mRequestData;
            // A missing request body is logged as an empty string rather than the text null.
            String withData = StringConcat.appendStrings(builder, mRequestData != null ? mRequestData.toString() : "",
                    withUrl, "");
            String withDescription = StringConcat.buildWith("", new StringBuilder(), description, withData, "");
            // A null error yields an empty message instead of a NullPointerException.
            LogUtils.logv(StringConcat.appendStrings(new StringBuilder().append(StringDecoder.decode("")),
                    volleyError != null ? volleyError.getMessage() : "", withDescription, ""),
                    StringDecoder.decode(""));
        }
        // Runs outside the logging check, so the caller's error listener still hears about
        // failures when logging is off.
        Response.ErrorListener mErrorListener = request.mErrorListener;
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(volleyError);
        }
    }
}
