/*
 * Builds a JSON request from the stored method code, URL and parameters and hands it to a shared
 * Volley queue. The requester that holds the queue is created lazily in the app state on first
 * use. Success responses go to a JsonResponseListener5 and errors go to the requester's
 * deliverError, both with the caller's callback. Call addParam to fill the parameter map before
 * calling execute.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对网络请求的封装；
 *
 */
public class RequestBuilder2 {

    public HashMap<String, Object> params;

    public String url;

    public int method;

    public <T>RequestHandle execute(final IResponse<T> callback) {


        int method = this.method;
        String url = this.url;
        HashMap<String, Object> params = this.params;

        // The requester is created only if the app state has none, and later calls reuse it.
        AppState appState = AppState.Holder.instance;
        if (appState.settings == null) {
            Application application = appState.application;
            appState.settings = new VolleyRequester(application);
        }
        VolleyRequester service = (VolleyRequester) appState.settings;
        int passParams = 0;
        RequestQueue requestQueue = service.requestQueue;
        //把自身的请求方式 1~4 转换成 Volley 的请求方式
        switch (method) {
            case 1:
                passParams = Request.Method.GET;
                break;
            case 2:
                passParams = Request.Method.POST;
                break;
            case 3:
                passParams = Request.Method.PUT;
                break;
            case 4:
                passParams = Request.Method.DELETE;
                break;
            // Any code other than 1 to 4 becomes TRACE; for example, 2 maps to POST and 0 maps to
            // TRACE.
            default:
                passParams = Request.Method.TRACE;
                break;

        }

        JSONObject data = new JSONObject();
        // With no parameters the inner object stays empty; a key whose put throws is logged and
        // skipped.
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    data.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        //把参数包装到外层的 JSON 中
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode("VVBGVA=="), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONObject> listener = new JsonResponseListener5(service, callback);
        Response.ErrorListener task1 = (VolleyError error) -> service.deliverError(callback, error);
        AuthorizedJsonRequest jsonRequest = new AuthorizedJsonRequest(passParams, url, jsonObject, null, listener, task1);
        requestQueue.add(jsonRequest);
        // The requester itself is returned as the request handle.
        return service;



    }

    public RequestBuilder2 addParam(String key, Object value) {
        // The map is created on the first add, a repeated key overwrites its earlier value, and
        // returning this lets calls chain.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

}
