/*
 * Fetches one WeChat task's settings from the server and opens the mini program it names. getIns
 * lazily builds one shared instance that holds the application context and a
 * WechatTaskNetController. getAndExecWxTask sends a GET to the task path plus the task id. On
 * success it reads the mini program user name from the response and builds a signed packet header
 * from NetSeverUtils. It joins response fields and that header into the path given to
 * WechatUtils.launchMiniProgram. Request failures are ignored.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class WechatTaskController {

    public Context context;
    public final WechatTaskNetController netController;
    /**
     * Volatile, so the double-checked lock in getIns never hands out a partly built instance to
     * another thread.
     */
    public static volatile WechatTaskController instance;

    public WechatTaskController(Context context) {
        // The application context is kept so that the singleton does not hold on to the Activity
        // or other context passed in.
        this.context = context.getApplicationContext();
        netController = new WechatTaskNetController(this.context);
    }

    public static WechatTaskController getIns(Context context) {
        if (null == instance) {
            synchronized (WechatTaskController.class) {
                if (null == instance) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    instance = new WechatTaskController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取微信小程序配置
     */
    public void getAndExecWxTask(final String taskId) {

        Response.Listener listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String appAd = response.optString(StringDecoder.decode(""));
                try {
                    JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
                    // The timestamp is put in before signing, so the signature is computed over a
                    // header that already holds it.
                    pheadJson.put(StringDecoder.decode(""), System.currentTimeMillis());
                    String sign = EncodeUtils.signJson(pheadJson);
                    // The sign is added only after it has been computed from the rest of the
                    // header.
                    pheadJson.put(StringDecoder.decode(""), sign);
                    SecureVerifier.SecureVerifyAdHead(pheadJson);

                    //包头
                    String pHead = pheadJson.toString();
                    // The launch path is one response field, the serialized header and a second
                    // response field, joined by decoded separators.
                    String extraData = response.optString(StringDecoder.decode(""))
                            + StringDecoder.decode("") + pHead + StringDecoder.decode("")
                            + response.optString(StringDecoder.decode(""));
                    WechatUtils.launchMiniProgram(context, appAd, extraData, true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Errors are dropped, so a failed request leaves the caller with no callback and no
        // launch.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        };

        String url = netController.getUrl(WechatTaskNetController.TASK_PATH + taskId);
        JSONObject jsonObject = new JSONObject();

        // An empty JSON object is passed as the body even though the method is GET.
        netController.requestBuilder().Url(url).Json(jsonObject)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.GET)
                .build().request();
    }
}
