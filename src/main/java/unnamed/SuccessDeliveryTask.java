/*
 * Runnable carrying one successful okhttp call's data. run() prints the call, header, request and
 * response through OkhttpNetRequest.printSuccess, then hands the same response JSON to the
 * Volley-style listener.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * okhttp 请求成功：打印请求与返回，把返回交给成功回调
 */
public final class SuccessDeliveryTask implements Runnable {
    public final Call call;
    public final String header;
    public final JSONObject requestParams;
    public final JSONObject responseJson;
    public final Response.Listener<JSONObject> listener;

    public SuccessDeliveryTask(Call call, String header, JSONObject requestParams, JSONObject responseJson,
                               Response.Listener<JSONObject> listener) {
        this.call = call;
        this.header = header;
        this.requestParams = requestParams;
        this.responseJson = responseJson;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Printing comes first, so the log is written even if the listener then throws.
        OkhttpNetRequest.printSuccess(call, header, requestParams, responseJson);
        listener.onResponse(responseJson);
    }
}
