/*
 * Volley error listener bound to one NetRequest and a trace id. It logs the request's method, URL,
 * JSON body, trace id and error message as verbose lines, then passes the error on to the
 * request's own error listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class RequestErrorLogger implements Response.ErrorListener {
    public final NetRequest owner;
    public final String param;

    @Override
    public final void onErrorResponse(VolleyError error) {

        NetRequest request = owner;
        String traceId = param;
        String tag = NetRequest.TAG;

        LogUtils.logv(tag, StringDecoder.decode(""));

        LogUtils.logv(tag, StringDecoder.decode(""));

        LogUtils.logv(tag, StringDecoder.decode("") + request.mMethod);

        LogUtils.logv(tag, StringDecoder.decode("") + request.mRequestUrl);

        JSONObject jsonObject = request.mRequestData;
        // A null body here, or a null error below, is logged as an empty string rather than
        // throwing.
        LogUtils.logv(tag, StringDecoder.decode("") + (jsonObject != null ? jsonObject.toString() : ""));

        LogUtils.logv(tag, StringDecoder.decode("") + traceId);

        LogUtils.logv(tag, StringDecoder.decode("") + (error != null ? error.getMessage() : ""));

        LogUtils.logv(tag, StringDecoder.decode(""));

        //process error
        if (request.mErrorListener != null) {
            // Forwarding happens only after all lines are logged, and only when the request has an
            // error listener. Without one, the error stops here.
            request.mErrorListener.onErrorResponse(error);
        }
    }

    public RequestErrorLogger(NetRequest owner, String param) {
        this.owner = owner;
        this.param = param;
    }
}
