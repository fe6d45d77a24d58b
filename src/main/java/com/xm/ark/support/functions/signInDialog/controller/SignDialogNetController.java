/*
 * Network controller for the sign-in dialog: it implements the getFunName that BaseNetController
 * asks for, and holds the log tag SignInDialogController logs under.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

/**
 * 签到弹窗请求
 */
public class SignDialogNetController extends BaseNetController {

    public SignDialogNetController(Context context) {
        super(context);
    }

    public static final String logTag = StringDecoder.decode("");

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

}
