/*
 * Gives the statistics controller a network base with its own function name, plus a public context
 * and tag that it reads for the Android id and for logging.
 */
package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class QzxSignInNetController extends BaseNetController {
    public final String tag = this.getClass().getSimpleName();

    public Context context;

    public QzxSignInNetController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
