/*
 * Shows one toast for a failed Volley request, using the server error's own message when there is
 * one.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.xm.ark.base.utils.toast.ToastUtils;

import unnamed.StringDecoder;

/**
 * 网络请求失败的统一提示：服务端业务错误提示其信息，其它错误提示网络异常
 */
public class NetErrorHandler {

    public static void handleNetError(Context context, VolleyError error) {
        if (context == null) {
            return;
        }
        String message = null;
        if (error instanceof QuavafenServerError) {
            message = error.getMessage();
        }
        // Covers non-server errors and server errors whose message is null or empty; both get the
        // decoded fallback text.
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode("");
        }
        ToastUtils.showSingleToast(context, message);
    }
}
