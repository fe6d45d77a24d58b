/*
 * Volley error carrying a server error code and its own message, which getMessage returns.
 */
package com.xm.ark.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误（状态码非成功）
 */
public class QuavafenServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns this class's field, not the Throwable message, so it stays null until setMessage is
     * called.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
