/*
 * Volley response listener that writes a verbose log entry for a finished JSON request and then
 * passes the response on to that request's own listener. The log text is built in layers with
 * StringConcat: the HTTP method number, then the URL, then the request body, then the tag, and
 * finally the response body, each step wrapping the previous string. A null request body or null
 * response is logged as an empty string rather than failing.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class NetResponseLogger implements Response.Listener {

    public final JsonRequest request;
    public final String logTag;

    public NetResponseLogger(JsonRequest request, String logTag) {
        this.request = request;
        this.logTag = logTag;
    }

    @Override
    public final void onResponse(Object response) {
        NetRequest request = this.request;
        String tag = this.logTag;
        // Volley hands the response over as Object; a non-JSONObject value would throw
        // ClassCastException here.
        JSONObject json = (JSONObject) response;
        // build a verbose log line describing the request and its response
        String header = StringConcat.concat("",
                StringConcat.concat("", StringDecoder.decode(""), ""),
                "");
        String withMethod = StringConcat.appendNumberAndConcat(new StringBuilder().append(StringDecoder.decode("")),
                request.mMethod, header, "");
        String withUrl = StringConcat.appendAndConcat(new StringBuilder().append(StringDecoder.decode("")),
                request.mRequestUrl, withMethod, "");
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject requestData = request.mRequestData;
        String withBody = StringConcat.appendAndConcat(builder, requestData != null ? requestData.toString() : "",
                withUrl, "");
        String withTag = StringConcat.prependAndConcat("", new StringBuilder(), tag, withBody, "");
        LogUtils.logv(StringConcat.appendAndConcat(new StringBuilder().append(StringDecoder.decode("")),
                json != null ? json.toString() : "", withTag, ""),
                StringDecoder.decode(""));
        // Forwarding happens only after logging, so the log line is written even when the request
        // has no listener.
        Response.Listener<JSONObject> listener = request.mListener;
        if (listener != null) {
            listener.onResponse(json);
        }
    }
}
