/*
 * Splits WeChat callbacks into two fan-out IWxCallback objects, one for web-page listeners and one
 * for SDK listeners, each wrapping a list the caller passes in. Both handle a login authorization
 * result the same way. A null or failed result goes straight to every listener, and so does a
 * successful result for an account already bound. A fresh successful result is first sent for
 * account binding through IUserService. Delivering a login result empties the listener list,
 * whereas onResp forwards without clearing.
 */
package com.xm.ark.support.commonsdk.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.util.List;

import unnamed.SdkBindSuccessCallback;
import unnamed.SdkBindErrorCallback;
import unnamed.WebBindSuccessCallback;
import unnamed.WebBindErrorCallback;
import unnamed.StringDecoder;

/**
 * 功能描述 根据请求区分回调类型
 */
public class CallbackSelector {
    public final IWxCallback webCallback;
    public final IWxCallback sdkCallback;

    /**
     * Both lists are kept by reference, so listeners the caller adds later are still reached, and
     * the clearing in notifyCallbacks empties the caller's own lists too.
     */
    public CallbackSelector(List<IWxCallback> registeredWebCallbacks, List<IWxCallback> registeredSdkCallbacks, IWxCallback saasCallback) {
        sdkCallback = new SDKCallback(registeredSdkCallbacks);
        webCallback = new WebCallback(saasCallback, registeredWebCallbacks);

    }

    public static final class WebCallback implements IWxCallback {

        public final List<IWxCallback> callbacks;
        /**
         * This single extra listener is notified before the list and is never cleared, so unlike
         * the list entries it keeps receiving every login result.
         */
        public IWxCallback webView;

        public WebCallback(IWxCallback webView, List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
            this.webView = webView;
        }

        /**
         * Left empty: only authorization results and raw responses are forwarded by this class.
         */
        @Override
        public void loginCallback(WxUserLoginResult loginResult) {
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
            // A null result is replaced by a failure with result code -1, so listeners never
            // receive null; a non-null failure is passed on unchanged.
            if (wxLoginResult == null || !wxLoginResult.isSuccess()) {
                if (wxLoginResult == null) {
                    wxLoginResult = new WxLoginResult();
                    wxLoginResult.setResultCode(-1);
                    wxLoginResult.setErrMsg(StringDecoder.decode(""));
                }
                notifyCallbacks(wxLoginResult);
            } else {
                // Already-bound accounts skip binding. Otherwise binding is requested with
                // callback objects that are handed this instance and, for success, the result, and
                // nothing is notified here on that path.
                if (wxLoginResult.isHasBindBefore()) {
                    notifyCallbacks(wxLoginResult);
                } else {
                    ModuleService.getService(IUserService.class)
                            .bindWeChatInfoToAccount(wxLoginResult, new WebBindSuccessCallback(this, wxLoginResult), new WebBindErrorCallback(this));
                }
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            IWxCallback callback = this.webView;
            if (callback != null) {
                callback.onResp(resp);
            }
            // Raw responses reach every non-null listener, but the list is not cleared, so the
            // same listeners also get the later login result.
            for (IWxCallback callback1 : callbacks) {
                if (callback1 != null) {
                    callback1.onResp(resp);
                }
            }
        }

        public final void notifyCallbacks(WxLoginResult wxLoginResult) {
            IWxCallback callback = this.webView;
            if (callback != null) {
                callback.onWxLoginAuthorizeResult(wxLoginResult);
            }
            for (IWxCallback callback1 : callbacks) {
                if (callback1 != null) {
                    callback1.onWxLoginAuthorizeResult(wxLoginResult);
                }
            }
            // Clearing after the loop means each listener present at the start hears exactly one
            // login result and must be registered again for the next authorization.
            callbacks.clear();
        }
    }

    public static final class SDKCallback implements IWxCallback {


        public final List<IWxCallback> callbacks;

        public SDKCallback(List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void loginCallback(WxUserLoginResult loginResult) {
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
            // Same null, failure and binding rules as WebCallback, but with no extra single
            // listener ahead of the list.
            if (wxLoginResult == null || !wxLoginResult.isSuccess()) {
                if (wxLoginResult == null) {
                    wxLoginResult = new WxLoginResult();
                    wxLoginResult.setResultCode(-1);
                    wxLoginResult.setErrMsg(StringDecoder.decode(""));
                }
                notifyCallbacks(wxLoginResult);
            } else {
                if (wxLoginResult.isHasBindBefore()) {
                    notifyCallbacks(wxLoginResult);
                } else {
                    ModuleService.getService(IUserService.class)
                            .bindWeChatInfoToAccount(wxLoginResult, new SdkBindSuccessCallback(this, wxLoginResult), new SdkBindErrorCallback(this));
                }
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            for (IWxCallback callback : callbacks) {
                if (callback != null) {
                    callback.onResp(resp);
                }
            }
        }

        public final void notifyCallbacks(WxLoginResult wxLoginResult) {

            for (IWxCallback callback : callbacks) {
                if (callback != null) {
                    callback.onWxLoginAuthorizeResult(wxLoginResult);
                }
            }
            // Clearing here empties the caller's SDK list as well, since the constructor keeps the
            // list it was given.
            callbacks.clear();
        }
    }
}
