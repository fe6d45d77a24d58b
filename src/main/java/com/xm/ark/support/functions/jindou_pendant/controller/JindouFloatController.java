/*
 * Fetches the pendant's reward config and requests a reward from the SDK's server, both as GET
 * requests sent through NetRequest on the application context. One lazily created instance is
 * shared by every view, and getConfig caches the config's coin value in a volatile field that
 * views read later through getCoin when they build a video transition. Both methods parse the JSON
 * reply with fastjson into JindouFloatConfig and hand it to the caller's listener. requestReward
 * also posts the remaining count on the default EventBus so that subscribed pendant views can
 * update. Failures reach the listener through PushErrorListener.
 */
package com.xm.ark.support.functions.jindou_pendant.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.PushErrorListener;
import unnamed.StringDecoder;

public class JindouFloatController {
    public static volatile JindouFloatController instance;

    /**
     * Stays 0 until a getConfig reply arrives; requestReward never updates it.
     */
    public volatile int coin;

    /**
     * Double-checked locking: because the field is volatile, a thread that passes the outer null
     * check sees a fully built instance.
     */
    public static JindouFloatController getInstance() {
        if (instance == null) {
            synchronized (JindouFloatController.class) {
                if (instance == null) {
                    instance = new JindouFloatController();
                }
            }
        }
        return instance;
    }

    public int getCoin() {
        return coin;
    }

    public void getConfig(final ICommonRequestListener <JindouFloatConfig> listener) {
        String url = NetSeverUtils.getBaseHost() + StringDecoder.decode("") + StringDecoder.decode("");
        NetRequest.requestBuilder(AdSdkCore.getAppContext())
                .Url(url)
                .Method(Request.Method.GET)
                .Success(new Response.Listener <JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply is parsed from its string form, and the coin is cached before
                        // the listener runs, so a listener that calls getCoin already sees the new
                        // value.
                        JindouFloatConfig config = JSON.parseObject(response.toString(), JindouFloatConfig.class);
                        coin = config.getCoin();
                        NetRequestNotify.success(listener, config);
                    }
                })
                .Fail(new PushErrorListener(listener))
                .build().request();
    }

    public void requestReward(final ICommonRequestListener <JindouFloatConfig> listener) {
        String url = NetSeverUtils.getBaseHost() + StringDecoder.decode("") + StringDecoder.decode("");
        NetRequest.requestBuilder(AdSdkCore.getAppContext())
                .Url(url)
                .Method(Request.Method.GET)
                .Success(new Response.Listener <JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JindouFloatConfig config = JSON.parseObject(response.toString(), JindouFloatConfig.class);
                        NetRequestNotify.success(listener, config);
                        // Posted after the listener is notified; it carries remain, so views
                        // subscribed to JindouReminChangeEvent can show or hide themselves.
                        EventBus.getDefault().post(new JindouReminChangeEvent(config.getRemain()));
                    }
                })
                .Fail(new PushErrorListener(listener))
                .build().request();
    }
}
