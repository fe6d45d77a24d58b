/*
 * Network controller for the sign-in info requests: it implements the getFunName that
 * BaseNetController requires, and SignController builds its URLs and requests through it.
 */
package com.xm.ark.support.functions.sign_fuli.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

/**
 * 签到请求
 */
public class SignNetController extends BaseNetController {
    public SignNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
