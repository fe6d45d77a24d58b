/*
 * Fetches the user's sign-in info and hands it to a caller-supplied listener on the UI thread. One
 * shared instance, built from the application context, owns a SignNetController that forms the URL
 * and the request builder. getSignInfo sends a GET with an empty JSON body. On success the body is
 * parsed into SignInfoBean, and on failure the Volley error message is passed on. Both paths
 * switch to the UI thread before calling the listener.
 */
package com.xm.ark.support.functions.sign_fuli.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.sign_fuli.data.SignInfoBean;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 签到信息
 */
public class SignController {
    public Context context;
    public final SignNetController netController;
    /**
     * Volatile for the double-checked locking in getsIns, so an unlocked read never sees a partly
     * built instance.
     */
    public volatile static SignController instance;

    public SignController(Context context) {
        this.context = context.getApplicationContext();
        netController = new SignNetController(this.context);
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static SignController getsIns(Context context) {
        if (instance == null) {
            synchronized (SignController.class) {
                if (instance == null) {
                    instance = new SignController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取签到信息
     *
     * @param listener 数据结果回调
     */
    public void getSignInfo(final ICommonRequestListener<SignInfoBean> listener) {
        String url = netController.getUrl(StringDecoder.decode(""));
        // No try/catch here, so an exception while building or sending the request propagates to
        // the caller instead of reaching the listener.
        netController.requestBuilder()
                .Url(url)
                .Json(new JSONObject())
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Parsing runs inside the Volley callback, and only the listener call is
                        // handed to ThreadUtils.runInUIThread.
                        SignInfoBean model = JSON.parseObject(response.toString(), SignInfoBean.class);
                        // A null listener is allowed: the response is still parsed, then dropped.
                        if (listener != null) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(model);
                                }
                            });
                        }
                    }
                }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // Throwable.getMessage can return null, so onFail may receive null
                            // rather than text.
                            listener.onFail(error.getMessage());
                        }
                    });
                }
            }
        }).Method(Request.Method.GET)
                .build()
                .request();

    }
}
