/*
 * Runs the lucky-wheel feature's network calls as one process-wide singleton and hands each
 * outcome back either through EventBus or through a caller's listener. Every request goes through
 * the shared WheelNetController: a path is resolved with getUrl, a JSON body is built, and the
 * request is sent with success and failure callbacks. The event-style methods post a WheelEvent
 * before sending and then a different WheelEvent code on success or on failure, so subscribers see
 * a start signal followed by exactly one outcome. The listener-style overloads wrap the caller's
 * ICommonRequestListener instead and post nothing. Successful draws also advance continueCount,
 * which markLastAutoPopIntervalTime can snapshot.
 */
package com.xm.ark.support.functions.wheel.controller;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.wheel.data.WheelDataBean;
import com.xm.ark.support.functions.wheel.data.WheelGetRedPacketReward;
import com.xm.ark.support.functions.wheel.data.WheelGetReward;
import com.xm.ark.support.functions.wheel.data.WheelLotteyDarwBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.RedPacketSuccessListener;
import unnamed.CityConfigManager;
import unnamed.RewardUnitUtils;
import unnamed.NetErrorListener;
import unnamed.RequestResponseListener;
import unnamed.StringDecoder;
import unnamed.PushErrorListener;
import unnamed.RewardSuccessListener;

public class WheelController {

    public static String logTag = StringDecoder.decode("");

    /**
     * Volatile so the double-checked locking in getIns never publishes a partly constructed
     * controller to another thread.
     */
    public static volatile WheelController instance;

    /**
     * Holds a snapshot of continueCount taken by markLastAutoPopIntervalTime; nothing else in this
     * class writes it.
     */
    public volatile int lastAutoPopIntervalTime;

    /**
     * Number of successful draw responses since the singleton was created; it starts at 0 and is
     * only incremented in requestLotteryDarw's success callback.
     */
    public int continueCount;

    public Context context;

    public WheelNetController netController;

    /**
     * Keeps only the application context, for itself and for the net controller, so the long-lived
     * singleton never holds on to an Activity passed in by a caller.
     */
    public WheelController(Context context) {
        this.context = context.getApplicationContext();
        this.netController = new WheelNetController(context.getApplicationContext());
    }

    /**
     * Creates the instance on the first call only; later calls return the same object and ignore
     * their context argument.
     */
    public static WheelController getIns(Context context) {
        if (instance == null) {
            synchronized (WheelController.class) {
                if (instance == null) {
                    instance = new WheelController(context);
                }
            }
        }
        return instance;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public int getLastAutoPopIntervalTime() {
        return lastAutoPopIntervalTime;
    }

    /**
     * 获取插屏间隔时间
     *
     * @return 插屏间隔时间时间
     */
    public int getShowAdInterval() {
        ConfigBean config = CityConfigManager.getInstance(context).config;
        // With no loaded config the interval is reported as 0 rather than failing.
        if (config == null) {
            return 0;
        }
        return config.getTurnTablePopInterval();
    }


    /**
     * Records the current draw count. For example, after three successful draws this stores 3, and
     * the value stays there until the next mark.
     */
    public void markLastAutoPopIntervalTime() {
        this.lastAutoPopIntervalTime = continueCount;
    }

    /**
     * Success and failure both go to wrappers built around the caller's listener. An exception
     * thrown while building or sending is only logged here, so no failure callback comes from this
     * method in that case.
     */
    public void requestCountdownTimeConfig(ICommonRequestListener<JSONObject> listener) {
        RequestResponseListener successListener = new RequestResponseListener(listener);
        PushErrorListener errorListener = new PushErrorListener(listener);
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            netController.requestBuilder().Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            LogUtils.loge(netController.tag, e);
            e.printStackTrace();
        }
    }

    /**
     * Posts event 4 before the request starts. A response posts 6 with the parsed
     * WheelLotteyDarwBean, and a network error posts 5.
     */
    public void requestLotteryDarw() {
        EventBus.getDefault().post(new WheelEvent(4));
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Incremented before parsing, so the count still rises if fastjson later throws on
                // the response.
                continueCount++;

                WheelLotteyDarwBean wheel = JSON.parseObject(response.toString(), WheelLotteyDarwBean.class);
                EventBus.getDefault().post(new WheelEvent(6, wheel));
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure event is posted before the shared network-error handling runs;
                // requestWheelCoinDouble uses the opposite order.
                EventBus.getDefault().post(new WheelEvent(5));
                NetErrorHandler.handleNetError(context, error);
            }
        };
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            netController.requestBuilder().Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            LogUtils.loge(netController.tag, e);
            e.printStackTrace();
        }
    }

    /**
     * 转盘点击触发广告获取奖励，带toast
     */
    public void requestWheelClickAdReward() {
        // Shows a toast only when the response carries a nested data object with a positive
        // amount. A missing object, or an amount of 0 or less, ends silently, and errors are only
        // logged.
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject data = response.optJSONObject(StringDecoder.decode(""));
                if (data == null) {
                    return;
                }
                final int amount = data.optInt(StringDecoder.decode(""));
                if (amount > 0) {
                    // The toast is posted to the UI thread so it is shown there whatever thread
                    // delivers the callback.
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // The format is filled with the granted amount and the current reward
                            // unit; for example, an amount of 50 is inserted as 50 before the unit
                            // text.
                            ToastUtils.makeText(context, String.format(StringDecoder.decode(""), amount, RewardUnitUtils.getRewardUnit()), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(logTag, StringDecoder.decode("") + error.getMessage());
            }
        };
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            netController.requestBuilder().Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            LogUtils.loge(netController.tag, e);
            e.printStackTrace();
        }
    }


    /**
     * Posts event 10 before sending, then 12 on success or 11 after the network-error handling.
     * The response body is not read.
     */
    public void requestWheelCoinDouble(long detailId, int detailType, int multiple) {
        EventBus.getDefault().post(new WheelEvent(10));
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                EventBus.getDefault().post(new WheelEvent(12));
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHandler.handleNetError(context, error);
                EventBus.getDefault().post(new WheelEvent(11));
            }
        };
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            // The body carries the detail type, the detail id and the multiple under three
            // separate keys. A JSONException thrown by put falls into the catch below, so the
            // request is never sent and no outcome event follows event 10.
            jsonObject.put(StringDecoder.decode(""), detailType);
            jsonObject.put(StringDecoder.decode(""), detailId);
            jsonObject.put(StringDecoder.decode(""), multiple);
            netController.requestBuilder().Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            LogUtils.loge(netController.tag, e);
            e.printStackTrace();
        }
    }

    /**
     * Posts event 1, then 3 with the parsed WheelDataBean on success or 2 on failure. Failures
     * here skip NetErrorHandler, so the user gets no error message from this path.
     */
    public void requestWheelData() {
        EventBus.getDefault().post(new WheelEvent(1));
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                WheelDataBean wheel = JSON.parseObject(response.toString(), WheelDataBean.class);

                EventBus.getDefault().post(new WheelEvent(3, wheel));
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new WheelEvent(2));
            }
        };
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            // This request is built with method code 0, while the other direct requests in this
            // class use 1.
            netController.requestBuilder().Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(0).build().request();
        } catch (Exception e) {
            LogUtils.loge(netController.tag, e);
            e.printStackTrace();
        }
    }


    /**
     * The listener-style counterpart of requestWheelGetReward(int); it reports only to the wrapped
     * caller listener and posts no WheelEvent.
     */
    public void requestWheelGetReward(int id, ICommonRequestListener<WheelGetReward> listener) {
        netController.requestRewardByIndex(id, new RewardSuccessListener(listener), new NetErrorListener(listener));

    }

    /**
     * Same request pattern as requestCountdownTimeConfig, but the success side is wrapped by
     * RedPacketSuccessListener for the red-packet reward type.
     */
    public void requestWheelRedPacketReward(ICommonRequestListener<WheelGetRedPacketReward> listener) {
        RedPacketSuccessListener successListener = new RedPacketSuccessListener(listener);
        PushErrorListener errorListener = new PushErrorListener(listener);
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            netController.requestBuilder().Url(url).Json(jsonObject).Success(successListener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            LogUtils.loge(netController.tag, e);
            e.printStackTrace();
        }
    }

    /**
     * Posts event 7, then 9 with the parsed WheelGetReward on success or 8 on failure; the URL is
     * built by requestRewardByIndex.
     */
    public void requestWheelGetReward(int id) {
        EventBus.getDefault().post(new WheelEvent(7));
        netController.requestRewardByIndex(id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                WheelGetReward wheel = JSON.parseObject(response.toString(), WheelGetReward.class);
                EventBus.getDefault().post(new WheelEvent(9, wheel));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new WheelEvent(8));
            }
        });
    }
}
