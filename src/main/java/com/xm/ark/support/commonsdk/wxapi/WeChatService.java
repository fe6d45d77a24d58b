/*
 * Routes WeChat login and payment requests through the WeChat open SDK and hands the results back
 * to registered callbacks. callWxLoginAuthorize registers a callback by caller kind. It then
 * answers at once from stored bound-user info or with a not-installed error, or it sends an auth
 * request. notifyOnResp and notifyResult deliver the later responses. pay keeps one pending pay
 * callback, which notifyOnResp completes and then clears.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.content.Context;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

@Keep
public class WeChatService extends BaseModuleService implements IWeChatService {
    /**
     * Holds callbacks from callers whose from value is anything other than 1.
     */
    private final List<IWxCallback> mWebCallback;
    private final List<IWxCallback> mLoginCallbackList;
    /**
     * Holds the single pending pay callback. A second pay sent before the first response arrives
     * replaces the first callback.
     */
    private IWXPayCallBack mIWXPayCallback;
    private WebApplicationCallbackProxy mWebApplicationCallbackProxy;
    private final CallbackSelector mSelector;

    public WeChatService() {
        mWebCallback = new ArrayList<>();
        mLoginCallbackList = new ArrayList<>();
        mWebApplicationCallbackProxy = new WebApplicationCallbackProxy();
        // The selector is given these same list objects and the proxy, so it holds references to
        // the state this class changes.
        mSelector = new CallbackSelector(mWebCallback, mLoginCallbackList, mWebApplicationCallbackProxy);
    }

    /**
     * Builds a success result (code 0) from stored bound-user data, marks it as already bound, and
     * routes it like any other login result.
     */
    private void notifySuccess(int from, WxUserLoginResult userLoginResult) {
        WxLoginResult wxLoginResult = new WxLoginResult();
        wxLoginResult.setResultCode(0);
        WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
        userInfo.setSex(userLoginResult.getSex());
        userInfo.setIconUrl(userLoginResult.getHeadImgUrl());
        userInfo.setNickName(userLoginResult.getWeixinName());

        wxLoginResult.setUserInfo(userInfo);
        wxLoginResult.setAccessToken(userLoginResult.getAccessToken());
        wxLoginResult.setUnionId(userLoginResult.getWeixinUnionId());
        wxLoginResult.setOpenId(userLoginResult.getWeixinOpenId());

        wxLoginResult.setHasBindBefore(true);
        LogUtils.logw(null, StringDecoder.decode(""));

        notifyResult(from, wxLoginResult);
    }

    /**
     * A from value of 1 registers the callback as an SDK caller, and any other value registers it
     * as a web caller. The callback is added before any check, so it stays registered even when
     * the method returns early.
     */
    @Override
    public void callWxLoginAuthorize(Context context, int from, IWxCallback callback) {
        // 先将回调添加到列表
        if (from == 1) {
            mLoginCallbackList.add(callback);
        } else {
            mWebCallback.add(callback);
        }

        // 已绑定微信的用户直接返回已保存的用户信息
        IUserService userService = ModuleService.getService(IUserService.class);

        // Returns early only if the user is bound and the stored info is non-null. A bound user
        // with null info falls through to a fresh authorization.
        if (userService.hasBindWxInfo()) {
            WxUserLoginResult tempResult = userService.getWxUserInfo();
            if (tempResult != null) {
                notifySuccess(from, tempResult);
                return;
            }
        }

        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decode(""));
            LogUtils.logw(null, result.getErrMsg());
            notifyResult(from, result);
            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, AdSdkCore.sceneAdParams
                .getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        iwxapi.sendReq(req);
        // Stored after sendReq in a static field of WXEntryActivity, so overlapping logins share
        // and overwrite one value.
        WXEntryActivity.tempFrom = from;
    }

    /**
     * A type 5 response (the SDK's pay command) goes to the pending pay callback. Every other
     * response, including a pay response with no pending callback, is routed as a login response.
     */
    @Override
    public void notifyOnResp(int from, BaseResp baseResp) {
        if (baseResp.getType() == 5 && mIWXPayCallback != null) {
            int status = 0;
            String msg = StringDecoder.decode("");

            // Maps errCode to a pay status: 0 means success, -1 gives 2, -2 gives 1. Any other
            // code gives 3 with errStr, or with a fallback message when errStr is null or empty.
            switch (baseResp.errCode) {
                case 0:
                    status = 0;
                    break;
                case -1:
                    status = 2;
                    msg = StringDecoder.decode("");
                    break;
                case -2:
                    status = 1;
                    msg = StringDecoder.decode("");
                    break;
                default:
                    status = 3;
                    msg = baseResp.errStr;
                    if (baseResp.errStr == null || "".equals(baseResp.errStr)) {
                        msg = StringDecoder.decode("");
                    }
                    break;

            }

            if (status == 0) {
                mIWXPayCallback.paySuccess();
            } else {
                mIWXPayCallback.payFail(status, msg);
            }
            // Cleared so a later response cannot complete the same callback again.
            mIWXPayCallback = null;
            return;
        }

        IWxCallback wxCallback;
        // A from value of 1, or any unknown value such as 0 or 3, selects sdkCallback. Only 2
        // selects webCallback.
        if (from == 1) {
            wxCallback = mSelector.sdkCallback;
        } else if (from == 2) {
            wxCallback = mSelector.webCallback;
        } else {
            wxCallback = mSelector.sdkCallback;
        }

        wxCallback.onResp(baseResp);
    }

    @Override
    public void notifyResult(int from, WxLoginResult result) {
        // A null result is replaced by a failure with code -1, so the callback always receives a
        // non-null result.
        if (result == null) {
            result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decode(""));
        }
        IWxCallback wxCallback;
        if (from == 1) {
            wxCallback = mSelector.sdkCallback;
        } else if (from == 2) {
            wxCallback = mSelector.webCallback;
        } else {
            wxCallback = mSelector.sdkCallback;
        }
        wxCallback.onWxLoginAuthorizeResult(result);
    }

    @Override
    public void pay(Context context, String params, IWXPayCallBack callBack) {
        AppWXPayBean appWXPayBean = JSON.parseObject(params, AppWXPayBean.class);
        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            callBack.payFail(2, StringDecoder.decode(""));
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        //调起微信首先检测版本是否支持
        if (wxapi.getWXAppSupportAPI() >= 0x22000001) {
            // Stored only on the supported path. The not-installed and unsupported branches report
            // status 2 straight to the passed callback.
            this.mIWXPayCallback = callBack;

            PayReq payReq = new PayReq();
            //应用id
            payReq.appId = appWXPayBean.appid;
            //商户号
            payReq.partnerId = appWXPayBean.partnerId;
            payReq.prepayId = appWXPayBean.prepayId;
            payReq.packageValue = appWXPayBean.replacePackage;
            //随机字符串
            payReq.nonceStr = appWXPayBean.nonceStr;
            //时间戳
            payReq.timeStamp = appWXPayBean.timestamp;
            //签名
            payReq.sign = appWXPayBean.sign;
            // If the SDK refuses to send the request, status 3 is reported at once and the pending
            // callback is cleared.
            if (!wxapi.sendReq(payReq)) {
                //请求失败
                mIWXPayCallback.payFail(3, StringDecoder.decode(""));
                mIWXPayCallback = null;
            }
        } else {
            //不支持微信
            callBack.payFail(2, StringDecoder.decode(""));
        }
    }

    /**
     * Replaces the proxy's delegate. Passing null makes the proxy drop the results it receives.
     */
    @Override
    public void setWebWxLoginCallback(IWxCallback callback) {
        mWebApplicationCallbackProxy.setIWxCallback(callback);
    }

    /**
     * Collapses any caller code to 1 or 2: 1 stays 1, and anything else, such as 0 or 3, becomes
     * 2.
     */
    public static int toFrom(int from) {
        return from == 1 ? 1 : 2;
    }
}
