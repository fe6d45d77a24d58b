/*
 * Handler wrapper that runs on the wrapped handler's Looper, forwards messages to it, and swallows
 * a BadTokenException raised during dispatch.
 */
package com.xm.ark.base.utils.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Android 7.1 上 Toast 内部 TN 的 Handler 包装：窗口令牌失效时吞掉 BadTokenException，不让应用崩溃
 */
public class Api25ToastTnSafelyHandlerWarpper extends Handler {

    private final Handler impl;

    public Api25ToastTnSafelyHandlerWarpper(Handler impl) {
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            // For a message without its own callback this reaches handleMessage below, so the
            // wrapped handler's BadTokenException is only printed.
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
