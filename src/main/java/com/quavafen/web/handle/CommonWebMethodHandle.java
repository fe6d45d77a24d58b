/*
 * Exposes one method to page JavaScript; it only hands the page's JSON to WebJsonActionTask and
 * posts that task to the UI thread with ThreadUtils.
 */
package com.quavafen.web.handle;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.xm.ark.base.utils.thread.ThreadUtils;

import org.json.JSONObject;

import unnamed.WebJsonActionTask;

/**
 * 网页的通用方法：按网页传入的参数显示或关闭悬浮提示（在主线程执行，见 WebJsonActionTask）
 */
@Keep
public class CommonWebMethodHandle {

    @JavascriptInterface
    public void showWindowTip(JSONObject json) {
        ThreadUtils.runInUIThread(new WebJsonActionTask(this, json));
    }
}
