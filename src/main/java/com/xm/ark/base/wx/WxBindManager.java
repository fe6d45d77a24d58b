/*
 * Keeps one process-wide binder that sends WeChat user info to the bind endpoint until one bind
 * succeeds. bindWeChatInfoToAccount answers locally when the info is missing or a binding already
 * exists. Otherwise it posts the four profile fields through WxBindNetController and parses the
 * reply. The success flag it sets is what isWxBind reports afterwards.
 */
package com.xm.ark.base.wx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.StringDecoder;
import unnamed.WxBindErrorListener;

/**
 * 微信绑定管理类。通过接口把微信信息绑定到账号。
 */
public class WxBindManager {
    private final WxBindNetController mNetController;
    // 只有绑定成功才置为 true，绑定失败情况下可再次绑定
    private boolean mIsWxBind;
    private static WxBindManager sInstance;

    public WxBindManager(Context context) {
        mNetController = new WxBindNetController(context);
        mIsWxBind = false;
    }

    public static WxBindManager getInstance() {
        if (null == sInstance) {
            // Created lazily from the application context on first use.
            sInstance = new WxBindManager(BaseApplicationProxy.getContext());
        }
        return sInstance;
    }

    /**
     * 绑定用户信息到 account
     *
     * @param result   微信登录信息
     * @param listener 响应返回
     *
     */
    public void bindWeChatInfoToAccount(WxUserInfo result, final Response.Listener<WxBindResult> listener) {
        // 用户无信息，绑定个锤子呀，提前滚
        if (null == result){
            // The listener may be null, and then the early exits return silently; both exits
            // answer with code -1 and success false.
            if (null != listener) {
                WxBindResult bindResult = new WxBindResult();
                bindResult.setCode(-1);
                bindResult.setMsg(StringDecoder.decode(""));
                bindResult.setSuccess(false);
                listener.onResponse(bindResult);
            }
            return;
        }

        // After one successful bind, every later call is refused locally with code -1 and no
        // request is sent.
        if (mIsWxBind) {
            if (null != listener) {
                WxBindResult bindResult = new WxBindResult();
                bindResult.setCode(-1);
                bindResult.setMsg(StringDecoder.decode(""));
                bindResult.setSuccess(false);
                listener.onResponse(bindResult);
            }

            return;
        }

        String iconUrl = result.getIconUrl();
        String nickName = result.getNickName();
        String openId = result.getOpenId();
        String unionId = result.getUnionId();
        mNetController.bindWx(iconUrl, nickName, openId, unionId, object -> {
            LogUtils.logi(null, StringDecoder.decode("")+object);
            // Only code 0 counts as success: it marks the result successful and sets the flag, so
            // later calls exit early. Any other code reaches the listener unchanged, and if
            // parsing yields null the listener receives null.
            WxBindResult wxBindResult = JSON.parseObject(object.toString(), WxBindResult.class);
            if (wxBindResult != null && 0 == wxBindResult.getCode()) {
                wxBindResult.setSuccess(true);
                mIsWxBind = true;
            }

            if (null != listener) {
                listener.onResponse(wxBindResult);
            }
        }, new WxBindErrorListener(listener));
    }

    /**
     * 是否绑定过微信
     *
     * @return true = 绑定过，false = 未绑定过
     *
     */
    public boolean isWxBind() {
        return mIsWxBind;
    }
}
