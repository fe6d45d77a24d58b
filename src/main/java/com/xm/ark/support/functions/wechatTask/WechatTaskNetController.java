/*
 * Network controller for the WeChat task feature: it gives the path prefix that
 * WechatTaskController appends a task id to, and reports its function name to BaseNetController
 * through getFunName.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class WechatTaskNetController extends BaseNetController {

    public static final String TASK_PATH = StringDecoder.decode("");

    public WechatTaskNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
