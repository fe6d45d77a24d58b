/*
 * Sends the two server calls of the Alipay login flow: fetching a login sign and binding Alipay
 * identifiers to the account. Each URL is built on the commerce host from a fixed service segment
 * and one of the two path constants. The request then goes through the inherited builder with
 * method code 1. Responses and errors go straight to the Volley listeners the caller passes in.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class AliLoginNetController extends BaseNetController {
    public AliLoginNetController(Context context) {
        super(context);
    }

    /**
     * Both paths are assigned once, in the static block below.
     */
    public static final String aiLoginSignPath;
    public static final String bindAliPath;

    static {
        StringDecoder.decode("");
        aiLoginSignPath = StringDecoder.decode("");
        bindAliPath = StringDecoder.decode("");
    }

    /**
     * 支付宝绑定
     */
    public void bindAli(String aliapiOpenID, String user_id, final Response.Listener<JSONObject> success,
                        Response.ErrorListener error) {
        // The body carries the open ID and the user ID. If a put fails, it is printed and the
        // request is still sent with the fields added so far.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), aliapiOpenID);
            json.put(StringDecoder.decode(""), user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), bindAliPath);
        requestBuilder().Url(url).Json(json).Success(success).Fail(error).Method(1)
                .build().request();
    }

    public void getAiLoginSign(final Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The request is sent with no JSON body; AliLoginService reads the sign out of the
        // response.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), aiLoginSignPath);
        requestBuilder().Url(url).Json(null).Success(success).Fail(error).Method(1)
                .build().request();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
