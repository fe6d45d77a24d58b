/*
 * Base for response models: a success flag and a code, false and 0 until parsed values are set.
 */
package com.xm.ark.base.net;

/**
 * 接口返回的数据模型基类：是否成功与错误码
 */
public class BaseModel {

    private boolean success;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
