/*
 * Declares WeChat login authorization, the relay of SDK responses and login results keyed by an
 * int hash code, a web login callback and payment. EmptyService logs a warning for every call
 * except pay, and only callWxLoginAuthorize reports back, with a failed login result.
 */
package com.xm.ark.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.StringDecoder;

@Keep
public interface IWeChatService extends IModuleService {

    void callWxLoginAuthorize(Context context, int integralWallSource, IWxCallback callback);

    /**
     * hashCode is an int key supplied by the caller; EmptyService ignores it along with the
     * response.
     */
    void notifyOnResp(int hashCode, BaseResp resp);

    void notifyResult(int hashCode, WxLoginResult wxLoginResult);

    void setWebWxLoginCallback(IWxCallback callback);

    void pay(Context context, String prePayId, IWXPayCallBack wxCallback);

    @Keep
    final class EmptyService extends BaseModuleService implements IWeChatService {
        public static final String ERROR_MSG = StringDecoder.decode("");

        @Override
        public void callWxLoginAuthorize(Context context, int integralWallSource, IWxCallback wxCallback) {
            String tip = ERROR_MSG;
            LogUtils.logw(null, tip);

            // A null callback is allowed; then the warning is the only effect.
            if (wxCallback != null) {
                WxLoginResult loginResult = new WxLoginResult();
                // The callback receives result code -999 and the warning text as its error
                // message, synchronously within this call.
                loginResult.setResultCode(-999);
                loginResult.setErrMsg(tip);
                wxCallback.onWxLoginAuthorizeResult(loginResult);
            }
        }

        @Override
        public void notifyOnResp(int hashCode, BaseResp resp) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void notifyResult(int hashCode, WxLoginResult wxLoginResult) {
            LogUtils.logw(null, ERROR_MSG);
        }

        @Override
        public void setWebWxLoginCallback(IWxCallback wxCallback) {
            // The callback is neither stored nor called.
            LogUtils.logw(null, ERROR_MSG);
        }

        /**
         * Does nothing and writes no log; wxCallback receives no result.
         */
        @Override
        public void pay(Context context, String prePayId, IWXPayCallBack wxCallback) {

        }
    }
}
