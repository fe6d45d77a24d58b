/*
 * Network controller for the sign-in dialog. Its only additions over BaseNetController are the
 * name returned by getFunName and a TAG that the sign-in controller uses when it logs request
 * errors.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class  ZjtxSignDialogNetController extends BaseNetController {
    public static final String TAG = StringDecoder.decode("");

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public ZjtxSignDialogNetController(Context context) {
        super(context);
    }
}
