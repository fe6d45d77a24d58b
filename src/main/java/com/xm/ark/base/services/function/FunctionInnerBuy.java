/*
 * Declares the in-app purchase operations a module offers: listing commodities, all of them or by
 * type; placing an order; and querying one order's status or the order history. Each reports back
 * through a success callback carrying a JSON array or a result object, and through a separate
 * error callback. Nested Lombok data classes carry the order request, the status and the result.
 * CommodityType groups the string constants accepted as the type filter.
 */
package com.xm.ark.base.services.function;

import androidx.annotation.Keep;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

import lombok.Data;
import unnamed.StringDecoder;

public interface FunctionInnerBuy {

    void queryOrderHistoryList(CallBackListener<JSONArray> successBlock, CallBackErrorListener errorListener);

    /**
     * 服务端支付订单
     */
    @Keep
    void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> successBlock, CallBackErrorListener errorListener);

    /**
     * 服务端查询订单状态
     *
     * @param commodityID   商品ID
     */
    @Keep
    void queryOrderStatus(String commodityID, CallBackListener<OrderStatus> successBlock, CallBackErrorListener errorListener);

    /**
     * 查询商品列表
     */
    @Keep
    void queryCommodityList(CallBackListener<JSONArray> successBlock, CallBackErrorListener errorListener);

    /**
     * 查询商品列表
     *
     * @param commodityType 商品类型
     */
    @Keep
    void queryCommodityList(@CommodityType String commodityType, CallBackListener<JSONArray> successBlock, CallBackErrorListener errorListener);


    /**
     * 商品类型
     */
    @Keep
    @interface CommodityType {
        /**
         * 消耗性商品
         */
        String TYPE_COMSUMABLE = StringDecoder.decode("");
        /**
         * 永久型商品
         */
        String TYPE_NO_COMSUMABLE = StringDecoder.decode("");
        /**
         * 自动续费商品
         */
        String TYPE_AUTO_RENEWAL = StringDecoder.decode("");
        /**
         * 非自动续费 周期性商品
         */
        String TYPE_NO_AUTO_RENEWAL = StringDecoder.decode("");
    }


    /**
     * Lombok Data generates getters, setters, equals, hashCode and toString for the private
     * fields. The fields stay null or 0 until a setter is called.
     */
    @Data
    @Keep
    class OrderConfig {
        /**
         * 商品ID
         */
        @Keep
        private String commodityID;
        /**
         * 商品数量
         */
        @Keep
        private int commodityNum;
    }

    @Data
    @Keep
    class OrderStatus {
        /**
         * 订单状态
         */
        @Keep
        private int status;
        /**
         * 状态说明
         */
        @Keep
        private String desc;
    }

    @Data
    @Keep
    class OrderResult {
        private String orderId;
    }


}
