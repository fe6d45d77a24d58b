/*
 * Fetches one ad per ad unit over HTTP and sends the parsed ad, or an error message, back to a
 * listener on the UI thread. A lazily built singleton holds the application context and a network
 * controller. requestAd builds a GET request whose success callback parses one field of the
 * response into an HdAdBean. A failed parse, a missing jump protocol and a network error all go
 * through postError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.json.JSONObject;

public class HudongAdManager {
    public final FunNetController netController;
    public Context context;
    public static volatile HudongAdManager instance;

    static {
        StringDecoder.decode("");
    }

    /**
     * Keeps the application context rather than the caller's context, so the long-lived singleton
     * does not hold on to an activity.
     */
    public HudongAdManager(Context context) {
        this.context = context.getApplicationContext();
        netController = new FunNetController(this.context);
    }

    /**
     * Double-checked locking on the volatile field builds a single instance. The context passed on
     * any later call is ignored.
     */
    public static HudongAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HudongAdManager.class) {
                if (instance == null) {
                    instance = new HudongAdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Logs the message first. With a listener, the failure is then delivered on the UI thread;
     * with a null listener, only the log line is written.
     */
    public static void postError(HudongAdManager manager, AdInteractionListener listener, final String s) {
        LogUtils.logi(null, s);
        if (listener != null) {
            ThreadUtils.runInUIThread(new FailCallbackRunnable(manager, listener, s));
        }
    }

    public void requestAd(String adUnitId, HdAdListener listener) {

        BaseNetController requestController = netController;
        Response.Listener<JSONObject> successListener = new HdAdRequest.ResponseCallback(listener) {
            @Override
            public void onResponse(JSONObject response) {

                // The bean is read from one string field of the response, not from the whole body.
                // optString gives an empty string when that field is missing.
                HdAdBean hdAdBean = JSON.parseObject(response.optString(StringDecoder.decode("")),
                        HdAdBean.class);
                if (hdAdBean == null) {
                    postError(HudongAdManager.this, listener, StringDecoder.decode(""));
                    return;
                }

                // An ad without a jump protocol counts as a failure, so the listener only receives
                // beans that carry one.
                if (TextUtils.isEmpty(hdAdBean.getJumpProtocol())) {
                    postError(HudongAdManager.this, listener, StringDecoder.decode(""));
                } else {
                    if (listener != null) {
                        ThreadUtils.runInUIThread(new AdDataTask(this, hdAdBean));
                    }
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                postError(HudongAdManager.this, listener, error.getMessage());
            }
        };

        // The ad unit id is appended to a decoded path, and the controller turns that path into
        // the full URL. The empty JSON body is sent with a GET request.
        String url = requestController.getUrl(StringDecoder.decode("") + adUnitId);
        JSONObject jsonBody = new JSONObject();
        requestController.requestBuilder()
                .Url(url)
                .Json(jsonBody)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.GET)
                .build()
                .request();

    }
}
