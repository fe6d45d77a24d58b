/*
 * Delivers a server error back to a Volley error listener as a Runnable. It first logs the call
 * through OkhttpNetRequest.printSuccess, using the URL, the request parameters and the response
 * JSON. It then hands the stored QuavafenServerError to the listener.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 返回错误
 */
public final class ErrorDeliveryTask implements Runnable {
    public final Call call;
    public final String url;
    public final JSONObject requestParams;
    public final JSONObject responseJson;
    public final Response.ErrorListener errorListener;
    public final QuavafenServerError error;

    public ErrorDeliveryTask(Call call, String url, JSONObject requestParams, JSONObject responseJson, Response.ErrorListener errorListener, QuavafenServerError error) {
        this.call = call;
        this.url = url;
        this.requestParams = requestParams;
        this.responseJson = responseJson;
        this.errorListener = errorListener;
        this.error = error;
    }

    public final void run() {
        // Logging happens before delivery, so the exchange is printed even if the listener throws.
        OkhttpNetRequest.printSuccess(this.call, this.url, this.requestParams, this.responseJson);
        this.errorListener.onErrorResponse(this.error);
    }
}
