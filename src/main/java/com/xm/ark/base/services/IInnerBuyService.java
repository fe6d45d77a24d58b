/*
 * Defines an in-app purchase service by joining the module-service marker with FunctionInnerBuy,
 * and supplies EmptyService, which implements FunctionInnerBuy alone. Each EmptyService method
 * writes one warning and returns, so no success or error listener is called and a caller waiting
 * on them gets no reply.
 */
package com.xm.ark.base.services;

import androidx.annotation.Keep;

import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONArray;

import unnamed.StringDecoder;

@Keep
public interface IInnerBuyService extends IModuleService, FunctionInnerBuy {

    String TAG = StringDecoder.decode("");

    /**
     * Implements only FunctionInnerBuy, not IInnerBuyService, and unlike the other EmptyService
     * classes here it does not extend BaseModuleService.
     */
    final class EmptyService implements FunctionInnerBuy {
        private static final String ERROR_MSG = StringDecoder.decode("");

        /**
         * Logs a warning as soon as an instance is created, before any purchase call is made.
         */
        public EmptyService() {
            LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> callBackListener, CallBackErrorListener callBackErrorListener) {
            LogUtils.logw(StringDecoder.decode(""), ERROR_MSG);
        }

        @Override
        public void queryCommodityList(String s, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
            LogUtils.logw(StringDecoder.decode(""), ERROR_MSG);
        }

        @Override
        public void queryOrderHistoryList(CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
            LogUtils.logw(StringDecoder.decode(""), ERROR_MSG);
        }

        @Override
        public void queryOrderStatus(String orderNumber, CallBackListener<OrderStatus> callBackListener, CallBackErrorListener callBackErrorListener) {
            LogUtils.logw(StringDecoder.decode(""), ERROR_MSG);
        }

        /**
         * Overload without the leading String argument; it behaves the same as the other
         * queryCommodityList.
         */
        @Override
        public void queryCommodityList(CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
            LogUtils.logw(StringDecoder.decode(""), ERROR_MSG);
        }
    }
}
