/*
 * Runs a withdrawal for the current user and reports its progress on the default EventBus. It
 * posts a WithdrawEvent with code 1 before the request goes out. On success it posts code 2 with
 * the parsed WithdrawBean, and on failure it posts code 3 after network error handling. One shared
 * instance is created lazily and holds the application context plus a WithdrawNetController that
 * sends the POST.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.AdSdkCore;

public class WithdrawController {

    public Context context;
    public WithdrawNetController netController;

    public WithdrawController(Context context) {
        // Only the application context is kept, so the long-lived singleton never holds a caller's
        // Activity.
        this.context = context.getApplicationContext();
        this.netController = new WithdrawNetController(context.getApplicationContext());
    }

    /**
     * Volatile, so a thread that sees a non-null value also sees the fully constructed controller.
     */
    public static volatile WithdrawController instance;

    public static WithdrawController getIns(Context context) {
        if (instance == null) {
            // The lock is the WithdrawNetController class object, so other code synchronizing on
            // that class contends with this first creation.
            synchronized (WithdrawNetController.class) {
                if (instance == null) {
                    // Only the first caller's context is ever used; later arguments to getIns are
                    // ignored.
                    instance = new WithdrawController(context);
                }
            }
        }
        return instance;
    }

    public void withdraw() {
        String userIdentify = AdSdkCore.sceneAdParams.getUserIdentify();
        // Posted before the request is sent, so listeners get code 1 ahead of either outcome
        // event.
        EventBus.getDefault().post(new WithdrawEvent(1));
        netController.withDraw(userIdentify, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The Volley JSON response is turned back into text and parsed by fastjson into
                // the bean that travels with code 2.
                WithdrawBean bean = JSON.parseObject(response.toString(), WithdrawBean.class);
                EventBus.getDefault().post(new WithdrawEvent(2, bean));
                // The server message is shown as a toast only when non-empty; null and an empty
                // string both skip it.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shared error handling runs before the code 3 event is posted.
                NetErrorHandler.handleNetError(context, error);
                EventBus.getDefault().post(new WithdrawEvent(3));
            }
        });
    }

}
