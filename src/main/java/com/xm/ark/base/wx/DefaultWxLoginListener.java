/*
 * Turns WeChat login outcomes into a JSON WxBindResult string and delivers it through an optional
 * CompletionHandlerWrapper. A failure is answered at once with a result built locally. A success
 * is forwarded to the WxBindManager singleton, and the bind result it returns is serialized with
 * fastjson and passed on.
 */
package com.xm.ark.base.wx;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.web.CompletionHandlerWrapper;

import unnamed.AdLogFormatter;

/**
 * 默认的微信登录回调。登录成功且配置了微信登录回调时，调用绑定接口，并把结果通过 CompletionHandlerWrapper 返回。<br/>
 * 如果开发者也需要处理登录结果，可以继承 DefaultWxLoginListener，重写 onLoginSuccess 方法，然后通过WxBindManager对象，
 * 调用bindWeChatInfoToAccount方法
 */
public class DefaultWxLoginListener implements IWxLoginResultCallback {

    /**
     * May be null, in which case neither callback completes anything.
     */
    private final CompletionHandlerWrapper mCompletionHandler;

    public DefaultWxLoginListener(CompletionHandlerWrapper completionHandler) {
        mCompletionHandler = completionHandler;
    }

    /**
     * 微信登录失败
     *
     * @param errorMsg 错误信息
     *
     */
    @Override
    public void onLoginFail(String errorMsg) {
        AdLogFormatter.log("RkkSWVtSX1cQUlBYXhUOFQ==", new StringBuilder(), errorMsg, null);
        if(mCompletionHandler != null){
            // The failure result always carries code -1 and null data, with the login error text
            // as its message.
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setSuccess(false);
            wxBindResult.setCode(-1);
            wxBindResult.setMsg(errorMsg);
            wxBindResult.setData(null);
            mCompletionHandler.complete(JSON.toJSONString(wxBindResult));
        }
    }

    /**
     * 微信登录成功
     *
     * @param result 返回的参数
     *
     */
    @Override
    public void onLoginSuccess(WxUserInfo result) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);

        // Without a configured login callback the success is dropped and the completion handler is
        // never called; the same happens when result is null below.
        if (moduleSceneAdService.getWxLoginCallback() == null) {
            return;
        }

        if (result != null) {
            WxBindManager.getInstance().bindWeChatInfoToAccount(result, wxBindResult -> {
                if(mCompletionHandler != null){
                    mCompletionHandler.complete(JSON.toJSONString(wxBindResult));
                }
            });
        }
    }
}
