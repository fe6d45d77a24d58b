/*
 * Sends the WeChat bind request for WxBindManager. bindWx packs the avatar URL, nickname, openid
 * and unionId into a JSON body and POSTs it to the bind path, which getUrl resolves against the
 * commerce host. The caller's listeners receive the Volley response or error.
 */
package com.xm.ark.base.wx;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 绑定接口
 */

public class WxBindNetController extends BaseNetController {

    private static final String API_BIND = StringDecoder.decode("");

    public WxBindNetController(Context context) {
        super(context);
    }

    @Override public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * Both the new and the old path are resolved against the same new commerce host.
     */
    @Override public String getUrl(String newPath, String oldPath) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), newPath, oldPath);
    }

    public void bindWx(final String avatarUrl, final String nickname, final String openid, final String unionId,
                       final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        // A failing put is only printed; the request below is still sent, carrying the fields
        // added before the failure.
        try {
            json.put(StringDecoder.decode(""), avatarUrl);
            json.put(StringDecoder.decode(""), nickname);
            json.put(StringDecoder.decode(""), openid);
            json.put(StringDecoder.decode(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call builds and sends a fresh request, and nothing here suppresses repeated binds;
        // WxBindManager's flag is what stops them.
        requestBuilder()
                .Url(getUrl(API_BIND))
                .Json(json)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

}
