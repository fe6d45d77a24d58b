/*
 * Supplies the wheel feature's function name to BaseNetController and adds one helper that fetches
 * a reward by id. The helper builds its URL by appending the id to a decoded path, sends an empty
 * JSON body with method code 0, and passes the caller's callbacks straight through.
 * WheelController sends all of its other requests through this object's requestBuilder and getUrl,
 * and uses its tag for logging.
 */
package com.xm.ark.support.functions.wheel.controller;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 描述 ：Funciton-转盘的API请求接口
 */
public class WheelNetController extends BaseNetController {

    /**
     * The simple class name, used as the log tag here and in WheelController's catch blocks.
     */
    public final String tag = getClass().getSimpleName();

    public WheelNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }


    public void requestRewardByIndex(int rewardId, Response.Listener<JSONObject> listener, Response.ErrorListener responseListener) {
        // The id is appended to the path as decimal text; for example, id 12 adds 12 to the end of
        // the decoded prefix.
        String url = getUrl(StringDecoder.decode("") + rewardId);
        try {
            JSONObject jsonObject = new JSONObject();
            requestBuilder().Url(url).Json(jsonObject).Success(listener).Fail(responseListener).Method(0).build().request();
        } catch (Exception e) {
            // A build or send failure is only logged, so neither callback passed in is invoked for
            // it.
            LogUtils.loge(tag, e);
            e.printStackTrace();
        }
    }

}
