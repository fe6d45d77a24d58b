/*
 * Sends JSON payloads to a commerce host as fire-and-forget POST requests through one
 * FunNetController2 owned by a lazily created singleton. Each upload method wraps the caller's
 * data in a new parameter object, logs it, and sends it with the same retry policy. Success and
 * error callbacks are empty, so callers never learn the outcome. The encrypted variant
 * AES-encrypts the data and falls back to adding the plain data when encryption or a put fails.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电商API
 */
public class CommerceApi {

    /**
     * Volatile is required by the double-checked locking below, so a thread that sees a non-null
     * value also sees a fully constructed object.
     */
    public static volatile CommerceApi instance;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both passed the outer check from creating two instances.
     */
    public static CommerceApi getInstance() {
        if (instance == null) {
            synchronized (CommerceApi.class) {
                if (instance == null) {
                    instance = new CommerceApi();
                }
            }
        }
        return instance;
    }

    /**
     * Built while the singleton is constructed, so it takes whatever app context AdSdkCore returns
     * at the first getInstance call.
     */
    public FunNetController2 netController = new FunNetController2(AdSdkCore.getAppContext());

    /**
     * 上传JSON对象
     *
     * @param data JSON对象
     */
    public void uploadJson(final JSONObject data) {
        String url = netController.getHostCommerceNew(StringDecoder.decode(""));

        JSONObject param = new JSONObject();
        // A JSONException is only printed; the request is still sent with whatever was put before
        // the failure.
        try {
            param.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logd(FunNetController2.FUN_NAME, JSONUtils.formatJson(param.toString()));
        // Volley adds timeout times multiplier on each retry, so with 1.0 the timeout doubles:
        // 2500, 5000, 10000, 20000 ms over one first attempt and three retries.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 3, 1.0f);
        // request() only queues the call; this method returns before any response, and the empty
        // listeners drop the result.
        netController.requestBuilder()
                .Url(url)
                .Json(param)
                .retryPolicy(retryPolicy)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }).Method(Request.Method.POST).build().request();
    }

    /**
     * 上传要求flag为true的JSON对象
     *
     * @param data JSON对象
     */
    public void uploadJsonWithFlag(final JSONObject data) {
        String url = netController.getHostCommerceNew(StringDecoder.decode(""));

        JSONObject param = new JSONObject();
        try {
            // The boolean true is added before the data; otherwise the body and sending match
            // uploadJson.
            param.put(StringDecoder.decode(""), true);
            param.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.logd(FunNetController2.FUN_NAME, JSONUtils.formatJson(param.toString()));
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 3, 1.0f);
        netController.requestBuilder()
                .Url(url)
                .Json(param)
                .retryPolicy(retryPolicy)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }).Method(Request.Method.POST).build().request();
    }

    /**
     * 加密并上传JSON对象
     */
    public void uploadEncrypted(String orientation, JSONObject data) {
        String url = netController.getHostCommerceNew(StringDecoder.decode(""));

        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(""), orientation);
            // If encryption or any put throws, the catch below adds the unencrypted data instead,
            // keeping any fields already put before the failure.
            String encryptedData = AESUtils.encrypt(data.toString());
            param.put(StringDecoder.decode(""), encryptedData);
            param.put(StringDecoder.decode(""), true);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                param.put(StringDecoder.decode(""), data);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Only in debug mode is the unencrypted data logged; any logging exception is swallowed so
        // it never stops the upload below.
        if (AdSdkCore.isDebugMode()) {
            try {
                JSONObject debugObject = new JSONObject();
                debugObject.put(StringDecoder.decode(""), orientation);
                debugObject.put(StringDecoder.decode(""), data);
                LogUtils.logd(FunNetController2.FUN_NAME, JSONUtils.formatJson(debugObject.toString()));
            } catch (Exception e) {
            }
        }
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 3, 1.0f);
        netController.requestBuilder().Url(url)
                .Json(param)
                .retryPolicy(retryPolicy)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }).Method(Request.Method.POST).build().request();
    }
}
