/*
 * Sends a POST whose JSON body carries a goldTrace value, through a lazily created singleton that
 * owns a WinningDialogNetController. Progress is reported over the default EventBus as
 * ThirdPartyDataEvent: 0 before sending, 1 on a successful response and 2 on a Volley error.
 * Subscribers elsewhere react to these states, and the response body itself is not read.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class WinningDialogController {

    /**
     * volatile makes the double-checked locking in getIns safe, so other threads never see a
     * half-built instance.
     */
    public static volatile WinningDialogController instance;
    public Context appContext;
    public final WinningDialogNetController netController;

    public WinningDialogController(Context context) {
        // The application context is kept so the singleton does not hold an Activity alive.
        appContext = context.getApplicationContext();
        netController = new WinningDialogNetController(appContext);
    }

    public static WinningDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (WinningDialogController.class) {
                if (instance == null) {
                    // Only the context from the first call is used; contexts passed to later calls
                    // are ignored.
                    instance = new WinningDialogController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 第三方福利双倍
     */
    public void thirdPartyDouble(String goldTrace) {
        // State 0 is posted before any request work, so subscribers learn that a request has
        // started.
        EventBus.getDefault().post(new ThirdPartyDataEvent(0));
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                // On success the JSON result is discarded, and state 1 is posted with a null
                // second argument.
                EventBus.getDefault().post(new ThirdPartyDataEvent(1, null));
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                EventBus.getDefault().post(new ThirdPartyDataEvent(2));
            }
        };
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), goldTrace);
            netController.requestBuilder()
                    .Url(url)
                    .Json(body)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // This path only logs, so after a failure here no ThirdPartyDataEvent follows the
            // initial 0.
            LogUtils.loge(WinningDialogNetController.TAG, e);
        }
    }
}
