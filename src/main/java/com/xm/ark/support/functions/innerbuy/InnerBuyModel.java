/*
 * Sends this feature's purchase requests to the commerce host. Each public method builds its
 * endpoint URL with getUrl from one of the path constants. It then packs any arguments into a JSON
 * body and posts it through SecurityNetRequest with the caller's Volley listeners. The controller
 * keeps no state between calls beyond the context handed to the base class. Responses and failures
 * go straight to the supplied listeners, so callers translate them.
 */
package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class InnerBuyModel extends BaseNetController{

    /**
     * Endpoint paths handed to getUrl; each request method uses exactly one of them.
     */
    public static final String COMMODITY_LIST_PATH = StringDecoder.decode("");
    public static final String ORDER_COMMODITY_PATH = StringDecoder.decode("");
    public static final String ORDER_STATUS_PATH = StringDecoder.decode("");
    public static final String ORDER_HISTORY_PATH = StringDecoder.decode("");


    public InnerBuyModel(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * The host is overridden so that URLs built by this controller point at the commerce host from
     * NetSeverUtils.
     */
    @Override
    public String getHost() {
        return NetSeverUtils.getHostCommerceNew();
    }

    /**
     * Both fields are always put into the body. Because org.json drops a key whose value is null,
     * a null commodityID leaves that field out of the request.
     */
    public void orderWithCommodity(String commodityID, int commodityNum,
                                   Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        String url = getUrl(ORDER_COMMODITY_PATH);
        JSONObject ticketOrderBody = new JSONObject();
        try {
            ticketOrderBody.put(StringDecoder.decode(""), commodityID);
            ticketOrderBody.put(StringDecoder.decode(""), commodityNum);
        } catch (JSONException e) {
        }
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(ticketOrderBody)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * A null or empty commodityIDs builds no body at all, and the builder receives a null JSON
     * object. The presenter's overload without IDs sends exactly this.
     */
    public void queryCommodityList(String commodityIDs, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        String url = getUrl(COMMODITY_LIST_PATH);
        JSONObject ticketOrderBody = null;
        if (!TextUtils.isEmpty(commodityIDs)) {
            ticketOrderBody = new JSONObject();
            try {
                ticketOrderBody.put(StringDecoder.decode(""), commodityIDs);
            } catch (JSONException e) {
            }
        }

        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(ticketOrderBody)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * Takes no parameters, so the body is always null.
     */
    public void queryOrderHistoryList(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(ORDER_HISTORY_PATH);
        JSONObject ticketOrderBody = null;

        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(ticketOrderBody)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * Same shape as queryCommodityList: the orderID field is sent only when the ID is non-empty,
     * otherwise the body is null.
     */
    public void queryOrderStatus(String orderID,
                                 Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(ORDER_STATUS_PATH);
        JSONObject ticketOrderBody = null;
        if (!TextUtils.isEmpty(orderID)) {
            ticketOrderBody = new JSONObject();
            try {
                ticketOrderBody.put(StringDecoder.decode(""), orderID);
            } catch (JSONException e) {
            }
        }

        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(ticketOrderBody)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

}
