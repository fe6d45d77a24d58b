/*
 * Receives a JSON response for a SecurityNetRequest, writes a verbose log entry describing the
 * request and response when logging is enabled, and then passes the response on to the request's
 * own listener. The log text is built piecewise, each step appending to the previous step's
 * string.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class NetResponseLogger3 implements Response.Listener {
    public final SecurityNetRequest request;
    public final String tag;

    public NetResponseLogger3(SecurityNetRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final void onResponse(Object response) {
        AbstractNetRequest netRequest = this.request;
        String str = this.tag;
        JSONObject jSONObject = (JSONObject) response;
        // The whole message is built only when logging is on, so disabled logging costs no string
        // work.
        if (LogUtils.isLogEnable()) {
            String withTitle = StringHelper.concat("",
                    StringHelper.concat("", StringDecoder.decode(""), ""),
                    "");
            String withMethod = StringHelper.appendInt(new StringBuilder().append(StringDecoder.decode("")),
                    netRequest.mMethod, withTitle, "");
            String withUrl = StringHelper.appendString(new StringBuilder().append(StringDecoder.decode("")),
                    netRequest.mRequestUrl, withMethod, "");
            StringBuilder requestBuilder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject requestData = netRequest.mRequestData;
            // A null request body is logged as an empty string, as is a null response below.
            String withRequest = StringHelper.appendString(requestBuilder,
                    requestData != null ? requestData.toString() : "", withUrl, "");
            String withTag = StringHelper.appendAll("", new StringBuilder(), str, withRequest, "");
            LogUtils.logv(StringHelper.appendString(new StringBuilder().append(StringDecoder.decode("")),
                    jSONObject != null ? jSONObject.toString() : "", withTag, ""),
                    StringDecoder.decode(""));
        }
        // Forwarding happens after logging and whether or not logging is on; with no listener set
        // the response is dropped.
        Response.Listener listener = netRequest.mListener;
        if (listener != null) {
            listener.onResponse(jSONObject);
        }
    }
}
