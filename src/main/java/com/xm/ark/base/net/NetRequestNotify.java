/*
 * Null-tolerant dispatch of a result or message to an ICommonRequestListener; a null listener just
 * drops it.
 */
package com.xm.ark.base.net;

/**
 * 把请求结果交给回调（回调可为空）
 */
public class NetRequestNotify {

    public static <T> void success(ICommonRequestListener<T> listener, T data) {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }

    public static void error(ICommonRequestListener<?> listener, String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }
}
