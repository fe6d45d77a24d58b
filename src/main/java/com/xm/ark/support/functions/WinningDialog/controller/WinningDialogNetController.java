/*
 * A BaseNetController subclass that supplies a decoded function name and a log tag, which
 * WinningDialogController also uses for its error logging.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class WinningDialogNetController extends BaseNetController {
    public static final String TAG = StringDecoder.decode("");

    public WinningDialogNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
