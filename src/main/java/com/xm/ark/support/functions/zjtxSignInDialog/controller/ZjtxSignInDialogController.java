/*
 * Lazily created singleton, bound to the application context, that sends two sign-in requests and
 * reports them only through EventBus. Each method first posts a state-0 event, then sends a
 * request with an empty JSON body. A response is parsed with fastjson into a bean and posted with
 * state 1; a Volley error posts state 2. Callers must subscribe to ZjtxSignInShowAdEvent or
 * ZjtxSignInDataEvent, because neither method returns a result.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDoubleBean;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInShowAdBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ZjtxSignInDialogController {

    /**
     * volatile is what makes the double-checked locking in getIns correct: another thread can
     * never see a reference to a half-constructed controller.
     */
    public volatile static ZjtxSignInDialogController instance;

    public Context context;
    public final ZjtxSignDialogNetController netController;

    public ZjtxSignInDialogController(Context applicationContext) {
        // The singleton keeps the application context rather than the caller's context, so it does
        // not hold on to an Activity.
        this.context = applicationContext.getApplicationContext();
        netController = new ZjtxSignDialogNetController(this.context);
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance and
     * ignore their argument.
     */
    public static ZjtxSignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (ZjtxSignInDialogController.class) {
                if (instance == null) {
                    instance = new ZjtxSignInDialogController(context);
                }
            }
        }
        return instance;
    }

    public void hasShowCloseAd(int taskScene) {
        // event states: 0 = start, 1 = success, 2 = error
        EventBus.getDefault().post(new ZjtxSignInShowAdEvent(0));

        Response.Listener listener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                ZjtxSignInShowAdBean bean = JSON.parseObject(response.toString(), ZjtxSignInShowAdBean.class);
                EventBus.getDefault().post(new ZjtxSignInShowAdEvent(1, bean));
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new ZjtxSignInShowAdEvent(2));
            }
        };

        // taskScene is appended to a decoded prefix to form the second getUrl argument. For
        // example, scene 3 gives that prefix followed by "3".
        String url = netController.getUrl(StringDecoder.decode(""), StringDecoder.decode("") + taskScene);

        // An exception while building or queuing the request is only logged. In that case no state
        // 1 or 2 event follows the state 0 already posted.
        try {
            JSONObject object = new JSONObject();
            netController.requestBuilder().Url(url)
                    .Json(object)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(ZjtxSignDialogNetController.TAG, e);
        }
    }


    /**
     * Same start, success and error flow as hasShowCloseAd, but with no parameters, a POST
     * request, and results delivered as ZjtxSignInDataEvent.
     */
    public void postDouble() {
        // event states: 0 = start, 1 = success, 2 = error
        EventBus.getDefault().post(new ZjtxSignInDataEvent(0));

        Response.Listener listener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                ZjtxSignInDoubleBean bean = JSON.parseObject(response.toString(), ZjtxSignInDoubleBean.class);
                EventBus.getDefault().post(new ZjtxSignInDataEvent(1, bean));
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new ZjtxSignInDataEvent(2));
            }
        };

        String url = netController.getUrl(StringDecoder.decode(""));

        try {
            JSONObject object = new JSONObject();
            netController.requestBuilder().Url(url)
                    .Json(object)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(ZjtxSignDialogNetController.TAG, e);
        }
    }
}
