/*
 * Implements FunctionInnerBuy by forwarding each call to an InnerBuyModel and turning its Volley
 * responses into CallBackListener and CallBackErrorListener calls. Ordering is a two-stage flow.
 * The server's reply carries an order id and encrypted order info, which is AES-decrypted and
 * handed to IWeChatService.pay. Only that payment callback finally reports success with the order
 * id, or failure. The list queries share CommodityListListener and OrderErrorListener, while the
 * status query parses its reply with fastjson.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CommodityListListener;
import unnamed.OrderErrorListener;
import unnamed.StringDecoder;

public class InnerBuyPresenter implements FunctionInnerBuy {

    /**
     * Built once in the constructor from the same Application, so every request goes through one
     * controller instance.
     */
    public InnerBuyModel model;
    public Application application;

    public InnerBuyPresenter(Application application) {
        this.application = application;
        this.model = new InnerBuyModel(application);
    }

    @Override
    public void orderWithCommodity(OrderConfig order, final CallBackListener<OrderResult> successCallBack, final CallBackErrorListener errorCallBack) {

        // The anonymous listener runs later when Volley delivers the reply. The callbacks are
        // final so it can still reach them.
        model.orderWithCommodity(order.getCommodityID(), order.getCommodityNum(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // A null reply is reported as error code -1 and no payment is attempted.
                if (response == null) {
                    errorCallBack.onError(new CommonResp(-1, StringDecoder.decode("")));
                    return;
                }

                // optString yields an empty string rather than null for a missing key. A reply
                // without an order id therefore still produces a result, just with an empty id.
                final String orderId = response.optString(StringDecoder.decode(""));
                String orderInfo = response.optString(StringDecoder.decode(""));
                try {
                    // A decrypt failure, or any exception thrown while starting the payment, lands
                    // in the catch below as error -1. Success is reported only later, from
                    // paySuccess.
                    String payInfo = AESUtils.decrypt(orderInfo);
                    ModuleService.getService(IWeChatService.class).pay(application, payInfo, new IWXPayCallBack() {
                        @Override
                        public void payFail(int errorCode, String message) {
                            // The payment's own error code and message are passed through
                            // unchanged.
                            errorCallBack.onError(new CommonResp(errorCode, message));
                        }

                        @Override
                        public void paySuccess() {
                            // The result carries only the order id captured from the server reply
                            // before payment began.
                            OrderResult result = new OrderResult();
                            result.setOrderId(orderId);
                            successCallBack.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    errorCallBack.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
            }
        }, new OrderErrorListener(errorCallBack));

    }

    /**
     * The IDs are passed through as given; null or empty IDs make the model send no body.
     */
    @Override
    public void queryCommodityList(String commodityIDs, final CallBackListener<JSONArray> successCallBack, final CallBackErrorListener errorCallBack) {

        model.queryCommodityList(commodityIDs, new CommodityListListener(successCallBack, errorCallBack), new OrderErrorListener(errorCallBack));

    }

    @Override
    public void queryOrderHistoryList(final CallBackListener<JSONArray> successCallBack, final CallBackErrorListener errorCallBack) {

        // Reuses CommodityListListener, so the history reply goes through the same success and
        // error handling as the commodity list.
        model.queryOrderHistoryList(new CommodityListListener(successCallBack, errorCallBack), new OrderErrorListener(errorCallBack));

    }

    @Override
    public void queryOrderStatus(String orderID, final CallBackListener<OrderStatus> successCallBack, final CallBackErrorListener errorCallBack) {
        // Unlike the other queries, transport errors here are converted directly by
        // CommonResp.dealByVolleyError instead of going through OrderErrorListener.
        model.queryOrderStatus(orderID, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // fastjson maps the whole reply onto OrderStatus. A null parse result is reported
                // as error -1.
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    successCallBack.onSuccess(orderStatus);
                } else {
                    errorCallBack.onError(new CommonResp(-1, StringDecoder.decode("")));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorCallBack.onError(CommonResp.dealByVolleyError(volleyError));
            }
        });
    }

    /**
     * Overload without IDs: passing null makes the model post no body.
     */
    @Override
    public void queryCommodityList(CallBackListener<JSONArray> successCallBack, CallBackErrorListener errorCallBack) {
        queryCommodityList(null, successCallBack, errorCallBack);
    }
}
