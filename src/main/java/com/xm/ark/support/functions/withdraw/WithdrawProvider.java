/*
 * Exposes withdrawal to the host app as a fluent IWithdraw builder. Most settings are forwarded to
 * the single WithdrawOutsideController each provider creates. withdraw and customizeWithdrawApply
 * first require SceneAdParams with a non-empty WeChat app id and secret, throwing
 * NullPointerException otherwise. They then make sure the needed account is bound, running WeChat
 * login or, for customized type 2, Alipay authorisation before handing over to the controller.
 * Login failures go to the fail listener kept here, so fail must be called before the withdrawal
 * for them to be seen; newRequest clears that listener.
 */
package com.xm.ark.support.functions.withdraw;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.withdraw.controller.IWithdraw;
import com.xm.ark.support.functions.withdraw.controller.WithdrawOutsideController;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

/**
 * <p>
 * 宿主 对外提现 提供功能
 */
public final class WithdrawProvider implements IWithdraw, IParam {

    /**
     * Copy of the listener given to fail, used here only for login failures; the controller keeps
     * its own reference.
     */
    public ResultListener<WithdrawError> failListener;
    public final WithdrawOutsideController outsideController;

    public static WithdrawProvider create() {
        return new WithdrawProvider();
    }

    public WithdrawProvider() {
        // The controller starts with a fresh request, so a new provider needs no newRequest call.
        outsideController = new WithdrawOutsideController(AdSdkCore.getAppContext()).newRequest();
    }

    @Override
    public void withdrawTasks() {
        outsideController.withdrawTasks();
    }

    @Override
    public void withdraw() {
        final SceneAdParams params = AdSdkCore.sceneAdParams;
        if (params == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(params.getWxAppId())) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // Reads the secret from AdSdkCore.sceneAdParams, the same object held in params at this
        // point.
        if (TextUtils.isEmpty(AdSdkCore.sceneAdParams.getWxSecret())) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        final IUserService service = ModuleService.getService(IUserService.class);
        // A bound WeChat account goes straight to the controller. Otherwise WeChat login runs
        // first, and the withdrawal resumes in the authorize callback.
        if (service.hasBindWxInfo()) {
            outsideController.withdraw();
        } else {
            AdSdkCore.loginWeChat(AdSdkCore.getAppContext(), new IWxCallback() {
                @Override
                public void loginCallback(WxUserLoginResult wxLoginResult) {

                }

                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    // Result code 0 counts as authorized. A null result or any other code is
                    // reported to failListener as a WithdrawError carrying the error message, or
                    // no message when the result is null.
                    boolean authorized = (wxLoginResult != null && wxLoginResult.getResultCode() == 0);
                    if (authorized) {
                        outsideController.withdraw();
                    } else {
                        String tips = wxLoginResult != null ? wxLoginResult.getErrMsg() : "";
                        WithdrawError error = new WithdrawError(tips);
                        // The field is read once into a local so the null check and the call use
                        // the same listener.
                        ResultListener<WithdrawError> listener = failListener;
                        if (listener != null) {
                            listener.onResult(error);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void customizeWithdrawApply(int type, double amount, int actionId) {
        // Forwards with a null trade id.
        customizeWithdrawApply(null, type, amount, actionId);
    }

    @Override
    public IWithdraw newRequest() {
        outsideController.newRequest();
        // Dropped so a listener from an earlier request cannot receive this request's login
        // errors.
        failListener = null;
        return this;
    }

    @Override
    public IWithdraw withdrawId(int id) {
        // Stores the id on the controller's pending request under a fixed key.
        outsideController.param(StringDecoder.decode(""), id);
        return this;
    }

    @Override
    public IWithdraw success(ResultListener<JSONObject> listener) {
        outsideController.success(listener);
        return this;
    }

    @Override
    public IWithdraw fail(ResultListener<WithdrawError> resultListener) {
        this.failListener = resultListener;
        // Kept in both places: the controller reports withdrawal errors and this class reports
        // login errors.
        outsideController.fail(resultListener);
        return this;
    }

    @Override
    public void customizeWithdrawApply(String tradeId, int type, double amount, int actionId) {
        final SceneAdParams params = AdSdkCore.sceneAdParams;
        if (params == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(params.getWxAppId())) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(AdSdkCore.sceneAdParams.getWxSecret())) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        // Type 1 and type 2 are handled below; any other type passes the checks and then does
        // nothing.
        final IUserService service = ModuleService.getService(IUserService.class);
        // 1: WeChat, 2: Alipay
        if (type == 1) {
            if (service.hasBindWxInfo()) {
                outsideController.customizeWithdrawApply(tradeId, type, amount, actionId);
            } else {
                AdSdkCore.loginWeChat(AdSdkCore.getAppContext(), new IWxCallback() {
                    @Override
                    public void loginCallback(WxUserLoginResult wxLoginResult) {

                    }

                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        boolean authorized = (wxLoginResult != null && wxLoginResult.getResultCode() == 0);
                        if (authorized) {
                            // The captured arguments are effectively final, so the retry after
                            // login uses exactly this call's values.
                            outsideController.customizeWithdrawApply(tradeId, type, amount, actionId);
                        } else {
                            String tips = wxLoginResult != null ? wxLoginResult.getErrMsg() : "";
                            WithdrawError error = new WithdrawError(tips);
                            ResultListener<WithdrawError> listener = failListener;
                            if (listener != null) {
                                listener.onResult(error);
                            }
                        }
                    }
                });
            }
        } else if (type == 2) {
            // Type 2 needs a bound Alipay account; the WeChat id and secret checks above still
            // apply to it.
            if (service.hasBindAliInfo()) {
                outsideController.customizeWithdrawApply(tradeId, type, amount, actionId);
            } else {
                // The top activity hosts the Alipay authorisation.
                Activity activity = ActivityUtils.getTopActivity();
                IAliCallback callback = new IAliCallback() {
                    @Override
                    public void onLoginFailure(String msg) {
                        // The failure message goes to failListener, if one is set.
                        WithdrawError error = new WithdrawError(msg);
                        ResultListener<WithdrawError> listener = failListener;
                        if (listener != null) {
                            listener.onResult(error);
                        }
                    }

                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        // A successful authorisation continues with the same arguments as a bound
                        // account would.
                        outsideController.customizeWithdrawApply(tradeId, type, amount, actionId);
                    }
                };
                IAliLoginService aliLoginService = ModuleService.getService(IAliLoginService.class);
                aliLoginService.callAliLoginAuthorize(activity, callback);
            }
        }
    }
}
