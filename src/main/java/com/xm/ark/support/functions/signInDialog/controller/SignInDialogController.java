/*
 * Sends the sign-in dialog's server requests and reports each result only through EventBus, never
 * through a return value or callback. One shared instance, built from the application context,
 * owns a SignDialogNetController that forms each URL and request builder. Each method posts an
 * event with an int status code, and subscribers read that code to tell the stages apart.
 * hasShowCloseAd and postDouble use 0 for sent, 1 for parsed data attached and 2 for failed. The
 * award method uses only 2 and 3. Exceptions thrown while building or sending a request are
 * logged, not rethrown.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.sign.SignInDoubleBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class SignInDialogController {

    public Context context;
    public final SignDialogNetController netController;
    /**
     * Volatile so that a thread reading it outside the lock in getIns never sees a partly built
     * instance.
     */
    public volatile static SignInDialogController instance;

    public SignInDialogController(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to an
        // Activity that a caller passed in.
        this.context = context.getApplicationContext();
        netController = new SignDialogNetController(this.context);
    }

    /**
     * Double-checked locking: the first call creates the instance under the class lock, and later
     * calls return it and ignore their context argument.
     */
    public static SignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (SignInDialogController.class) {
                if (instance == null) {
                    instance = new SignInDialogController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取是否显示广告
     */
    public void hasShowCloseAd(int actId) {
        // 请求数据中
        EventBus.getDefault().post(new SignInShowAdEvent(0));
        // The second URL part is a decoded prefix with actId appended as decimal text, so an actId
        // of 12 makes it end in "12".
        String url = netController.getUrl(StringDecoder.decode(""), StringDecoder.decode("") + actId);
        try {
            netController.requestBuilder()
                    .Url(url)
                    .Json(new JSONObject())
                    .Success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // fastjson maps the whole response body onto SignInShowAdBean by field
                            // name, and the result rides on the status-1 event.
                            SignInShowAdBean data = JSON.parseObject(response.toString(), SignInShowAdBean.class);
                            // 请求完成
                            EventBus.getDefault().post(new SignInShowAdEvent(1, data));
                        }
                    }).Fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 请求失败
                            EventBus.getDefault().post(new SignInShowAdEvent(2));
                        }
                    }).Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            // Only errors raised while building or starting the request land here; failures Volley
            // reports for the request itself arrive through the Fail listener as status 2.
            LogUtils.loge(SignDialogNetController.logTag, e);
        }

    }

    /**
     * 获取翻倍数值
     */
    public void postDouble() {
        // 请求数据中
        EventBus.getDefault().post(new SignInDataEvent(0));
        // A POST with an empty JSON body; unlike hasShowCloseAd, the URL takes no id.
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            netController.requestBuilder()
                    .Url(url)
                    .Json(new JSONObject())
                    .Success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            SignInDoubleBean signInDoubleBean = JSON.parseObject(response.toString(), SignInDoubleBean.class);
                            // 请求完成
                            EventBus.getDefault().post(new SignInDataEvent(1, signInDoubleBean));
                        }
                    }).Fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 请求失败
                            EventBus.getDefault().post(new SignInDataEvent(2));
                        }
                    }).Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(SignDialogNetController.logTag, e);
        }

    }

    /**
     * 领取签到三次的奖励
     */
    public void postJddSignInThreeTimesAward() {
        // No in-flight event is posted first, so subscribers to SignInJddDataEvent see only the
        // outcome codes 2 or 3.
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            netController.requestBuilder()
                    .Url(url)
                    .Json(new JSONObject())
                    .Success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            SignInJddAwardBean signInJddAwardBean = JSON.parseObject(response.toString(), SignInJddAwardBean.class);
                            // 请求完成
                            if (signInJddAwardBean != null && signInJddAwardBean.getCoinCount() != 0) {
                                EventBus.getDefault().post(new SignInJddDataEvent(2, signInJddAwardBean));
                            } else {
                                EventBus.getDefault().post(new SignInJddDataEvent(3));
                            }
                        }
                    }).Fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 请求失败
                            EventBus.getDefault().post(new SignInJddDataEvent(3));
                        }
                    }).Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(SignDialogNetController.logTag, e);
        }

    }

}
