/*
 * Volley error for a failed API response, carrying a numeric code, an error code and a user-facing
 * message. Each is set after construction through its setter.
 */
package com.obraren.tool.network.volley;

import com.android.volley.VolleyError;

/**
 * 接口返回失败时的错误：原始响应、错误码与给用户看的提示
 */
public class CommonServerError extends VolleyError {

    private int code;
    private int errorCode;
    private String toastMsg;

    public CommonServerError(String message) {
        super(message);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
