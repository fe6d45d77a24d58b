/*
 * A Volley JSON request that logs its traffic, treats a false success flag in the body as an
 * error, and sends its headers as JSON. A reply reaches the success listener only when a boolean
 * field in the body is true. Otherwise the reply is turned into a CommonServerError and sent
 * through deliverError, which also logs the url, the extra headers and the error. getHeaders
 * merges common headers from StatsTracker with the caller's extra headers into one JSON object.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.volley.CommonServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.xm.ark.support.functions.widget.Logger;

public class AuthorizedJsonRequest extends JsonObjectRequest {
    public final HashMap<String, String> extraHeaders;
    public String url;
    public JSONObject requestBody;

    public AuthorizedJsonRequest(
            int method,
            String url,
            JSONObject body,
            HashMap<String, String> headers,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.extraHeaders = headers;
        this.url = url;
        this.requestBody = body;
        // 10000 ms socket timeout, 0 retries and a backoff multiplier of 0, so a request that
        // times out fails at once and is not resent.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                10000, 0, 0.0f);
        setRetryPolicy(retryPolicy);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error listener is called before logging, so logging never delays or blocks delivery
        // of the error.
        super.deliverError(error);
        String msg = String.format(StringDecoder.decode(""), url, extraHeaders, error.toString());
        Logger.log(StringDecoder.decode(""), msg);
    }

    @Override
    public void deliverResponse(JSONObject response) {
        JSONObject jsonResp = (JSONObject) response;

        String tag = StringDecoder.decode("");
        AdLogFormatter.appendLog(new StringBuilder().append(StringDecoder.decode("")), url, tag);
        if (requestBody != null) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + requestBody.toString());
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + jsonResp.toString());

        // optBoolean returns false when the field is missing or not a boolean, so such replies
        // take the error path.
        boolean success = jsonResp.optBoolean(StringDecoder.decode(""));
        if (success) {
            super.deliverResponse(jsonResp);
        } else {
            int code = jsonResp.optInt(StringDecoder.decode(""));
            int errCode = jsonResp.optInt(StringDecoder.decode(""));
            String toast = jsonResp.optString(StringDecoder.decode(""));

            CommonServerError err = new CommonServerError(jsonResp.toString());
            err.setCode(code);
            // Falls back to the plain code when the error code is absent or 0. For example, code
            // 500 and errCode 0 give an error code of 500.
            err.setErrorCode(errCode != 0 ? errCode : code);
            err.setToastMsg(toast);
            // Routed through this class's deliverError override, so server errors are logged the
            // same way as network errors.
            deliverError(err);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        JSONObject headersJson = StatsTracker.buildHeaders(Utils.getApp());
        // JSONObject.put replaces existing keys, so an extra header overrides a common header with
        // the same name.
        if (extraHeaders != null) {
            for (String k : extraHeaders.keySet()) {
                try {
                    headersJson.put(k, extraHeaders.get(k));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // All header values are sent as one JSON string under a single header
        Map<String, String> finalHeaders = new HashMap<>();
        String jsonStr = headersJson.toString();
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + jsonStr);
        finalHeaders.put(StringDecoder.decode(""), jsonStr);
        return finalHeaders;
    }
}
