/*
 * Builds and sends POST requests for withdrawal endpoints through the inherited requestBuilder.
 * Each method wraps its arguments in a new JSON body and passes the caller's Volley listeners
 * straight to the request, so results arrive only through those callbacks. Most methods address
 * the commerce host through NetSeverUtils.getUrl with two path parts. withDraw instead uses the
 * inherited getUrl and sets a success code of 1. An exception while building the body or request
 * is caught and printed rather than passed to the fail listener, and no state is kept between
 * calls.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class WithdrawNetController extends BaseNetController {

    /**
     * Within this class the tag is used only when withDraw logs a failure.
     */
    public static final String logTag = StringDecoder.decode("");

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }


    /**
     * Sends a single-field body holding id; the response goes to success or fail, and this method
     * returns nothing.
     */
    public void pointsAllWithdrawPage(String id, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), id);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same single-field body and listener handling as pointsAllWithdrawPage, built against its own
     * path arguments.
     */
    public void pointsWithdrawPage(String id, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), id);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void withDraw(String id, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        // Unlike the other methods, the URL comes from the inherited getUrl rather than from the
        // commerce host helper.
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), id);
            // This is the only request here that calls SuccessCode, setting it to 1; the others
            // leave the builder's default in place.
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .SuccessCode(1)
                    .build()
                    .request();
        } catch (Exception e) {
            // Failures here are logged under logTag as well as printed.
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }
    }


    /**
     * Two-field body: orderId and id, each stored as a string value.
     */
    public void withdrawApplyWithdrawId(String orderId, String id, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), orderId);
            json.put(StringDecoder.decode(""), id);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload that adds index as a third field, stored as a JSON number alongside orderId and id.
     */
    public void withdrawApplyWithdrawId(int index, String orderId, String id, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), orderId);
            json.put(StringDecoder.decode(""), id);
            json.put(StringDecoder.decode(""), index);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
