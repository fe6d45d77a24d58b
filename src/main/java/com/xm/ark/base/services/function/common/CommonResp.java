/*
 * Immutable code and message pair for failures, built directly or from a Volley error.
 */
package com.xm.ark.base.services.function.common;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.QuavafenServerError;

/**
 * 功能接口的失败结果：错误码与信息
 */
public class CommonResp {

    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 服务端业务错误取其错误码与信息，其它网络错误错误码为 -1
     */
    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error instanceof QuavafenServerError) {
            // A server error built without its setters gives code 0 and a null message here.
            return new CommonResp(((QuavafenServerError) error).getErrorCode(), error.getMessage());
        }
        // Any other error, including null, gets code -1; a null error also gives a null message
        // instead of throwing.
        return new CommonResp(-1, error == null ? null : error.getMessage());
    }
}
